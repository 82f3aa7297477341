/*
 * Holds the fixed limits of a run and the display density that layers use to scale strokes, text
 * and gaps.
 */
package com.melmetro.android.game.yofindit;

import android.content.Context;

/**
 * Fixed rules of a run: the number of levels, the time for one level and the display scale.
 */
class GameConfig {
	// The levels that LevelLayouts holds.
	private static final int LEVEL_COUNT = 25;
	/**
	 * 120000 milliseconds, two minutes per level.
	 */
	private static final long TIME_LIMIT = 120000;
	float scale;

	GameConfig(Context context) {
		// The display's density, for example 2.0, which multiplies sizes given in
		// density-independent units.
		scale = context.getResources().getDisplayMetrics().density;
	}

	static int getLevelCount() {
		return LEVEL_COUNT;
	}

	/**
	 * The time for one level, in milliseconds.
	 */
	long getTimeLimit() {
		return TIME_LIMIT;
	}
}
