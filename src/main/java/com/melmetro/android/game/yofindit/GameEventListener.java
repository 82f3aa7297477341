package com.melmetro.android.game.yofindit;

/**
 * Connects board touches to scoring, popups, the item bar, sound and vibration.
 */
class GameEventListener implements TouchListener {
	final GameView gameView;
	GameEventListener(GameView gameView) {
		this.gameView = gameView;
	}
	
	public void onHit(float x, float y, int item) {
		int points = gameView.scoreTracker.registerHit();
		gameView.popups.addPopup(points, x, y);
		gameView.itemBar.onHit();
		gameView.sound.playGood();
	}
	
	/**
	 * A miss goes through useHint, so it costs points and 5000 ms of time.
	 */
	public void onMiss(float x, float y, int item) {
		int points = gameView.scoreTracker.useHint();
		gameView.popups.addPopup(points, x, y);
		gameView.itemBar.onMiss();
		gameView.sound.playWrong();
		gameView.vibrator.vibrate(60);
	}
	
	public void onPause() {
		gameView.scoreTracker.pause();
	}

	public void onNextLevel() {
		gameView.sound.playLevelWon();
		gameView.level++;
		gameView.itemBar.state = 1;
		// Stores the level at the advanced position, as startRun does, only while the position is
		// below levelCount. The panel gets the advanced position and shows it as the next level.
		if (gameView.level < gameView.levelCount)
			gameView.prefs.setLevel(gameView.levelOrder.get(gameView.level));
		gameView.prefs.setTotalScore(gameView.scoreTracker.getTotalScore());
		gameView.popups.clearPopups();
		if (gameView.resultPanel == null) {
			gameView.resultPanel = new LevelResultPanel(gameView.game, gameView.scoreTracker.getElapsedTime(), 
					gameView.scoreTracker.getLevelScore(), gameView.scoreTracker.getTotalScore(),
					gameView.level, gameView.prefs.getTipsLeft());
			gameView.resultPanel.onSizeChanged(gameView.width, gameView.height);
		}
	}
}
