/*
 * Callbacks that receive the Button that was clicked or whose selected state changed.
 */
package com.melmetro.android.game.yofindit;

interface ClickListener {
	void onClick(Button button);
	
	void onSelectionChanged(Button button, boolean selected);
}
