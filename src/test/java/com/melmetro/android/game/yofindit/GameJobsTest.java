/*
 * Robolectric tests that drive the whole game through the activity, as a player would. start
 * builds the activity, waits for loading and idles the main looper so posted layer changes and
 * loop frames run. touch sends a press and a release through the GameLoop view, and helpers aim at
 * an item's centre, at a point with no item, or at a button's centre. Private state such as the
 * sound pool, popups and result panel is read by reflection. Sounds come from the shadow
 * SoundPool, vibration from the shadow Vibrator, and drawing from a Canvas that records what it
 * draws.
 */
package com.melmetro.android.game.yofindit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's jobs, each started from YoFindit as the program joins its parts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	private YoFindit game;

	private void idle(long ms) {
		// Advances the main looper's clock, so the game loop's posted frames run as if the time
		// had passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Loading runs on its own thread, so this waits in real time while running main-looper tasks
	 * every 20 ms until game.loadingThread is null.
	 */
	private void start() throws InterruptedException {
		game = Robolectric.buildActivity(YoFindit.class).setup().get();
		while (game.loadingThread != null) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The extra 100 ms lets the posted setLayer and a few frames run.
		idle(100);
	}

	private GameView play() throws InterruptedException {
		start();
		press(game.gameScene.buttons.get(0));
		// Pressing Play replaces currentLayer with the new GameView.
		return (GameView) game.currentLayer;
	}

	private void touch(float x, float y) {
		// A press and a release at the same point; Button needs both for a click, and Board acts
		// on the press.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
			game.gameLoop.dispatchTouchEvent(event);
			event.recycle();
		}
		// 40 ms of looper time lets at least one frame tick after the touch.
		idle(40);
	}

	private void press(Button button) {
		touch(button.x + button.width / 2f, button.y + button.height / 2f);
	}

	/** Draws one frame of the loop, as the screen would. */
	private void frame() {
		// Draws into a bitmap the size of the loop view, then lets the loop tick.
		game.gameLoop.draw(new Canvas(Bitmap.createBitmap(game.gameLoop.getWidth(),
				game.gameLoop.getHeight(), Bitmap.Config.ARGB_8888)));
		idle(40);
	}

	private void touchItem(GameView view, int item) {
		Rect r = view.getBoardCell().rects.get(item);
		// Same scale as Board, so the item's centre in picture pixels maps to its screen point.
		float scale = view.width / (float) Board.PICTURE_WIDTH;
		touch(r.exactCenterX() * scale, r.exactCenterY() * scale);
	}

	private void miss(GameView view) {
		float scale = view.width / (float) Board.PICTURE_WIDTH;
		// Scans the picture every 4 pixels and touches only the first point that no item covers.
		for (int y = 0; y < Board.PICTURE_HEIGHT; y += 4) {
			for (int x = 0; x < Board.PICTURE_WIDTH; x += 4) {
				if (view.getBoardCell().findItem(x, y) < 0) {
					touch(x * scale, y * scale);
					return;
				}
			}
		}
	}

	private void findAll(GameView view) {
		// Touches items 0 to 7, all eight items a level holds in these tests.
		for (int i = 0; i < 8; i++)
			touchItem(view, i);
	}

	private Button panelButton(GameView view) {
		return ReflectionHelpers.getField(view.resultPanel, "button");
	}

	private ShadowSoundPool sounds() {
		SoundPool pool = ReflectionHelpers.getField(game.soundPlayer, "soundPool");
		return shadowOf(pool);
	}

	private int popupCount(GameView view) {
		return ((List) ReflectionHelpers.getField(view.popups, "popupList")).size();
	}

	private void back() {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(40);
	}

	private void answer(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle(40);
	}

	private boolean vibrating() {
		return shadowOf(game.getApplicationContext().getSystemService(Vibrator.class)).isVibrating();
	}

	@Test
	public void startShowsLoadingScreenThenMenu() throws InterruptedException {
		long began = System.currentTimeMillis();
		start();
		// Expects loading to take at least 3 seconds of real time before the menu is current.
		assertTrue(System.currentTimeMillis() - began >= 3000);
		assertSame(game.gameScene, game.currentLayer);
		assertEquals(1, game.gameScene.buttons.get(0).id);
	}

	@Test
	public void playStartsNewGameAtFirstLevel() throws InterruptedException {
		GameView view = play();
		assertEquals(0, view.scoreTracker.getTotalScore());
		assertEquals(1, view.level);
		assertEquals(0, game.preferences.totalScore);
		// The level kept in preferences is a valid level number from 1 to 25, while the view
		// starts at level 1.
		assertTrue(game.preferences.level >= 1 && game.preferences.level <= 25);
		assertEquals(Board.PICTURE_WIDTH, view.getBoardCell().picture.getWidth());
		assertEquals(8, view.itemBar.remaining.size());
		assertTrue(sounds().wasResourcePlayed(R.raw.sound_startlevel));
	}

	@Test
	public void hitMarksItemOnceAndScores() throws InterruptedException {
		GameView view = play();
		touchItem(view, 3);
		int score = view.scoreTracker.getLevelScore();
		assertTrue(view.getBoardCell().found[3]);
		assertFalse(view.itemBar.remaining.contains(3));
		assertEquals(1, popupCount(view));
		assertTrue(sounds().wasResourcePlayed(R.raw.sound_good));

		// The second touch on item 3 must not score, sound or change the remaining count.
		sounds().clearPlayed();
		touchItem(view, 3);
		assertEquals(score, view.scoreTracker.getLevelScore());
		assertEquals(7, view.itemBar.remaining.size());
		assertFalse(sounds().wasResourcePlayed(R.raw.sound_good));

		// A second hit soon after the first grows the combo.
		Thread.sleep(50);
		touchItem(view, 4);
		// Only 50 ms after the last hit, so the multiplier has risen to 1.
		assertEquals(1, (int) ReflectionHelpers.getField(view.scoreTracker, "comboMultiplier"));
	}

	@Test
	public void missCostsTimeAndPenaltyFromThirdInARow() throws InterruptedException {
		GameView view = play();
		miss(view);
		// At most 115000 ms left after one miss means it cost at least 5 seconds of the 120000.
		assertTrue(view.scoreTracker.getRemainingTime() <= 115000);
		assertTrue(sounds().wasResourcePlayed(R.raw.sound_wrong));
		assertTrue(vibrating());
		// A single miss shows no popup.
		assertEquals(0, popupCount(view));
		miss(view);
		miss(view);
		// The third miss in a row costs 100 points and shows the one popup.
		assertEquals(-100, view.scoreTracker.getLevelScore());
		assertEquals(1, popupCount(view));
	}

	@Test
	public void levelWonShowsPanelThenNextLevel() throws InterruptedException {
		GameView view = play();
		Cell first = view.getBoardCell();
		TimeZone zone = TimeZone.getDefault();
		// A zone with a half-hour offset, restored in finally, so the time line's 00: check runs
		// under a zone other than the machine's.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
		try {
			findAll(view);
		} finally {
			TimeZone.setDefault(zone);
		}
		assertTrue(sounds().wasResourcePlayed(R.raw.sound_levelwon));
		assertEquals(1, panelButton(view).id);
		assertTrue(((String) ((List) ReflectionHelpers.getField(view.resultPanel, "lines")).get(1)).startsWith("00:"));
		// The stored level becomes the third entry of the view's level order.
		assertEquals((int) view.levelOrder.get(2), game.preferences.level);
		assertEquals(view.scoreTracker.getTotalScore(), game.preferences.totalScore);

		press(panelButton(view));
		// Dismissing the panel takes effect on the next frame; then the panel is gone and a fresh
		// level with 8 items is loaded.
		frame();
		assertNull(view.resultPanel);
		assertNotSame(first, view.getBoardCell());
		assertEquals(8, view.itemBar.remaining.size());
	}

	@Test
	public void timeUpReturnsToMenuAfterOneHurryUp() throws InterruptedException {
		GameView view = play();
		// At five seconds a miss, 22 misses leave 10000 of the 120000 ms, the point where ItemBar
		// plays hurry-up.
		for (int i = 0; i < 22; i++)
			miss(view);
		assertTrue(sounds().wasResourcePlayed(R.raw.sound_hurryup));
		sounds().clearPlayed();
		miss(view);
		miss(view);
		// Two more misses use the rest, and 1100 ms of ticks let the level end without a second
		// hurry-up.
		idle(1100);
		assertFalse(sounds().wasResourcePlayed(R.raw.sound_hurryup));
		assertEquals(game.getString(R.string.timeout_title), ReflectionHelpers.getField(view.resultPanel, "title"));
		assertEquals(2, panelButton(view).id);

		press(panelButton(view));
		assertSame(game.gameScene, game.currentLayer);
		press(game.gameScene.buttons.get(0));
		assertNotSame(view, game.currentLayer);
		// Playing again from the menu builds a new view with the score at zero.
		assertEquals(0, ((GameView) game.currentLayer).scoreTracker.getTotalScore());
	}

	@Test
	public void allLevelsDoneReturnsToMenu() throws InterruptedException {
		GameView view = play();
		// Levels 1 to 24 are won and dismissed, so the final findAll wins level 25, the last of
		// GameConfig's count.
		for (int level = 1; level < 25; level++) {
			findAll(view);
			press(panelButton(view));
			frame();
		}
		findAll(view);
		assertEquals(game.getString(R.string.finish_msg), ReflectionHelpers.getField(view.resultPanel, "message"));
		assertEquals(2, panelButton(view).id);
		press(panelButton(view));
		assertSame(game.gameScene, game.currentLayer);
	}

	@Test
	public void backInLevelAsksThenResumesOrRestarts() throws InterruptedException {
		GameView view = play();
		touchItem(view, 0);
		long left = view.scoreTracker.getRemainingTime();
		back();
		// Real time passes while the dialog is up. Under 400 ms lost after 500 ms waiting shows
		// that the level clock stopped during the dialog.
		Thread.sleep(500);
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(left - view.scoreTracker.getRemainingTime() < 400);

		back();
		// Yes restarts within the same view: score zero and all 8 items back.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertSame(view, game.currentLayer);
		assertEquals(0, view.scoreTracker.getTotalScore());
		assertEquals(8, view.itemBar.remaining.size());
	}

	@Test
	public void backInMenuAsksToQuit() throws InterruptedException {
		start();
		back();
		// No keeps the menu current and the activity running.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		assertSame(game.gameScene, game.currentLayer);
		back();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	/** What a layer writes, and where it draws rectangles, in one frame. */
	private List<String> drawn(Layer layer) {
		final List<String> out = new ArrayList<>();
		// The Canvas subclass records each text drawn, and the truncated top-left corner of each
		// float rectangle, instead of drawing them.
		layer.draw(new Canvas(Bitmap.createBitmap(game.gameLoop.getWidth(), game.gameLoop.getHeight(),
				Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				out.add(text);
			}

			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				out.add((int) left + "," + (int) top);
			}
		}, 0);
		return out;
	}

	private String outline(GameView view, int item) {
		Rect r = view.getBoardCell().rects.get(item);
		float scale = view.width / (float) Board.PICTURE_WIDTH;
		// Truncates the same way as Board's scaled drawRect coordinates after drawn records them,
		// so the strings match.
		return (int) (r.left * scale) + "," + (int) (r.top * scale);
	}

	@Test
	public void tipOutlinesNextItemUntilFound() throws InterruptedException {
		GameView view = play();
		touchItem(view, 0);
		// With item 0 found and no tip, item 1 has no outline.
		assertFalse(drawn(view.board).contains(outline(view, 1)));
		press(view.itemBar.tipButton);
		assertTrue(drawn(view.board).contains(outline(view, 1)));
		// One press uses a tip and shows "4"; the restart check below shows a game starts with 5.
		assertTrue(drawn(view.itemBar).contains("4"));
		touchItem(view, 2);
		assertTrue(game.preferences.tipActive);
		// Finding another item keeps the tip; finding item 1, the tipped one, ends it.
		touchItem(view, 1);
		assertFalse(game.preferences.tipActive);

		for (int i = 0; i < 4; i++)
			press(view.itemBar.tipButton);
		touchItem(view, 3);
		// With no tips left, the press does not start a tip.
		press(view.itemBar.tipButton);
		assertFalse(game.preferences.tipActive);
		assertEquals(0, game.preferences.getTipsLeft());

		back();
		answer(DialogInterface.BUTTON_POSITIVE);
		// Restarting resets the tips to 5.
		assertEquals(5, game.preferences.getTipsLeft());
	}

	private boolean showsSeconds(GameView view) {
		long seconds = (view.scoreTracker.getRemainingTime() + 999) / 1000;
		List<String> texts = drawn(view.itemBar);
		// The clock may tick between reading the time and drawing, so the next lower second is
		// also accepted.
		return texts.contains(String.valueOf(seconds)) || texts.contains(String.valueOf(seconds - 1));
	}

	private boolean fullscreen() {
		return (game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	private void toggleSettings() {
		Menu menu = shadowOf(game).getOptionsMenu();
		// Each call flips one of the four settings, by the ids YoFindit gives them.
		for (int id = 1; id <= 4; id++)
			game.onOptionsItemSelected(menu.findItem(id));
	}

	/** Toggles all four settings, then checks that each has taken effect. */
	private void toggleSettingsAndCheck(GameView view, boolean nowOn) {
		toggleSettings();
		// Show time and fullscreen follow the opposite of nowOn because both start off while sound
		// and vibrate start on.
		assertEquals(!nowOn, showsSeconds(view));
		assertEquals(!nowOn, fullscreen());
		miss(view);
		assertEquals(nowOn, sounds().wasResourcePlayed(R.raw.sound_wrong));
		assertEquals(nowOn, vibrating());
	}

	@Test
	public void settingsToggleAndTakeEffect() throws InterruptedException {
		GameView view = play();
		assertTrue(shadowOf(game).getOptionsMenu().findItem(1).isChecked());
		assertFalse(showsSeconds(view));

		toggleSettingsAndCheck(view, false);
		toggleSettingsAndCheck(view, true);

		toggleSettings();
		// A new activity built from stored settings must keep the last toggles: fullscreen on and
		// sound off.
		start();
		assertTrue(fullscreen());
		assertFalse(shadowOf(game).getOptionsMenu().findItem(1).isChecked());
	}
}
