/*
 * Shows an image through one shared Matrix: onSizeChanged resets it to a centred fit, and
 * onTouchEvent scales and moves it from there. A second finger starts a pinch, which scales the
 * matrix about the two fingers' midpoint by the change in their distance. The running zoom stays
 * between 1 and maxZoom. One finger pans the image only while it is zoomed past 1. After every
 * move keepInView pulls the mapped image bounds back, so zoom must always match the matrix scale
 * relative to the fitted image.
 */
package info.priberix.bwstats;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView whose image is fitted to the view, zoomed by a pinch from 1x up to the max zoom and
 * panned by a drag while zoomed.
 */
public class TouchImageView extends ImageView
{
	private final Matrix matrix = new Matrix();
	private float maxZoom = 1f;
	private float zoom = 1f; // current zoom over the fitted image
	private float lastSpan; // distance between the first two fingers at the last event
	private float lastX, lastY; // position of the dragging finger at the last event

	public TouchImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Without MATRIX scale type, setImageMatrix would have no effect on drawing.
		setScaleType(ScaleType.MATRIX);
	}

	public void setMaxZoom(float max)
	{
		maxZoom = max;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		Drawable d = getDrawable();
		// With no drawable or a view not yet measured there is nothing to fit, and the previous
		// matrix stays.
		if (d == null || w == 0 || h == 0)
			return;
		// fit the whole image into the view, centred
		float scale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - scale * d.getIntrinsicWidth()) / 2, (h - scale * d.getIntrinsicHeight()) / 2);
		// The matrix was just rebuilt at the fitted scale, so zoom restarts from 1.
		zoom = 1f;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			lastSpan = span(event);
			break;
		case MotionEvent.ACTION_POINTER_UP: {
			// the finger that stays drags on from where it is
			int stays = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stays);
			lastY = event.getY(stays);
			break;
		}
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() > 1) {
				float span = span(event);
				// lastSpan is 0 until a second finger has gone down, and dividing by it would give
				// infinity.
				if (lastSpan > 0) {
					// With maxZoom 4 and zoom 1, fingers going from 20 apart to 100 apart ask for
					// 5, which is clamped to 4.
					float newZoom = Math.max(1f, Math.min(maxZoom, zoom * span / lastSpan));
					// postScale multiplies the current matrix, so it needs the step ratio rather
					// than the absolute zoom.
					float factor = newZoom / zoom;
					matrix.postScale(factor, factor, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
					zoom = newZoom;
				}
				lastSpan = span;
			} else if (zoom > 1f) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			}
			// During a pinch this tracks pointer 0, so a drag started right after the pinch does
			// not jump.
			lastX = event.getX();
			lastY = event.getY();
			keepInView();
			setImageMatrix(matrix);
			break;
		default:
			break;
		}
		return true;
	}

	private static float span(MotionEvent event)
	{
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	// Moves the image so that it covers the view where it is larger, and is centred where it is smaller.
	private void keepInView()
	{
		Drawable d = getDrawable();
		if (d == null)
			return;
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		// mapRect yields the image's current bounds in view coordinates, which shift then clamps
		// against the view size.
		matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
	}

	private static float shift(float start, float end, float size)
	{
		// Narrower case: start 10, end 50, size 100 gives 20, moving the image to 30..70, centred.
		// Wider case: start 20, end 300, size 100 gives -20, pinning the left edge at 0.
		if (end - start <= size)
			return (size - start - end) / 2;
		if (start > 0)
			return -start;
		if (end < size)
			return size - end;
		return 0;
	}
}
