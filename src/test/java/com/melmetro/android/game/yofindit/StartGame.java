/*
 * Runs the game the way a host would, with Robolectric standing in for the device, and saves what
 * the screen shows. The main looper is idled until loading finishes, then run for one more second
 * before the game loop view is drawn into a bitmap of its own size and written out as a PNG.
 */
package com.melmetro.android.game.yofindit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the README gives it: `mvn -q test -Dtest=StartGame`. Surefire's patterns skip this
 * class in `mvn test`. It plays the host's part: starts YoFindit, waits for the loading to end,
 * idles the loop a moment, writes the screen to target/screen.png and prints which layer shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {
	@Test
	public void start() throws Exception {
		YoFindit game = Robolectric.buildActivity(YoFindit.class).setup().get();
		// loadingThread becomes null only after main-thread work runs, so each pass idles the
		// looper and then sleeps 20 ms to let the loader go on.
		while (game.loadingThread != null) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// idleFor moves the looper's clock forward one second, so delayed posts such as animation
		// frames run before the capture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Bitmap screen = Bitmap.createBitmap(game.gameLoop.getWidth(), game.gameLoop.getHeight(),
				Bitmap.Config.ARGB_8888);
		game.gameLoop.draw(new Canvas(screen));
		// mkdirs makes sure target exists, since FileOutputStream does not create folders.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing: " + game.currentLayer.getClass().getSimpleName()
				+ " (" + screen.getWidth() + "x" + screen.getHeight() + ") in target/screen.png");
	}
}
