/*
 * Handles clicks on the level result panel: id 1 sets the panel's state to 2, and id 2 calls
 * game.showMenu.
 */
package com.melmetro.android.game.yofindit;

/**
 * The result panel's button: id 1 dismisses the panel so that the next level loads, id 2 returns
 * to the menu.
 */
class ButtonActionListener implements ClickListener {
	final LevelResultPanel panel;

	ButtonActionListener(LevelResultPanel panel) {
		this.panel = panel;
	}

	public void onClick(Button button) {
		if (button.id == 1)
			panel.state = 2;
		else if (button.id == 2)
			panel.game.showMenu();
	}

	public void onSelectionChanged(Button button, boolean selected) {
	}
}
