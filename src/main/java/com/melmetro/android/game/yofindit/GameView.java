/*
 * Runs one play session as a layer: it wires the board, item bar, score popups, result panel and
 * score tracker, and routes draw, tick, touch, size and key calls to whichever are active (state
 * 0). Levels come from levelOrder, a shuffled list indexed by level starting at 1. loadLevel needs
 * levelOrder from startRun and the board, which is created on the first onSizeChanged, and that
 * call also loads the first level. Ticks stop while a result panel exists; once the panel reports
 * state 2, draw discards it and loads the level at the current position.
 */
package com.melmetro.android.game.yofindit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class GameView extends Layer {
	YoFindit game;
	GamePreferences prefs;
	private GameConfig config;
	Board board;
	SoundPlayer sound;
	VibrationController vibrator;
	ItemBar itemBar;
	public LevelResultPanel resultPanel;
	ScoreTracker scoreTracker;
	ScorePopups popups;
	private Vector scoreTrail;
	private int lastTickTime;
	private Paint paint;
	int level;
	int levelCount;
	int width, height;
	private Random random;
	ArrayList<Integer> levelOrder;
	/**
	 * Only mode == 1 shuffles the level order and resets the run here.
	 */
	GameView(YoFindit g, int mode) {
		
		game = g;
		//Get references to the game preference, configuration, sound services
		prefs = game.getPreferences();
		config = game.getConfig();
		sound = game.getSoundPlayer();
		prefs.loadSettings();
		levelCount = GameConfig.getLevelCount();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setARGB(255, 255, 255, 255);
		paint.setTextSize(32);
		vibrator = new VibrationController(game);
		scoreTrail = new Vector();
		scoreTracker = new ScoreTracker(prefs.maxCheckPoints, config.getTimeLimit());
		itemBar = new ItemBar(game, scoreTracker);
		random = new Random();
		popups = new ScorePopups(game);
		if (mode == 1)
			startRun();
	}
	
	public void startRun() {
		shuffleLevelOrder();
		level = 1;
		if (board != null)
			board.reset();
		// Stores the level number found at position 1 of the new order, not the position itself.
		prefs.setLevel(levelOrder.get(level));
		prefs.setTotalScore(0);
		scoreTracker.reset();
		itemBar.reset();
	}
	
	public void loadLevel(boolean shouldRestart) { 
		if (shouldRestart)
			startRun();
		// state is 1 while the level loads and goes back to 0 at the end, the same 0 that draw and
		// touch use to mark a part as active.
		state = 1;
		prefs.loadSettings();
		resultPanel = null;
		board.loadLevel(levelOrder.get(level));
		board.state = 0;
		itemBar.state = 0;
		state = 0;
		// finishLevel banks the previous level's score if that level had any moves, then restarts
		// the level timer, so the clock starts from here.
		scoreTracker.finishLevel();
		itemBar.setCell(getBoardCell());
		itemBar.refresh();
		sound.playStart();
		game.onLevelStarted();
	
	}
	
	@Override
	public void draw(Canvas canvas, float elapsedTime) {
		if (board != null && board.state == 0)
			board.draw(canvas, elapsedTime);
		if (itemBar != null && itemBar.state == 0)
			itemBar.draw(canvas, elapsedTime);
		if (popups != null) 
			popups.draw(canvas, elapsedTime);
		if (resultPanel != null) {
			// state 2: the result panel has been dismissed
			if (resultPanel.state == 2) {
				resultPanel.resetButton();
				resultPanel = null;
				loadLevel(false);
			}
			else if (resultPanel.state == 0)
				resultPanel.draw(canvas, elapsedTime);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Offers the event in priority order and stops at the first taker; a shown result panel
		// consumes every event, so the board and bar get none.
		return ((resultPanel != null && resultPanel.state == 0 && resultPanel.onTouchEvent(event))
				|| (board != null && board.state == 0 && board.onTouchEvent(event)) 
				|| (itemBar != null && itemBar.state == 0 && itemBar.onTouchEvent(event))
				);
	}

	@Override
	public void onTick(int milliseconds, float elapsedTime) {
		if (resultPanel == null) {
			if (itemBar != null)
				itemBar.onTick(milliseconds, elapsedTime);				
			if (board != null)
				board.onTick(milliseconds, elapsedTime);
			
			// Checks for time-out at most about once a second: the first tick (lastTickTime below
			// 1) checks at once, and later ones need more than 999 ms since the last check.
			if (lastTickTime < 1 || (milliseconds - lastTickTime > 999)) {
				if (scoreTracker.isTimeUp() && resultPanel == null)
					showLevelResult();
				lastTickTime = milliseconds;
			}
			if (popups != null)
				popups.onTick(milliseconds, elapsedTime);
		}
	}
	
	@Override
	public void onSizeChanged(int w, int h) {
		width = w;
		height = h;
		if (board != null)
			board.onSizeChanged(w, h);
		else {
			board = new Board(game);
			board.setTouchListener(new GameEventListener(this));
			board.onSizeChanged(w, h);
			loadLevel(false);
		}
		if (itemBar != null)
			itemBar.onSizeChanged(w, h);
		if (popups != null)
			popups.onSizeChanged(w, h);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pauses the timer and board and asks whether to leave; yes restarts the run and no
		// resumes the timer.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			scoreTracker.pause();
			board.pause();
			confirmExitToMenu();
			return true;
		}
		return false;
	}

	private void showLevelResult() {
		itemBar.state = 1;
		popups.clearPopups();
		if (resultPanel == null) {
			resultPanel = new LevelResultPanel(game, 
					scoreTracker.getElapsedTime(), scoreTracker.getLevelScore(),
					scoreTracker.getTotalScore(), level, prefs.getTipsLeft());
			resultPanel.onSizeChanged(width, height);
			sound.playNoHighScore();
		}
	}
	
	public void shuffleLevelOrder() {
		levelOrder = new ArrayList<Integer>();
		int[] pool = new int[GameConfig.getLevelCount()];
		for (int i = 0; i < pool.length; i++)
			pool[i] = i+1;
		for (int i = 0; i < pool.length; i++) {
			// Draws uniformly from the first pool.length - i entries; with three levels, the draws
			// take indices in [0,3), then [0,2), then [0,1).
			int idx = random.nextInt(pool.length - i);
			levelOrder.add(pool[idx]);
			// Moves the last unused value into the drawn slot, so the first pool.length - 1 - i
			// entries are still undrawn.
			pool[idx] = pool[pool.length - 1 - i];
		}
		// Pads index 0 with a leftover pool value so positions 1 to levelCount hold the shuffled
		// levels, matching level starting at 1.
		levelOrder.add(0, pool[0]);	
	}
	
	public Cell getBoardCell() {
		return board.getCell();
	}
	
	private void confirmExitToMenu() {
        new AlertDialog.Builder(game)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(R.string.app_name)
            .setMessage(R.string.exit_to_menu)
            .setPositiveButton(android.R.string.yes, new OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                	loadLevel(true);
                }
            })
            .setNeutralButton(android.R.string.no, new OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {
                	scoreTracker.resume();
                }
            })
            .setCancelable(false)
            .create()
            .show();        
	}
}
