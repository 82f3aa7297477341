/*
 * Board calls onHit after marking an item found, onNextLevel after the last one, and onPause from
 * its pause.
 */
package com.melmetro.android.game.yofindit;

/**
 * What the board reports about touches in the picture. The int is the item's index, -1 for a miss.
 */
interface TouchListener {
	void onHit(float x, float y, int item);

	void onMiss(float x, float y, int item);

	void onPause();

	void onNextLevel();
}
