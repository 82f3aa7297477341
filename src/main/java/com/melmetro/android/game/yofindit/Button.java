/*
 * Draws a bitmap at a screen position and turns a press and release into a click. A press inside
 * selects it. Releasing inside while still selected plays the menu sound and calls the listener's
 * onClick. Any release deselects it. The listener hears every change of selection, so it must be
 * set before the first touch.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * A bitmap button drawn on a layer. A press selects it; releasing it inside clicks it.
 */
class Button {
	/**
	 * Set by the owner so that one shared listener can tell buttons apart.
	 */
	int id;
	/**
	 * Top-left corner in screen pixels; the owning layer places it in onSizeChanged.
	 */
	float x, y;
	int width, height;
	private YoFindit game;
	private Bitmap bitmap;
	private boolean selected;
	private ClickListener listener;
	private Paint paint;
	private Paint selectedPaint;

	Button(YoFindit g, int x, int y, int drawableId) {
		game = g;
		this.x = x;
		this.y = y;
		bitmap = BitmapFactory.decodeResource(g.getResources(), drawableId);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// The selected button is drawn darker.
		selectedPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
		selectedPaint.setColorFilter(new LightingColorFilter(0xff999999, 0));
	}

	public void setClickListener(ClickListener l) {
		listener = l;
	}

	public void setSelected(boolean select) {
		// Only real changes reach the listener, so repeated presses don't notify it twice.
		if (select != selected) {
			selected = select;
			listener.onSelectionChanged(this, select);
		}
	}

	/**
	 * Returns whether the touch is on the button.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Bounds are half-open: a button at x 100 with width 50 covers 100 up to but not including
		// 150.
		boolean inside = event.getX() >= x && event.getX() < x + width
				&& event.getY() >= y && event.getY() < y + height;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (inside)
				setSelected(true);
			break;
		case MotionEvent.ACTION_UP:
			// selected is read before it is cleared. A press that began outside and was released
			// inside does not click.
			boolean clicked = inside && selected;
			// Any release deselects, so sliding off the button before letting go cancels the
			// click.
			setSelected(false);
			if (clicked) {
				game.getSoundPlayer().playMenuPress();
				listener.onClick(this);
			}
			break;
		}
		// This holds for every action, including moves, whatever the selection.
		return inside;
	}

	public void draw(Canvas canvas, float elapsedTime) {
		canvas.drawBitmap(bitmap, x, y, selected ? selectedPaint : paint);
	}

	/**
	 * Clears the selection without telling the listener, unlike setSelected(false).
	 */
	public void reset() {
		selected = false;
	}
}
