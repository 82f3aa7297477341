/*
 * Shows the level's picture across the full screen width and turns presses on it into hits and
 * misses. loadLevel builds a Cell from the drawable named after the level and the rectangles from
 * LevelLayouts. onSizeChanged then sets the scale that maps picture pixels to screen pixels, and
 * both drawing and touch handling use that scale. A hit sets the Cell's found flag, which ItemBar
 * reads through the same Cell, and then reports to the TouchListener. loadLevel and onSizeChanged
 * must both run before draw or onTouchEvent.
 */
package com.melmetro.android.game.yofindit;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * The level's picture at the top of the screen, scaled to the full width. Touches in it are hits
 * or misses; found items are outlined, and so is the item that an active tip points at.
 */
class Board extends Layer {
	/**
	 * Picture size in picture pixels; item rectangles use these units, and the screen scale is
	 * derived from the width.
	 */
	static final int PICTURE_WIDTH = 320;
	static final int PICTURE_HEIGHT = 240;
	YoFindit game;
	private GamePreferences prefs;
	private TouchListener listener;
	private Cell cell;
	private float scale;
	private Rect pictureRect;
	private Paint paint;
	private Paint foundPaint;
	private Paint tipPaint;

	Board(YoFindit g) {
		game = g;
		prefs = g.getPreferences();
		pictureRect = new Rect();
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		foundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		foundPaint.setStyle(Paint.Style.STROKE);
		// Stroke width follows display density, so outlines look about as thick on any screen.
		foundPaint.setStrokeWidth(3 * g.getConfig().scale);
		foundPaint.setColor(0xff00e676);
		// Copying foundPaint keeps its stroke style and width; only the colour differs.
		tipPaint = new Paint(foundPaint);
		tipPaint.setColor(0xffffea00);
	}

	public void setTouchListener(TouchListener l) {
		listener = l;
	}

	public void loadLevel(int level) {
		Resources r = game.getResources();
		// The drawable name is "level" followed by the number, so level 3 loads level3.
		int id = r.getIdentifier("level" + level, "drawable", game.getPackageName());
		cell = new Cell(BitmapFactory.decodeResource(r, id), LevelLayouts.buildLevelRects(level));
	}

	public Cell getCell() {
		return cell;
	}

	/**
	 * After this, draw and onTouchEvent have no cell until loadLevel runs again.
	 */
	public void reset() {
		cell = null;
	}

	public void pause() {
		listener.onPause();
	}

	@Override
	public void onSizeChanged(int w, int h) {
		// Example: w 720 gives scale 2.25 and a picture rectangle 720 by 540, which keeps the 4:3
		// shape.
		scale = w / (float) PICTURE_WIDTH;
		pictureRect.set(0, 0, w, (int) (PICTURE_HEIGHT * scale));
	}

	@Override
	public void draw(Canvas canvas, float elapsedTime) {
		canvas.drawBitmap(cell.picture, null, pictureRect, paint);
		// The tip always points at the lowest-numbered item still unfound. -1 matches no index, so
		// no tip outline is drawn.
		int tip = prefs.tipActive ? cell.firstUnfound() : -1;
		for (int i = 0; i < cell.found.length; i++) {
			if (cell.found[i] || i == tip) {
				Rect r = cell.rects.get(i);
				// Rectangles are scaled from picture to screen pixels. A tipped item is never
				// found, so one colour choice covers both cases.
				canvas.drawRect(r.left * scale, r.top * scale, r.right * scale, r.bottom * scale,
						cell.found[i] ? foundPaint : tipPaint);
			}
		}
	}

	/**
	 * A press in the picture is a hit on an item not yet found, nothing on a found one, and a miss
	 * elsewhere. Finding the item that the tip shows ends the tip.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the picture are left unhandled by the board.
		if (!pictureRect.contains((int) event.getX(), (int) event.getY()))
			return false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Screen to picture pixels: x 450 at scale 2.25 is picture x 200.
			int item = cell.findItem(event.getX() / scale, event.getY() / scale);
			if (item < 0)
				listener.onMiss(event.getX(), event.getY(), -1);
			else if (!cell.found[item]) {
				// The check must come before the item is marked found; afterwards firstUnfound
				// would already name the next item.
				if (prefs.tipActive && item == cell.firstUnfound())
					prefs.useTip(false);
				cell.found[item] = true;
				listener.onHit(event.getX(), event.getY(), item);
				// Checked after the hit is reported, so the last item's onHit comes before
				// onNextLevel.
				if (cell.firstUnfound() < 0)
					listener.onNextLevel();
			}
		}
		// Every event inside the picture is consumed, including moves, releases and presses on
		// items already found.
		return true;
	}

	@Override
	public void onTick(int milliseconds, float elapsedTime) {
	}
}
