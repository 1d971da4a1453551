/*
 * Covers the main screen's own buttons: one opens a page inside the app, others send view intents
 * to outside addresses, the profile button first checks that some app handles its scheme, and two
 * back presses first warn and then leave to home. Each test starts from a main screen with the
 * intro flag set.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static com.velberix.recuperala.Pantallas.assertPage;
import static com.velberix.recuperala.Pantallas.pulsa;
import static com.velberix.recuperala.Pantallas.setPref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Activity main;

    @Before
    public void start() {
        // Without the flag the launch would start Page1, and opens or pulsa would read that intent
        // first.
        setPref("stadoInicio", "estado", "si");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks a button and returns the data of the view intent it started; fails on another action,
     * and with a NullPointerException if nothing was started.
     */
    private String opens(int button) {
        main.findViewById(button).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void caringOpensItsPage() throws Exception {
        assertPage("cuidar_relacion.html", pulsa(main, R.id.button6));
    }

    @Test
    public void linksOpenTheBooksAndTheWeb() {
        // button11 and button12 point to two book pages, button10 to the web site.
        assertEquals("https://play.google.com/store/books/details?id=UbcAEAAAQBAJ", opens(R.id.button11));
        assertEquals("https://play.google.com/store/books/details/?id=UuWbEAAAQBAJ", opens(R.id.button12));
        assertEquals("https://www.sitio-ejemplo.example", opens(R.id.button10));
    }

    @Test
    public void instagramOpensOnlyWhenSomethingHandlesIt() {
        // With no handler registered, the profile tap starts nothing.
        main.findViewById(R.id.button9).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registers a fake resolver for view intents on this scheme's user URI, so the package
        // manager reports a handler for it.
        ResolveInfo instagram = new ResolveInfo();
        instagram.activityInfo = new ActivityInfo();
        instagram.activityInfo.packageName = "com.instagram.android";
        instagram.activityInfo.name = "Profile";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user")), instagram);
        // Once resolvable, the same tap opens the profile with the username query added.
        assertEquals("instagram://user?username=usuario_ejemplo", opens(R.id.button9));
    }

    @Test
    @SuppressWarnings("removal")
    public void firstBackWarnsAndTheNextGoesHomeInAClearedTask() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and starts no activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("PULSE DE NUEVO PARA SALIR", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The second press ends the process with System.exit: here it is stopped, so that the
        // test goes on and reads the home intent started just before it.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only the exit is blocked.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Throwing here makes System.exit hand control back to the test as a
                // SecurityException.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The second press must throw, which shows it reached the exit call.
            assertThrows(SecurityException.class, () -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        } finally {
            // Reset in finally, so a failed assertion does not leave exit blocked for later tests.
            System.setSecurityManager(null);
        }
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The flags must match exactly: new task, clear task and clear top, nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}
