/*
 * Shows score changes as fading numbers. addPopup creates a magenta label at the touch point,
 * shifted to stay inside the size last passed to onSizeChanged. onTick lowers each popup's alpha
 * and drops it at zero, and draw paints the rest with a white shadow of the same alpha.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class ScorePopups extends Layer {
	private ArrayList<ScorePopup> popupList;
	private int width, height;
	private Paint paint;
	private YoFindit game;
	private long lastTickTime;

	ScorePopups(YoFindit g) {
		super();
		game = g;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		popupList = new ArrayList<ScorePopup>();
	}

	@Override
	public void draw(Canvas canvas, float elapsedTime) {
		ScorePopup sp;
		for (int idx = 0, size = popupList.size(); idx < size; idx++) {
			sp = popupList.get(idx);
			paint.setTextSize(sp.textSize);
			paint.setColor(sp.color);
			paint.setAlpha(sp.alpha);
			paint.setShadowLayer(2, -1, -1, sp.alpha<<24 | 0x00ffffff);
			canvas.drawText(sp.text, sp.x, sp.y, paint);
		}
		paint.setShadowLayer(0, 0, 0, 0);
	}

	@Override
	public void onTick(int milliseconds, float elapsedTime) {
		// Fades at most once every 30 ms, by 100 times elapsedTime; walking backward keeps the
		// indices still to visit valid after a removal.
		if (popupList.size() > 0 && ((lastTickTime < 1) || (milliseconds - lastTickTime > 30))) {
			ScorePopup sp;
			int pos = popupList.size()-1;
			while (pos >= 0) {
				sp = popupList.get(pos);
				sp.alpha -= 100 * elapsedTime;
				if (sp.alpha <= 0)
					popupList.remove(pos);
				pos--;
			}
			lastTickTime = milliseconds;
		}
	}

	@Override
	public void onSizeChanged(int w, int h) {
		width = w;
		height = h;
	}

	public void addPopup(int points, float x, float y) {
		ScorePopup sp;
		// A zero result, such as a miss with no penalty, adds no popup.
		if (points != 0) {
			sp = new ScorePopup(this);
			sp.points = points;
			sp.text = Integer.toString(points);
			sp.x = x;
			sp.y = y;
			sp.alpha = 255;
			sp.textSize = 20;
			sp.color = 0xffff00ff;
			Rect bounds = new Rect();
			paint.setTextSize(sp.textSize);
			paint.getTextBounds(sp.text, 0, sp.text.length(), bounds);
			bounds.offset((int)x, (int)y);
			int offsetX = 0, offsetY = 0;
			// Shifts the text down from the top edge, up from the bottom edge and left from the
			// right edge; a bottom overflow overrides a top one.
			if (bounds.top < 0)
				offsetY = 0 - bounds.top;
			if (bounds.right > width)
				offsetX = width - bounds.right;
			if (bounds.bottom > height)
				offsetY = height - bounds.bottom;
			if (offsetX != 0 || offsetY != 0) {
				sp.x += offsetX;
				sp.y += offsetY;
			}
			popupList.add(sp);
		}
	}
	
	public void clearPopups() {
		popupList.clear();
	}
}
