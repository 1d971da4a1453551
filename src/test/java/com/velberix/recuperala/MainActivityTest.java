/*
 * Follows the first-launch flag in stadoInicio: a fresh launch stores "si" and starts Page1, a
 * second launch starts nothing, and the settings menu item starts Page1 again.
 */
package com.velberix.recuperala;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import static com.velberix.recuperala.Pantallas.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchOpensTheIntroOnceAndSettingsReopensIt() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On this first launch the step-one countdown view stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.reloj1_2).getVisibility());
        assertEquals("si", pref("stadoInicio", "estado"));
        assertEquals(Page1.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The flag stored by the first launch persists in shared preferences, so the intro is not
        // started again.
        assertNull(shadowOf(later).getNextStartedActivity());

        // RoboMenu lets the activity inflate its menu, so the settings item can be found and
        // selected.
        RoboMenu menu = new RoboMenu(later);
        later.onCreateOptionsMenu(menu);
        later.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent settings = shadowOf(later).getNextStartedActivity();
        assertEquals(Page1.class.getName(), settings.getComponent().getClassName());
    }
}
