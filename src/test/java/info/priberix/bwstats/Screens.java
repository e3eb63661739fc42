/*
 * Starts app screens in Robolectric and follows the intents one screen uses to start the next.
 * Tests chain open and next to reach deeper screens, and use tap or touch to send single-pointer
 * events.
 */
package info.priberix.bwstats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import org.robolectric.Robolectric;

/** Test helper: starts screens the way the app does and touches their views. */
final class Screens {

	static MainActivity main() {
		// setup runs create, start and resume, so the views exist when the method returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Starts the main menu and opens the screen that one of its buttons leads to. */
	static <T extends Activity> T open(int mainButton, Class<T> type) {
		MainActivity main = main();
		main.findViewById(mainButton).performClick();
		return next(main, type);
	}

	/** Starts the activity that {@code from} asked for last, after checking it is {@code type}. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the oldest pending intent; it is null, and this fails, if nothing was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building the activity with the intent hands it the extras the caller set.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Presses and releases a view, as a tap does. */
	static void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN);
		touch(v, MotionEvent.ACTION_UP);
	}

	static void touch(View v, int action) {
		// A single pointer at (1, 1), with both times 0.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	static String drawableName(Activity a, int viewId) {
		ImageView iv = a.findViewById(viewId);
		// This works only when the drawable was created from a resource id.
		return a.getResources().getResourceEntryName(shadowOf(iv.getDrawable()).getCreatedFromResId());
	}
}
