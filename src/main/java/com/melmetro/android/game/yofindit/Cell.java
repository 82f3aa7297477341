/*
 * Holds one level's picture and item rectangles, with a found flag per item at the same index.
 * Board sets the flags and ItemBar reads them.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * One level: its picture, the rectangles of its items in picture pixels and which of them are
 * found.
 */
class Cell {
	Bitmap picture;
	ArrayList<Rect> rects;
	boolean[] found;

	Cell(Bitmap picture, ArrayList<Rect> rects) {
		this.picture = picture;
		this.rects = rects;
		// One flag per rectangle, all false at first.
		found = new boolean[rects.size()];
	}

	/**
	 * The index of the item at x, y in picture pixels, or -1 where there is none.
	 */
	public int findItem(float x, float y) {
		for (int i = 0; i < found.length; i++) {
			// Coordinates are truncated, so 12.9 tests pixel 12. Where rectangles overlap, the
			// lowest index wins.
			if (rects.get(i).contains((int) x, (int) y))
				return i;
		}
		return -1;
	}

	/**
	 * The index of the first item not yet found, or -1 once all are found.
	 */
	public int firstUnfound() {
		for (int i = 0; i < found.length; i++) {
			if (!found[i])
				return i;
		}
		return -1;
	}
}
