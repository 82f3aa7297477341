/*
 * Draws the strip below the picture and keeps the tip count in use. setCell gives it the level's
 * Cell, and refresh rebuilds the list of unfound items from that Cell's flags after each hit or
 * miss. draw shows cut-outs of the remaining items, a gauge and optional seconds from the
 * ScoreTracker's remaining time, and the tip button with the count from GamePreferences. onTick
 * plays the hurry-up sound once per cell. setCell and refresh must run before draw, which indexes
 * cell.rects through remaining.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The bar below the picture: the items still to find, each cut out of the picture, a gauge of the
 * time left, the seconds while show time is on, and the tip button with the tips left.
 */
class ItemBar extends Layer implements ClickListener {
	/**
	 * At 10 seconds left the gauge turns the warning colour and the hurry-up sound plays.
	 */
	private static final long HURRY_UP_TIME = 10000;
	private GamePreferences prefs;
	private ScoreTracker scoreTracker;
	private SoundPlayer sound;
	private Cell cell;
	/**
	 * Indices into cell.rects of items not yet found, in ascending order.
	 */
	ArrayList<Integer> remaining;
	Button tipButton;
	private boolean hurryUpPlayed;
	private Paint paint;
	private RectF itemRect;
	private float scale;
	private int width, height, top, slot, gaugeTop, gaugeHeight;

	ItemBar(YoFindit g, ScoreTracker tracker) {
		prefs = g.getPreferences();
		sound = g.getSoundPlayer();
		scoreTracker = tracker;
		scale = g.getConfig().scale;
		remaining = new ArrayList<Integer>();
		itemRect = new RectF();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setTextSize(18 * scale);
		tipButton = new Button(g, 0, 0, R.drawable.btn_tip);
		tipButton.setClickListener(this);
	}

	/**
	 * A new level: its items, and the hurry-up sound may play again.
	 */
	public void setCell(Cell c) {
		cell = c;
		hurryUpPlayed = false;
	}

	public void refresh() {
		// Rebuilt whole each time, so order follows item index. With 8 items and item 3 found, it
		// holds 0 to 2 and 4 to 7.
		remaining.clear();
		for (int i = 0; i < cell.found.length; i++) {
			if (!cell.found[i])
				remaining.add(i);
		}
	}

	public void onHit() {
		refresh();
	}

	public void onMiss() {
		refresh();
	}

	/**
	 * A new game starts with all its tips.
	 */
	public void reset() {
		prefs.resetTips();
	}

	@Override
	public void onTick(int milliseconds, float elapsedTime) {
		// One-shot per cell: at 9990 ms left it plays and sets the flag, and later ticks skip it
		// until setCell.
		if (!hurryUpPlayed && scoreTracker.getRemainingTime() <= HURRY_UP_TIME) {
			hurryUpPlayed = true;
			sound.playHurryUp();
		}
	}

	@Override
	public void onSizeChanged(int w, int h) {
		width = w;
		height = h;
		// The same height as Board's picture: w 720 gives 720*240/320 = 540.
		top = w * Board.PICTURE_HEIGHT / Board.PICTURE_WIDTH;
		// The slot row has eight slots across: w 720 gives 90 pixels each.
		slot = w / 8;
		gaugeHeight = (int) (12 * scale);
		// The gauge starts one gauge height below the slot row.
		gaugeTop = top + slot + gaugeHeight;
		tipButton.x = gaugeHeight;
		// The tip button is inset one gauge height from the left, and its top is one gauge height
		// below the gauge.
		tipButton.y = gaugeTop + 2 * gaugeHeight;
	}

	@Override
	public void draw(Canvas canvas, float elapsedTime) {
		paint.setColor(0xff263238);
		canvas.drawRect(0, top, width, height, paint);
		// Each item keeps its shape, as large as its slot allows.
		for (int i = 0; i < remaining.size(); i++) {
			Rect src = cell.rects.get(remaining.get(i));
			// Leaves 4 pixels on each side. Slot 90 and a 40 by 20 item give fit 82/40 = 2.05, so
			// the item is drawn 82 by 41.
			float fit = (slot - 8) / (float) Math.max(src.width(), src.height());
			// Items are centred in slot i, counted from the left, in the order of remaining.
			float cx = i * slot + slot / 2f, cy = top + slot / 2f;
			float hw = src.width() * fit / 2, hh = src.height() * fit / 2;
			itemRect.set(cx - hw, cy - hh, cx + hw, cy + hh);
			canvas.drawBitmap(cell.picture, src, itemRect, paint);
		}
		long timeLeft = scoreTracker.getRemainingTime();
		paint.setColor(0xff546e7a);
		canvas.drawRect(gaugeHeight, gaugeTop, width - gaugeHeight, gaugeTop + gaugeHeight, paint);
		paint.setColor(timeLeft > HURRY_UP_TIME ? 0xff66bb6a : 0xffef5350);
		// The filled part is the inner width times the fraction of time left. Example: w 720 and
		// gauge height 24 give 672 * 60000/120000 = 336, ending at x 360.
		canvas.drawRect(gaugeHeight, gaugeTop,
				gaugeHeight + (width - 2 * gaugeHeight) * timeLeft / (float) scoreTracker.getTimeLimit(),
				gaugeTop + gaugeHeight, paint);
		paint.setColor(0xffffffff);
		// The baseline is a third of the text size below the button's middle, so digits look
		// vertically centred on it.
		float textY = tipButton.y + tipButton.height / 2f + paint.getTextSize() / 3;
		if (prefs.showTime)
			canvas.drawText(String.valueOf((timeLeft + 999) / 1000), width / 2f, textY, paint);
		tipButton.draw(canvas, elapsedTime);
		canvas.drawText(String.valueOf(prefs.getTipsLeft()), tipButton.x + tipButton.width + gaugeHeight, textY, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the tip button takes touches in the bar.
		return tipButton.onTouchEvent(event);
	}

	/**
	 * The tip button uses a tip while any are left.
	 */
	public void onClick(Button button) {
		// When no tips are left, the press does nothing. Board calls useTip(false) when the tipped
		// item is found.
		if (prefs.hasTipsLeft())
			prefs.useTip(true);
	}

	public void onSelectionChanged(Button button, boolean selected) {
	}
}
