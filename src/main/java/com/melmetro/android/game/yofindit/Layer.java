/*
 * Base type for what GameLoop shows: layers draw, tick, learn their size and may take touches and
 * key presses. The defaults take neither.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * One screen or part of a screen that the game loop draws, ticks and feeds touches to. state 0
 * means shown; the callers give other values their own meaning.
 */
public abstract class Layer {
	public int state;

	public abstract void draw(Canvas canvas, float elapsedTime);

	/**
	 * milliseconds is the loop's clock since it started; elapsedTime is the seconds since the
	 * previous frame.
	 */
	public abstract void onTick(int milliseconds, float elapsedTime);

	public abstract void onSizeChanged(int w, int h);

	/**
	 * The default leaves touches unhandled, so GameLoop reports them as not consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	/**
	 * The default leaves keys unhandled, so YoFindit falls back to the activity's own handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
}
