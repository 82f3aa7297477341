/*
 * Plays short game sounds through a SoundPool of up to five streams. loadSounds maps the fixed
 * type numbers 1 to 7 to loaded sample ids, and the named play methods each pick one type. play
 * scales the volume by the current music stream level and does nothing while disabled.
 */
package com.melmetro.android.game.yofindit;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

class SoundPlayer {
	private Context context;
	private AudioManager audioManager;
	private boolean enabled;
	private SoundPool soundPool;
	private HashMap<Integer, Integer> sounds;
	
	SoundPlayer(Context context) {
		super();
		this.context = context;
		enabled = true;
		audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
		loadSounds();
	}
	
	private void loadSounds() {
		// SoundPool loads samples asynchronously, so a sound played before its load finishes may
		// not be heard.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		sounds = new HashMap<Integer, Integer>();
		sounds.put(1, soundPool.load(context, R.raw.sound_good, 1));
		sounds.put(2, soundPool.load(context, R.raw.sound_hurryup, 1));
		sounds.put(3, soundPool.load(context, R.raw.sound_startlevel, 1));
		sounds.put(4, soundPool.load(context, R.raw.sound_levelwon, 1));
		sounds.put(5, soundPool.load(context, R.raw.sound_menupress, 1));
		sounds.put(6, soundPool.load(context, R.raw.sound_wrong, 1));
		sounds.put(7, soundPool.load(context, R.raw.sound_nohighscore, 1));
	}
	
	public void play(int soundType) {
		//Determine how loud to set the volume based on current stream volume.
		if (enabled) {
			float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// For example, stream volume 9 of 15 plays at 0.6 on both channels, with priority 1,
			// no loop and normal rate.
			float volumeRatio = streamVolume/streamVolumeMax; 
				soundPool.play(sounds.get(soundType), volumeRatio, volumeRatio, 1, 0, 1f);
		}
	}
	
	public void setEnabled(boolean doEnable) {
		enabled = doEnable;
	}
	
	public void playStart() {
		play(3);
	}
	
	public void playHurryUp() {
		play(2);
	}
	
	public void playGood() {
		play(1);
	}
	
	public void playLevelWon() {
		play(4);
	}
	
	public void playMenuPress() {
		play(5);
	}
	
	public void playWrong() {
		play(6);
	}
	
	public void playNoHighScore(){
		play(7);
	}
}
