/*
 * Checks the game's rule objects one at a time: ScoreTracker's hint penalties, clock and banking,
 * ScorePopups' placement and expiry, GamePreferences' tip counting and stored levels, and
 * LevelLayouts' rectangles. Each test builds fresh objects, and the tips test reads saved values
 * back through a second GamePreferences to show they were stored. The native graphics mode makes
 * Paint measure real glyphs, so the popup bounds check works on real text sizes.
 */
package com.melmetro.android.game.yofindit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules that the jobs rest on: scoring, popups, tips and stored levels, and the level layouts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRulesTest {
	@Test
	public void hintPenaltyGrowsEveryThirdMissUpToItsCapAndCostsTime() {
		ScoreTracker tracker = new ScoreTracker(4, 120000);
		// Index i is the (i+1)th hint: the first two cost 0, the third costs -100, the sixth -200,
		// and from the twelfth on it stays at -400.
		int[] penalties = new int[15];
		for (int i = 0; i < penalties.length; i++)
			penalties[i] = tracker.useHint();
		assertEquals(0, penalties[1]);
		assertEquals(-100, penalties[2]);
		assertEquals(-200, penalties[5]);
		assertEquals(-400, penalties[11]);
		assertEquals(-400, penalties[14]);
		// Fifteen hints at 5000 ms each leave at most 45000 of the 120000; "<=" allows for the
		// clock running meanwhile.
		assertTrue(tracker.getRemainingTime() <= 120000 - 15 * 5000);
		// Nine more makes 24 hints, 24 × 5000 = 120000, so the remaining time must stop at zero
		// rather than go negative.
		for (int i = 0; i < 9; i++)
			tracker.useHint();
		assertEquals(0, tracker.getRemainingTime());
		assertTrue(tracker.isTimeUp());
	}

	@Test
	public void levelScoreIsBankedOnlyAfterAHit() {
		ScoreTracker tracker = new ScoreTracker(4, 120000);
		for (int i = 0; i < 3; i++)
			tracker.useHint();
		// Three hint penalties with no hit yet must not lower the total below zero.
		tracker.finishLevel();
		assertEquals(0, tracker.getTotalScore());
		int points = tracker.registerHit();
		assertTrue(points >= 10);
		tracker.finishLevel();
		assertEquals(points, tracker.getTotalScore());
		// finishLevel moves the level score into the total and clears it for the next level.
		assertEquals(0, tracker.getLevelScore());
		tracker.reset();
		assertEquals(0, tracker.getTotalScore());
	}

	@Test
	public void pausedTimeDoesNotCount() throws InterruptedException {
		ScoreTracker tracker = new ScoreTracker(4, 120000);
		tracker.pause();
		Thread.sleep(300);
		tracker.resume();
		// With 300 ms slept while paused, fewer than 200 ms may be counted, which allows for the
		// test's own running time.
		assertTrue(tracker.getRemainingTime() > 119800);
	}

	@Test
	public void popupsSkipZeroStayInsideTheViewAndFadeOut() {
		YoFindit game = Robolectric.buildActivity(YoFindit.class).get();
		ScorePopups popups = new ScorePopups(game);
		popups.onSizeChanged(320, 400);
		List list = ReflectionHelpers.getField(popups, "popupList");
		// A zero score must add no popup.
		popups.addPopup(0, 100, 100);
		assertTrue(list.isEmpty());

		// Anchors on the right and top edges and at the bottom-left corner must be moved so the
		// text, measured at size 20, stays within 320 × 400.
		popups.addPopup(-300, 320, 0);
		popups.addPopup(250, 10, 400);
		Paint paint = new Paint();
		paint.setTextSize(20);
		for (Object o : list) {
			ScorePopup popup = (ScorePopup) o;
			Rect bounds = new Rect();
			paint.getTextBounds(popup.text, 0, popup.text.length(), bounds);
			bounds.offset((int) popup.x, (int) popup.y);
			assertTrue(bounds.top >= 0 && bounds.right <= 320 && bounds.bottom <= 400);
		}
		assertEquals("-300", ((ScorePopup) list.get(0)).text);

		// A tick at 100 keeps both popups; by 200 both must have expired and been removed.
		popups.onTick(100, 1f);
		assertEquals(2, list.size());
		popups.onTick(200, 2f);
		assertTrue(list.isEmpty());
	}

	@Test
	public void tipsAreUsedEndedAndResetAndLastLevelOnlyRises() {
		GamePreferences prefs = new GamePreferences(RuntimeEnvironment.getApplication());
		prefs.loadSettings();
		// useTip(true) starts a tip and takes one from the count; useTip(false) only ends it.
		prefs.useTip(true);
		assertTrue(prefs.tipActive);
		assertEquals(4, prefs.getTipsLeft());
		prefs.useTip(false);
		assertFalse(prefs.tipActive);
		assertEquals(4, prefs.getTipsLeft());
		for (int i = 0; i < 4; i++)
			prefs.useTip(true);
		assertFalse(prefs.hasTipsLeft());
		// After resetTips the count is 5, so the earlier 4 means one was taken; reloading must not
		// bring back an active tip.
		prefs.resetTips();
		assertEquals(5, prefs.getTipsLeft());
		prefs.loadSettings();
		assertFalse(prefs.tipActive);

		prefs.setLevel(7);
		// A lower level replaces level but leaves lastLevel at its highest value, as the fresh
		// reload shows.
		prefs.setLevel(3);
		GamePreferences stored = new GamePreferences(RuntimeEnvironment.getApplication());
		stored.loadSettings();
		assertEquals(3, stored.level);
		assertEquals(7, stored.lastLevel);
	}

	@Test
	public void everyLevelHasEightSeparateItemsInsideThePicture() {
		Rect picture = new Rect(0, 0, Board.PICTURE_WIDTH, Board.PICTURE_HEIGHT);
		for (int level = 1; level <= GameConfig.getLevelCount(); level++) {
			ArrayList<Rect> rects = LevelLayouts.buildLevelRects(level);
			assertEquals(8, rects.size());
			for (int i = 0; i < rects.size(); i++) {
				Rect r = rects.get(i);
				assertTrue(!r.isEmpty() && picture.contains(r));
				// Each pair is compared once; Rect.intersects counts only overlap, so rectangles
				// that just touch still pass.
				for (int j = i + 1; j < rects.size(); j++)
					assertFalse(Rect.intersects(r, rects.get(j)));
			}
		}
		// Level numbers below 1 or above the level count give an empty list.
		assertTrue(LevelLayouts.buildLevelRects(0).isEmpty());
		assertTrue(LevelLayouts.buildLevelRects(GameConfig.getLevelCount() + 1).isEmpty());
	}
}
