/*
 * Scores one level at a time against a time limit. registerHit and useHint update the level score
 * from timing and hint history. pause and resume shift the timestamps by the paused span so that
 * it doesn't count. finishLevel moves the level score into bankedScore before resetting per-level
 * state, and each hint also moves startTime back 5 s, which shortens the remaining time.
 */
package com.melmetro.android.game.yofindit;

/**
 * Times a level from startTime and scores hits and hint uses. bankedScore holds the banked scores
 * of finished levels.
 */
public class ScoreTracker {
	private long startTime;
	private long lastTouchTime;
	private long pauseStart;
	private long pausedTotal;
	private long lastHitTime;
	private long firstMoveDelay;
	private int moveCount;
	private int hintStreak;
	private int comboMultiplier;
	private int levelScore;
	private int hintsUsed;
	private int moveLimit;
	private int bankedScore;
	private long timeLimit;
	private boolean paused;
	
	ScoreTracker(int moves, long limitMillis) {
		super();
		moveLimit = moves;
		timeLimit = limitMillis;
		bankedScore = 0;
		resetState();
	}
	
	private void resetState() {
		paused = false;
		levelScore = 0;
		startTime = System.currentTimeMillis();
		pauseStart = 0;
		pausedTotal = 0;
		lastHitTime = 0;
		lastTouchTime = 0;
		firstMoveDelay = 0;
		moveCount = 0;
		hintStreak = 0;
		comboMultiplier = 1;
		hintsUsed = 0;
	}
	
	private int computeHitScore(long timeSinceLast) {
		//points for the initial delay before the first click on a level	
		float hitPoints;
		// delayTenths is the first-move delay in tenths of the limit; for example, 12 s of a 60 s
		// limit gives 2 and 120 base points.
		int delayTenths = (int)(firstMoveDelay/((float)timeLimit)*10);
		if (delayTenths <= 1)
			hitPoints = 150;
		else if (delayTenths == 2)
			hitPoints = 120;
		else if (delayTenths == 3)
			hitPoints = 100;
		else if (delayTenths == 4)
			hitPoints = 90;
		else hitPoints = 75;
		// Multiplies by -ln(share of the limit used at this hit), capped at 10; a hit at half the
		// limit gives about 0.69.
		float mod = -1 * (float)Math.log(((float)(lastHitTime - startTime))/timeLimit)  ;
		if (mod >= 10)
			hitPoints *= 10;
		else
			hitPoints *= mod;
		
		//bonus for hitting within a specific number of seconds after the previous hit
		float timeMod = (timeSinceLast/300f);
		// Hits within 300 ms of the previous one raise the combo; a gap of zero (the first hit) or
		// of 300 ms or more resets it to 0.
		if (timeMod > 0 && timeMod < 1)
			comboMultiplier++;
		else
			comboMultiplier = 0;
		if (timeMod > 0) {
				hitPoints *= (float) Math.pow(1 + (0.5/timeMod), 2);
		}
		hitPoints *= (1 + comboMultiplier*comboMultiplier*.5f);
		// Each pair of hints in the current streak adds to a quadratic penalty; hintStreak 4 gives
		// 2 and a factor of 0.6.
		int streakPenalty = hintStreak/2;
		hitPoints *= (1 - streakPenalty * streakPenalty * .1f);
		hitPoints *= (1f/(hintsUsed*hintsUsed + 1));
		//Bonus for a quick first touch
		if (firstMoveDelay < 1000) {
			hitPoints += ((1000-firstMoveDelay) * (1000/(float)firstMoveDelay));
		}
		// Results at or below zero become 10 points.
		if (hitPoints <= 0)
			hitPoints = 10;
		levelScore += (int)hitPoints;
		lastTouchTime = 0;
		hintStreak = 0;
		return (int)hitPoints;
	}
	
	private int applyHintPenalty(long timeSinceLast) {
		// Every third hint in a streak adds 100 to the penalty, up to 400; hintStreak 7 costs 200.
		int penalty = (hintStreak/3) * 100;
		if (penalty > 400)
			penalty = 400;
		levelScore -= penalty;
		startTime -= 5000;
		return 0 - penalty;
	}
	
	public int registerHit() {
		moveCount++;
		long currentTime = System.currentTimeMillis(); 
		if (firstMoveDelay == 0)
			firstMoveDelay = currentTime - startTime;
		long timeSinceLast = 0;
		if (lastHitTime != 0)
			timeSinceLast = currentTime - lastHitTime;
		lastHitTime = currentTime;
		return computeHitScore(timeSinceLast);
	}
	
	public int useHint() {
		long currentTime = System.currentTimeMillis();
		if (firstMoveDelay == 0)
			firstMoveDelay = currentTime - startTime;
		hintStreak++;
		hintsUsed++;
		lastTouchTime = currentTime;	
		return applyHintPenalty(0);
	}
	
	public void resume() {
		// Calling resume without a prior pause restarts the level state instead.
		if (paused) {
			long timePaused = System.currentTimeMillis() - pauseStart;
			pausedTotal += timePaused;
			startTime += timePaused;
			if (lastHitTime > 0)
				lastHitTime += timePaused;
			if (lastTouchTime > 0)
				lastTouchTime += timePaused;
			paused = false;
		}
		else
			resetState();
	}
	
	public void finishLevel() {
		if (moveCount > 0) {
			bankedScore += levelScore;
			
		}
		resetState();
	}
	
	public void reset() {
		bankedScore = 0;
		resetState();
	}
	
	public void pause() {
		paused = true;
		pauseStart = System.currentTimeMillis();
	}
	
	public int getLevelScore() {
		return levelScore;
	}
	
	public int getTotalScore() {
		return bankedScore + levelScore;
	}
	
	public long getRemainingTime() {
		long t = timeLimit - (System.currentTimeMillis() - startTime);
		if (t <= 0)
			return 0;
		else
			return t;
	}
	
	public long getTimeLimit() {
		return timeLimit;
	}
	
	public boolean isTimeUp() {
		if ((timeLimit - (System.currentTimeMillis() - startTime)) <= 0)
			return true;
		else
			return false;
	}
	
	public long getElapsedTime() {
		return System.currentTimeMillis() - startTime;
	}
	
	public boolean isOutOfMoves() {
		if (moveLimit <= moveCount || isTimeUp())
			return true;
		else
			return false;
		
	}
}
