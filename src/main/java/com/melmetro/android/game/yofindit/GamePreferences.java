/*
 * Keeps game settings in public fields mirrored to the default SharedPreferences. loadSettings
 * fills the fields from stored values or defaults, and each setter commits its key and updates the
 * field. The hint count tipsLeft starts at DEFAULT_TIPS in memory and is written under
 * "tips_number" on each use. loadSettings never reads that key back, so a new instance begins
 * again at the default. lastLevel only rises: setLevel stores it only when the new level exceeds
 * it.
 */
package com.melmetro.android.game.yofindit;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class GamePreferences {
	public boolean showTime;
	public boolean soundEnabled;
	public boolean vibrateEnabled;
	public int level = 1;
	public int lastLevel = level;
	public String savedKey = null;
	public int totalScore;
	public boolean tipActive;
	public boolean checkTipActive;
	public boolean showStatusBar;
	public int maxCheckPoints;
	private SharedPreferences prefs;
	private Context context;
	private static int DEFAULT_TIPS = 5;
	private int tipsLeft;
	
	GamePreferences(Context c) {
		prefs = PreferenceManager.getDefaultSharedPreferences(c);
		context = c;
		tipsLeft = DEFAULT_TIPS;
	}
	
	public void loadSettings() {
		showTime = prefs.getBoolean("show_time", false);
		level = prefs.getInt("level", 1);
		// When no last level is stored, it defaults to the level just loaded.
		lastLevel = prefs.getInt("last_level", level);
		soundEnabled = prefs.getBoolean("enable_sound", true);
		vibrateEnabled = prefs.getBoolean("enable_vibrate", true);
		totalScore = prefs.getInt("total_score", 0);
		showStatusBar = prefs.getBoolean("show_statbusbar", true);
		maxCheckPoints = prefs.getInt("max_check_points", 4);
		// The tip flags are runtime state: they are not stored and are cleared on every load.
		checkTipActive = false;
		tipActive = false;
	}
	
	public void setSoundEnabled(boolean doEnable){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("enable_sound", doEnable);
		editor.commit();
		soundEnabled = doEnable;
	}
	
	public void setVibrateEnabled(boolean enable) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("enable_vibrate", enable);
		editor.commit();
		vibrateEnabled = enable;
	}
	
	public void setLevel(int levelNum) {
		if (level > GameConfig.getLevelCount())
			level = GameConfig.getLevelCount();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("level", levelNum);
		editor.commit();
		level = levelNum;
		if (level > lastLevel) {
			lastLevel = level;
			editor.putInt("last_level", levelNum);
			editor.commit();
		}
	}
	
	public void setShowTime(boolean show) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("show_time", show);
		editor.commit();
		showTime = show;
	}
	
	public void setTotalScore(int totalScore) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("total_score", totalScore);
		editor.commit();
		this.totalScore = totalScore;
	}
	
	public void useTip(boolean use) {
		// tipActive is true only when a use is requested and tips remain; each requested use
		// lowers the count, and the new count is committed.
		tipActive = use && tipsLeft > 0;
		if (use)
			tipsLeft--;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tips_number", tipsLeft);
		editor.commit();
	}
	
	public void useCheckPointTip(boolean use) {
		checkTipActive = use && tipsLeft > 0;
		if (use)
			tipsLeft--;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tips_number", tipsLeft);
		editor.commit();
	}
	
	public boolean hasTipsLeft() {
		return tipsLeft > 0 ? true : false;
	}
	
	public int getTipsLeft() {
		return tipsLeft;
	}
	
	public void setShowStatusBar(boolean show) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("show_statbusbar", show);
		editor.commit();
		showStatusBar = show;
	}

	public void resetTips() {
		// Restores only the in-memory count; the stored tips_number is not rewritten here.
		tipsLeft = DEFAULT_TIPS;
	}
}
