package com.velberix.recuperala;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: follow the app from screen to screen as Android would. */
final class Pantallas {

    private Pantallas() {}

    /** Taps a view and builds the screen that the tap started. */
    static Activity pulsa(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return sigue(from);
    }

    /** Builds the screen that {@code from} started last, from the very intent it started. */
    static Activity sigue(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Throws NullPointerException when nothing was started, or when the intent has no
        // component.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Built from the very intent, so its extras reach the new screen as they would on a
        // device.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void assertPage(String asset, Activity page) {
        WebView web = page.findViewById(R.id.webView1);
        // Only the last loaded URL is compared; an earlier load on the same page is not checked.
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
    }

    /** The drawable resource that a view's background was made from. */
    static int art(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static String pref(String file, String key) {
        // Gives null for a key never set; tests use that to check a pref was left untouched.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    static void setPref(String file, String key, String value) {
        // commit writes synchronously, so the value is stored before the next screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }
}
