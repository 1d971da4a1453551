/*
 * Checks the interstitial rule on leaving a page: leave seeds the contadorAnuncio counter, opens a
 * page, lets simulated time pass, presses back and reads the counter again.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.os.Looper;

import com.velberix.recuperala.historias.Historia5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.velberix.recuperala.Pantallas.pref;
import static com.velberix.recuperala.Pantallas.setPref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leaving a page with back: the interstitial shows when its rules say, and resets the counter.
 * The app's classes are instrumented so that their System.currentTimeMillis follows the
 * Robolectric clock that idleFor advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velberix.recuperala")
public class AdsTest {

    /**
     * A counter that comes back as "0" means the ad was shown and the count reset; an unchanged
     * value means the ad was skipped.
     */
    private static void leave(Class<? extends Activity> page, String counter, long staySeconds,
                              String counterAfter) {
        setPref("contadorAnuncio", "contador", counter);
        Activity activity = Robolectric.buildActivity(page).setup().get();
        // Advances the simulated clock by staySeconds and runs the main-looper tasks due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(staySeconds));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(counterAfter, pref("contadorAnuncio", "contador"));
    }

    @Test
    public void stepPagesShowTheAdFromTheThirdTapOrAfterAMinute() {
        // On Paso1, counter 3 after 1 second resets and counter 1 after 1 second stays; on
        // Cuidando, counter 1 after 61 seconds resets.
        leave(Paso1.class, "3", 1, "0");
        leave(Paso1.class, "1", 1, "1");
        leave(Cuidando.class, "1", 61, "0");
    }

    @Test
    public void listPagesShowTheAdOnlyAfterAMinute() {
        // Historia5 keeps counter 3 after 1 second and resets it only after 61 seconds.
        leave(Historia5.class, "3", 1, "3");
        leave(Historia5.class, "3", 61, "0");
    }
}
