/*
 * Opens each list screen from the main screen and checks a pair of its buttons, comparing the
 * class each one started and the asset URL its web view loaded.
 */
package com.velberix.recuperala;

import android.app.Activity;

import com.velberix.recuperala.consejos.Consejo1;
import com.velberix.recuperala.consejos.Consejo10;
import com.velberix.recuperala.diales.Dial2;
import com.velberix.recuperala.diales.Dial9;
import com.velberix.recuperala.historias.Historia10;
import com.velberix.recuperala.historias.Historia3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velberix.recuperala.Pantallas.assertPage;
import static com.velberix.recuperala.Pantallas.pulsa;
import static com.velberix.recuperala.Pantallas.setPref;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private Activity main;

    @Before
    public void start() {
        // Marks the intro as seen; otherwise the launch would start Page1, and pulsa would build
        // that screen instead of the one the tap started.
        setPref("stadoInicio", "estado", "si");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Taps the button, builds the screen from the intent it started, and checks both its class and
     * the asset its web view loaded.
     */
    private static void assertOpens(Activity list, int button, Class<?> page, String asset)
            throws Exception {
        Activity opened = pulsa(list, button);
        assertEquals(page, opened.getClass());
        assertPage(asset, opened);
    }

    @Test
    public void tips() throws Exception {
        // button5 on the main screen opens the tips list.
        Activity consejos = pulsa(main, R.id.button5);
        assertEquals(Consejos.class, consejos.getClass());
        assertOpens(consejos, R.id.button1, Consejo1.class, "consejo1.html");
        // button10 is the last entry of BOTONES, so this covers the far end of the list.
        assertOpens(consejos, R.id.button10, Consejo10.class, "consejo10.html");
    }

    @Test
    public void stories() throws Exception {
        Activity historias = pulsa(main, R.id.button4);
        assertEquals(Historias.class, historias.getClass());
        assertOpens(historias, R.id.button3, Historia3.class, "historia3.html");
        assertOpens(historias, R.id.button10, Historia10.class, "historia10.html");
    }

    @Test
    public void dialsFromStepTwo() throws Exception {
        // Unlocks step two, since a locked button2 only shows a toast and starts nothing.
        setPref("permisoBtn1", "value", "1");
        // The dial list sits behind button1 of the step two page, not on the main screen.
        Activity diales = pulsa(pulsa(main, R.id.button2), R.id.button1);
        assertEquals(Diales.class, diales.getClass());
        assertOpens(diales, R.id.button2, Dial2.class, "dial2.html");
        assertOpens(diales, R.id.button9, Dial9.class, "dial9.html");
    }
}
