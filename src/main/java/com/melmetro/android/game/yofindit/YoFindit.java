/*
 * The launcher activity ties the parts together. onCreate reads the stored settings once to set
 * the status bar, makes a GameLoop the content view and starts a LoadingThread. The preferences,
 * sound player, config and menu scene used by the getters come from that thread and stay null
 * until it has run. onButtonClick and showMenu switch currentLayer and hand it to the loop with a
 * fade. Key presses go to the current layer first, and the options menu toggles settings and
 * applies each at once.
 */
package com.melmetro.android.game.yofindit;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

/**
 * The launcher activity. Its content is the game loop; the loading thread builds the services and
 * the menu scene, and the settings live in the options menu.
 */
public class YoFindit extends Activity {
	/**
	 * Options menu item ids; the test looks them up as 1 to 4.
	 */
	private static final int MENU_SOUND = 1;
	private static final int MENU_VIBRATE = 2;
	private static final int MENU_SHOW_TIME = 3;
	private static final int MENU_STATUS_BAR = 4;
	YoFindit activity;
	GamePreferences preferences;
	SoundPlayer soundPlayer;
	GameConfig config;
	Layer currentLayer;
	GameScene gameScene;
	GameLoop gameLoop;
	LoadingThread loadingThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		// A short-lived reader used only to set fullscreen before the content view is set. The
		// preferences field itself is left for the loading thread.
		GamePreferences stored = new GamePreferences(this);
		stored.loadSettings();
		showStatusBar(stored.showStatusBar);
		gameLoop = new GameLoop(this);
		setContentView(gameLoop);
		loadingThread = new LoadingThread(this);
		loadingThread.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The loop runs only while the activity is resumed; onPause removes its callbacks.
		gameLoop.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		gameLoop.stop();
	}

	public GamePreferences getPreferences() {
		return preferences;
	}

	public GameConfig getConfig() {
		return config;
	}

	public SoundPlayer getSoundPlayer() {
		return soundPlayer;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The current layer may claim the key. Otherwise default handling applies, such as back
		// finishing the activity.
		if (currentLayer != null && currentLayer.onKeyDown(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The menu's buttons: id 1 is Play, which starts a new game.
	 */
	public void onButtonClick(int id) {
		if (id == 1) {
			// A new GameView at level 1 on every Play, so nothing carries over from an earlier
			// game.
			currentLayer = new GameView(this, 1);
			// A 6-frame fade lasts about 200 ms at 33 ms a frame.
			gameLoop.setLayer(currentLayer, 6);
		}
	}

	public void showMenu() {
		currentLayer = gameScene;
		gameLoop.setLayer(gameScene, 6);
	}

	public void onLevelStarted() {
		// Keeps the screen on during a level; onLevelResultShown clears it again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void onLevelResultShown() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	private void showStatusBar(boolean show) {
		// Fullscreen is the flag; showing the status bar means clearing it.
		if (show)
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_SOUND, 0, R.string.setting_sound).setCheckable(true);
		menu.add(0, MENU_VIBRATE, 0, R.string.setting_vibrate).setCheckable(true);
		menu.add(0, MENU_SHOW_TIME, 0, R.string.setting_show_time).setCheckable(true);
		menu.add(0, MENU_STATUS_BAR, 0, R.string.setting_status_bar).setCheckable(true);
		// The checks are set later in onPrepareOptionsMenu, once the settings are loaded.
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The settings show their stored state once the loading thread has read them; until then the
	 * menu stays hidden.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Returning false keeps the menu from showing until the loading thread has set
		// preferences.
		if (preferences == null)
			return false;
		menu.findItem(MENU_SOUND).setChecked(preferences.soundEnabled);
		menu.findItem(MENU_VIBRATE).setChecked(preferences.vibrateEnabled);
		menu.findItem(MENU_SHOW_TIME).setChecked(preferences.showTime);
		menu.findItem(MENU_STATUS_BAR).setChecked(preferences.showStatusBar);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The new value is the opposite of the shown check, and it is written back to the item at
		// the end so the two stay in step.
		boolean on = !item.isChecked();
		switch (item.getItemId()) {
		case MENU_SOUND:
			preferences.setSoundEnabled(on);
			// Sound is stored and also applied to the player at once. Vibrate and show time are
			// only stored, and other code reads them when it needs them.
			soundPlayer.setEnabled(on);
			break;
		case MENU_VIBRATE:
			preferences.setVibrateEnabled(on);
			break;
		case MENU_SHOW_TIME:
			preferences.setShowTime(on);
			break;
		case MENU_STATUS_BAR:
			preferences.setShowStatusBar(on);
			showStatusBar(on);
			break;
		default:
			// Unknown ids go to the default handling without changing any check.
			return super.onOptionsItemSelected(item);
		}
		item.setChecked(on);
		return true;
	}
}
