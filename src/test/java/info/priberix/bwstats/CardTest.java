/*
 * Opens a card through the defaults menu and checks its TouchImageView matrix after synthetic
 * multi-pointer gestures. pinch and drag build MotionEvents with explicit pointer lists, dispatch
 * them and read back MSCALE_X or MTRANS_X. The scale is compared against the fitted scale read
 * before any gesture, so the tests do not depend on the screen size.
 */
package info.priberix.bwstats;

import static info.priberix.bwstats.Screens.*;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTest {

	@Test
	public void cardShowsTheChosenCardAndAPinchZoomsItFromOneUpToFourTimes() {
		Card card = defaultCard(5);
		assertEquals("c_5", drawableName(card, R.id.def_card));
		View view = card.findViewById(R.id.def_card);
		float fitted = matrix(view)[Matrix.MSCALE_X];
		pinch(view, 20, 100);
		// From 20 apart to 100 apart asks for 5x, which is clamped to 4 times the fitted scale.
		assertEquals(4 * fitted, matrix(view)[Matrix.MSCALE_X], 1e-3);
		pinch(view, 100, 10);
		// From 100 apart to 10 apart asks for 0.1x of 4, giving 0.4, which is clamped back up to
		// 1.
		assertEquals(fitted, matrix(view)[Matrix.MSCALE_X], 1e-3);
	}

	@Test
	public void aDragPansTheZoomedCardButNotPastItsEdge() {
		View view = defaultCard(0).findViewById(R.id.def_card);
		// Without zooming first, single-finger moves would be ignored.
		pinch(view, 20, 80);
		float left = matrix(view)[Matrix.MTRANS_X];
		drag(view, -30);
		// At 4x the image is wider than the view, so a 30 px pan stays inside the allowed range
		// and is applied unchanged.
		assertEquals(left - 30, matrix(view)[Matrix.MTRANS_X], 1e-3);
		drag(view, 10000);
		// A huge rightward drag is stopped once the left edge reaches the view's left side.
		assertEquals(0, matrix(view)[Matrix.MTRANS_X], 1e-3);
	}

	private static Card defaultCard(int n) {
		Defaults defaults = open(R.id.DefaultButton, Defaults.class);
		// Card views are looked up by name, from C_0 upwards.
		tap(defaults.findViewById(defaults.getResources().getIdentifier("C_" + n, "id", defaults.getPackageName())));
		return next(defaults, Card.class);
	}

	private static float[] matrix(View view) {
		float[] values = new float[9];
		((TouchImageView) view).getImageMatrix().getValues(values);
		return values;
	}

	/** Two fingers about the view's centre move from one distance apart to another. */
	private static void pinch(View v, float from, float to) {
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		event(v, MotionEvent.ACTION_DOWN, x - from / 2, y);
		// The index shift marks pointer 1 as the one going down, so the view records the starting
		// span here.
		event(v, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - from / 2, y, x + from / 2, y);
		event(v, MotionEvent.ACTION_MOVE, x - to / 2, y, x + to / 2, y);
		// Lifting pointer 1 makes pointer 0 the dragging finger, as onTouchEvent expects.
		event(v, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - to / 2, y, x + to / 2, y);
		event(v, MotionEvent.ACTION_UP, x - to / 2, y);
	}

	private static void drag(View v, float dx) {
		event(v, MotionEvent.ACTION_DOWN, 100, 100);
		event(v, MotionEvent.ACTION_MOVE, 100 + dx, 100);
		event(v, MotionEvent.ACTION_UP, 100 + dx, 100);
	}

	/**
	 * xy holds x,y pairs, one per pointer; pointer ids are their positions.
	 */
	private static void event(View v, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Zero times, meta and button states, precision 1 and zero device, edge flags, source and
		// flags.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
}
