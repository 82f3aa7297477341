/*
 * Holds one popup's number, text, position, fade and look, owned by its ScorePopups.
 */
package com.melmetro.android.game.yofindit;

/**
 * One floating score number; ScorePopups sets, fades and draws it.
 */
class ScorePopup {
	final ScorePopups popups;
	int points;
	String text;
	float x, y;
	int alpha;
	float textSize;
	int color;

	ScorePopup(ScorePopups popups) {
		this.popups = popups;
	}
}
