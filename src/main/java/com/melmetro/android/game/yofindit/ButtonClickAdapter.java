/*
 * Forwards each button click to the game as the button's id, and whenever a button reports a
 * selection change, whether selected or not, deselects every other button in the scene's list.
 */
package com.melmetro.android.game.yofindit;

class ButtonClickAdapter implements ClickListener {
		final GameScene scene;
		ButtonClickAdapter(GameScene panel) {
			scene = panel;
		}
		
		public void onClick(Button button) {
			scene.game.onButtonClick(button.id);
		}
		
		public void onSelectionChanged(Button button, boolean selected) {
			Button otherButton;
			for (int idx = 0, size = scene.buttons.size(); idx < size; idx++) {
				otherButton = scene.buttons.get(idx);
				if (button != otherButton)
					otherButton.setSelected(false);
			}
		}
	}
