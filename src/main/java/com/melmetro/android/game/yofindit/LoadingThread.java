package com.melmetro.android.game.yofindit;

/**
 * Builds preferences, sound, config and the game scene off the UI thread, then hands the scene to
 * the game loop.
 */
class LoadingThread extends Thread {
	final YoFindit game;
	LoadingThread(YoFindit yofindit) {
		super();
		game = yofindit;
	}
	
	public void run() {
		long startTime = System.currentTimeMillis();
		//Create and load settings
		game.preferences = new GamePreferences(game.activity);
		game.preferences.loadSettings();
		//Init and set sound
		game.soundPlayer = new SoundPlayer(game.activity.getApplicationContext());
		game.soundPlayer.setEnabled(game.preferences.soundEnabled);
		//Create game configuration
		game.config = new GameConfig(game.activity);
		//Create and init a game scene object
		game.currentLayer = new GameScene(game.activity);
		game.gameScene = (GameScene) game.currentLayer;
		long loadTime = System.currentTimeMillis() - startTime;
		// Keep the loading screen up for at least three seconds
		if (loadTime < 3000) {
			try {
				sleep(3000-loadTime);
			} catch (InterruptedException e) {
				// An interrupt only shortens the wait; loading still completes.
				e.printStackTrace();
			}
		}
		// Wait until the game loop can take the new layer
		while (!game.gameLoop.isReady()) {
			try {
				sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		game.gameLoop.setLayer(game.currentLayer, 6);
		// Drops the game's reference to this thread once the handover is done.
		game.loadingThread = null;
	}
}
