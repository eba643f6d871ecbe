/*
 * Builds and follows the app's screens one after another and saves a picture of the last one.
 * start() picks the first intent, then loops: it builds each activity through Robolectric and runs
 * the main looper with run(). It then asks nextScreen() for the activity that screen started. If
 * nothing was started, pageToTheEnd() and visibleButton() try the guide path. Each round prints
 * the screen's texts through printTexts(). The loop keeps one Activity reference, overwritten each
 * round, and the screenshot is drawn from whichever activity that reference holds when the loop
 * stops.
 */
package com.dj.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): starts the server stand-in, launches the manifest's launcher
 * activity, or the one named by -Dactivity, follows the screens it opens (paging through a guide to
 * its button), prints each screen's texts and writes target/screenshot.png of the last. Not one of
 * the tests: surefire runs it only by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // An empty value, the default, selects the launcher intent of the app's own package.
        String name = System.getProperty("activity", "");
        // getLaunchIntentForPackage returns null when the package declares no launcher activity;
        // an explicit name always yields an intent with its component set.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        if (intent == null) {
            throw new IllegalStateException("no launcher activity: name one with -Dactivity=...");
        }
        Activity activity = null;
        // At most five screens are followed, so two screens that keep starting each other still
        // end the run.
        for (int screens = 0; intent != null && intent.getComponent() != null && screens < 5; screens++) {
            // Class.forName throws ClassNotFoundException when -Dactivity names no class on the
            // test classpath.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("== started " + cls.getName());
            // setup() drives create, start, resume and makes the window visible, so the decor view
            // has been laid out before anything reads it.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Example: 3000 ms of wall time at about 10 ms of sleep per round is at most about 300
            // rounds, which moves the looper clock up to about 30 s.
            run(3000);
            // Only one started activity with a component is followed; any others it queued are not
            // read.
            intent = nextScreen(activity);
            // The guide path runs only when the screen started nothing; pageToTheEnd also moves
            // the pager as a side effect.
            if (intent == null && pageToTheEnd(activity.getWindow().getDecorView())) {
                // a guide: the user pages to its end and taps the button that shows there
                run(500);
                Button button = visibleButton(activity.getWindow().getDecorView());
                if (button != null) {
                    button.performClick();
                    run(500);
                    // The button's click may start the next screen, which becomes the next round's
                    // intent.
                    intent = nextScreen(activity);
                }
            }
            System.out.println("== texts of " + cls.getSimpleName());
            printTexts(activity.getWindow().getDecorView());
        }
        View root = activity.getWindow().getDecorView();
        // With the class's qualifiers, 360dp by 640dp at xhdpi (two pixels per dp), the decor view
        // is 720 by 1280 pixels; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target/ does not exist.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + file.getAbsolutePath());
    }

    /** Runs the main looper for that much real time, its clock going ahead ten times as fast. */
    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper's clock 100 ms and runs every task that falls due in
            // that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives threads outside the looper time to post their work before the
            // next round.
            Thread.sleep(10);
        }
    }

    /** The next screen the activity started (requests to other apps, such as permissions, skipped). */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            // getNextStartedActivity removes the intent it returns and gives null once the queue
            // is empty.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Searches depth-first and uses the first visible ViewPager with an adapter. Only the pager's
     * own visibility is checked, not that of its parents. It returns true even if the pager was
     * already on its last page.
     */
    private static boolean pageToTheEnd(View view) {
        if (view instanceof ViewPager && view.getVisibility() == View.VISIBLE && ((ViewPager) view).getAdapter() != null) {
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getAdapter().getCount() - 1);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pageToTheEnd(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first in child order. A view that is not VISIBLE hides its whole subtree. CheckBox and
     * other CompoundButton subclasses also count as a Button here.
     */
    private static Button visibleButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = visibleButton(((ViewGroup) view).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Hidden subtrees print nothing. Buttons and EditTexts are TextViews, so their labels and
     * contents are printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Example: an empty EditText with a hint prints its hint, and a view with neither text
            // nor hint prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
