/*
 * Vibrates the device for a given time, reading vibrateEnabled from the shared GamePreferences on
 * each call, so a changed setting takes effect at once.
 */
package com.melmetro.android.game.yofindit;

import android.content.Context;
import android.os.Vibrator;

public class VibrationController {
	private YoFindit game;
	private GamePreferences prefs; 
	private Vibrator vibrator;
	
	VibrationController (YoFindit g) {
		super();
		game = g;
		prefs = game.getPreferences();
		vibrator = (Vibrator)game.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	public void vibrate(long milliseconds) {
		if (prefs.vibrateEnabled)
			vibrator.vibrate(milliseconds);
	}
}
