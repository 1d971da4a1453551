/*
 * Tests the three timed steps on the main screen. Step one stores an end date seven days ahead in
 * contador/fecha1 and shows a day count; once a stored end date passes, the main screen hides the
 * countdown, sets the permisoBtn flags, stores "0" in place of the date and switches the step
 * buttons to their unlocked art. Locked steps only toast, and step two stores a 21-day date that
 * the screen shows on return.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static com.velberix.recuperala.Pantallas.art;
import static com.velberix.recuperala.Pantallas.assertPage;
import static com.velberix.recuperala.Pantallas.pref;
import static com.velberix.recuperala.Pantallas.pulsa;
import static com.velberix.recuperala.Pantallas.setPref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {

    /**
     * End dates are written and parsed in this pattern; countdownsUnlockTheNextSteps shows the
     * screen accepts values made with it.
     */
    private final SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    @Before
    public void introAlreadySeen() {
        setPref("stadoInicio", "estado", "si");
    }

    /**
     * Checks the stored date lies the given days ahead within one minute: for 7 days, 604,800,000
     * ms, any gap from 604,740,001 to 604,859,999 passes, which covers the seconds-only precision
     * of the pattern.
     */
    private void assertDaysAhead(long days, String stored) throws Exception {
        long ahead = formato.parse(stored).getTime() - System.currentTimeMillis();
        assertTrue(stored, Math.abs(ahead - TimeUnit.DAYS.toMillis(days)) < 60_000);
    }

    @Test
    public void stepOneStartsTheSevenDayCountdown() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity paso1 = pulsa(main, R.id.button1);
        // Opening step one leaves the ad counter at "1".
        assertEquals("1", pref("contadorAnuncio", "contador"));
        assertPage("paso1.html", paso1);

        // btn_inicioCont stores the end date and starts the screen that carries the step-one
        // clock.
        Activity counting = pulsa(paso1, R.id.btn_inicioCont);
        assertDaysAhead(7, pref("contador", "fecha1"));
        // Runs the posted tasks so the clock text is filled in before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView reloj = counting.findViewById(R.id.reloj1_2);
        assertEquals(View.VISIBLE, reloj.getVisibility());
        // Seven days ahead, less the moments already elapsed, still reads as "7 día(s)".
        assertEquals("7 d\u00eda(s)", reloj.getText().toString());

        Activity again = Robolectric.buildActivity(Paso1.class).setup().get();
        // With a date stored, a new step-one page hides the start button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_inicioCont).getVisibility());
    }

    @Test
    public void countdownsUnlockTheNextSteps() throws Exception {
        // Both end dates three seconds ahead: soon enough to pass within the five seconds idled
        // below.
        String soon = formato.format(new Date(System.currentTimeMillis() + 3000));
        setPref("contador", "fecha1", soon);
        setPref("contador", "fecha2", soon);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With three seconds left the count reads "1 día(s)", so under a day shows as one.
        assertEquals("1 d\u00eda(s)", ((TextView) main.findViewById(R.id.reloj2_2)).getText().toString());

        // Five simulated seconds run the tasks due in that span, carrying the clock past both end
        // dates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, main.findViewById(R.id.reloj1_1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.reloj2_1).getVisibility());
        assertEquals("1", pref("permisoBtn1", "value"));
        assertEquals("1", pref("permisoBtn2", "value"));
        // Each finished countdown stores "0" in place of its date.
        assertEquals("0", pref("contador", "fecha1"));
        assertEquals("0", pref("contador", "fecha2"));
        // Both step buttons now show their unlocked art, paso2 and paso3.
        assertEquals(R.drawable.paso2, art(main, R.id.button2));
        assertEquals(R.drawable.paso3, art(main, R.id.button3));
    }

    @Test
    public void aDestroyedMainScreenLeavesItsCountdownToTheNextLaunch() throws Exception {
        setPref("contador", "fecha1", formato.format(new Date(System.currentTimeMillis() + 3000)));
        // setup runs create, start and resume; the screen is then taken down before its date
        // passes.
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        gone.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The destroyed screen never reacted to the due date: its countdown row stays visible and
        // no unlock flag was written.
        assertEquals(View.VISIBLE, gone.get().findViewById(R.id.reloj1_1).getVisibility());
        assertNull(pref("permisoBtn1", "value"));

        // A new launch reads the same stored date, finds it due and unlocks step two.
        Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1", pref("permisoBtn1", "value"));
        assertEquals(R.drawable.paso2, art(next, R.id.button2));
    }

    @Test
    public void lockedStepsOnlyToast() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without permisoBtn1 and permisoBtn2 both taps only toast, so the latest toast is read
        // after each one.
        main.findViewById(R.id.button2).performClick();
        assertEquals("Para acceder necesitas completar el per\u00edodo de tiempo del primer paso.",
                ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.button3).performClick();
        assertEquals("Para acceder necesitas completar el per\u00edodo de tiempo del segundo paso.",
                ShadowToast.getTextOfLatestToast());
        // Neither tap started an activity, and button2 keeps its locked art.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(R.drawable.paso2_bloq, art(main, R.id.button2));
    }

    @Test
    public void unlockedStepTwoStartsTheCountdownShownOnReturn() throws Exception {
        // Marks step one as done, so button2 is unlocked.
        setPref("permisoBtn1", "value", "1");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertEquals(R.drawable.paso2, art(main, R.id.button2));
        Activity paso2 = pulsa(main, R.id.button2);
        assertPage("paso2.html", paso2);
        // Opening step two writes an end date 21 days ahead.
        assertDaysAhead(21, pref("contador", "fecha2"));

        // Takes the screen through leaving and returning, so its resume path can draw the step-two
        // clock.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView reloj = main.findViewById(R.id.reloj2_2);
        assertEquals(View.VISIBLE, reloj.getVisibility());
        // Twenty-one days, less the moments elapsed, reads as "21 día(s)".
        assertEquals("21 d\u00eda(s)", reloj.getText().toString());
    }

    @Test
    public void unlockedStepThreeOpensAndStepTwoNoLongerCounts() throws Exception {
        setPref("permisoBtn1", "value", "1");
        setPref("permisoBtn2", "value", "1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With both flags set, button3 opens its page.
        assertPage("paso3.html", pulsa(main, R.id.button3));
        assertTrue(pulsa(main, R.id.button2) instanceof Paso2);
        // With permisoBtn2 set, opening step two no longer writes fecha2.
        assertNull(pref("contador", "fecha2"));
    }
}
