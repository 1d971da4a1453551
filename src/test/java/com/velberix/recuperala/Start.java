/*
 * Launches the app the way a home screen would: asks the package manager for the launch intent,
 * builds that activity with it, and reports any activity it started on top. It then prints every
 * visible text view in the window and saves a PNG of the window drawn with native graphics.
 */
package com.velberix.recuperala;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric, its host here, as a launcher would, and shows the
 * main screen. Not part of the test run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when no launcher entry exists, and the next line
        // would then throw.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velberix.recuperala");
        Class<? extends Activity> launched = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Passing the launch intent gives the activity the same action and category a launcher
        // sends.
        Activity activity = Robolectric.buildActivity(launched, launcher).setup().get();
        System.out.println("Started: " + activity.getClass().getName()
                + " (" + activity.getTitle() + ")");
        // An activity started during setup, such as the first-launch intro, is only reported, not
        // built.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("It opened on top: " + next.getComponent().getClassName());
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("The screen shows:");
        print(screen);

        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, so the file lands under target in the directory the test runs from.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/main-screen.png");
    }

    /**
     * Depth-first walk that prints each visible text view, indented under the heading.
     */
    private static void print(View view) {
        // A hidden or gone view stops the walk for its whole subtree, so children of a hidden
        // group are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + " \""
                    + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
