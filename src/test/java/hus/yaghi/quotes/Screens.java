package hus.yaghi.quotes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import hus.yaghi.quotes.activities.MainActivity;

/**
 * What a user does in the tests: start the app, follow what it opens, drag.
 */
public final class Screens {
    public static MainActivity home() {
        // Robolectric quits Picasso's threads after each test; a new process would have a new Picasso.
        try {
            Field picasso = Picasso.class.getDeclaredField("singleton");
            picasso.setAccessible(true);
            // Clears the static, so the next use builds a Picasso with live threads.
            picasso.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        // Runs main-thread tasks that fall due within the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the activity that {@code from} asked for last, which must be of the given type. */
    public static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Takes the intent off the queue; with none started this is null and the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void drag(View view, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts at (0,0), so the move and up events give the button a drag of exactly (dx, dy)
        // from its raw coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, dx, dy, 0));
        // The release makes the button spring back and report its final position change.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, dx, dy, 0));
    }
}
