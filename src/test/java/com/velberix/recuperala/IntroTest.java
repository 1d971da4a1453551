/*
 * Walks the three intro pages: the first test presses btn_next down to check its pressed art, then
 * taps through Page1, Page2 and Page3 to MainActivity; the second presses back on each page and
 * checks which screen it starts.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velberix.recuperala.Pantallas.art;
import static com.velberix.recuperala.Pantallas.pulsa;
import static com.velberix.recuperala.Pantallas.sigue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void arrowsLeadThroughTheThreePagesToTheMainScreen() throws Exception {
        Activity page1 = Robolectric.buildActivity(Page1.class).setup().get();
        // A lone ACTION_DOWN at 0,0 with no ACTION_UP sets the pressed state, which swaps the
        // arrow drawable without firing a click.
        page1.findViewById(R.id.btn_next).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(R.drawable.page1_arrow2, art(page1, R.id.btn_next));
        Activity page2 = pulsa(page1, R.id.btn_next);
        assertTrue(page2 instanceof Page2);
        // Page1 closes itself once it starts Page2.
        assertTrue(page1.isFinishing());
        Activity page3 = pulsa(page2, R.id.btn_next);
        assertTrue(page3 instanceof Page3);
        assertTrue(pulsa(page3, R.id.btn_next) instanceof MainActivity);
    }

    @Test
    public void backKeys() throws Exception {
        Activity page1 = Robolectric.buildActivity(Page1.class).setup().get();
        page1.onBackPressed();
        // Back on Page1 jumps ahead to Page3 rather than leaving the intro.
        assertEquals(Page3.class, sigue(page1).getClass());

        Activity page2 = Robolectric.buildActivity(Page2.class).setup().get();
        page2.onBackPressed();
        assertEquals(Page1.class, sigue(page2).getClass());
        // Page2 starts Page1 on back and finishes itself.
        assertTrue(page2.isFinishing());

        Activity page3 = Robolectric.buildActivity(Page3.class).setup().get();
        page3.onBackPressed();
        // Back on Page3 reaches the main screen.
        assertEquals(MainActivity.class, sigue(page3).getClass());
    }
}
