/*
 * A View that drives the game on the UI thread. run reposts itself every FRAME_TIME ms, ticks the
 * current layer and invalidates the view, and onDraw then draws that layer. start and stop begin
 * and end this chain. setLayer may come from another thread and takes effect through post. The
 * width and height from onSizeChanged go to each new layer, and a black overlay fades out over the
 * given number of frames.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The activity's content: ticks the current layer about 30 times a second on the UI thread, draws
 * it and hands it touches and size changes. Until a layer is set it draws the loading screen.
 */
class GameLoop extends View implements Runnable {
	/**
	 * 33 ms gives about 30 frames a second. The real gap is measured in run as elapsedTime.
	 */
	private static final int FRAME_TIME = 33;
	YoFindit game;
	private Layer layer;
	/**
	 * volatile so that isReady, when called off the UI thread, sees the size set in onSizeChanged.
	 */
	private volatile int width, height;
	private long startTime;
	private long lastFrameTime;
	private float elapsedTime;
	private int fadeFrames;
	private int fadeLeft;
	private Paint paint;
	private String loadingText;

	GameLoop(YoFindit g) {
		super(g);
		game = g;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextAlign(Paint.Align.CENTER);
		loadingText = g.getString(R.string.app_name);
		startTime = SystemClock.uptimeMillis();
		lastFrameTime = startTime;
	}

	public boolean isReady() {
		return width > 0 && height > 0;
	}

	/**
	 * May be called from any thread: the layer gets the view's size and becomes current on the UI
	 * thread, fading in from black over fadeFrames frames.
	 */
	public void setLayer(final Layer newLayer, final int frames) {
		post(new Runnable() {
			public void run() {
				// The size is handed over before the layer becomes current, so its first draw is
				// laid out. Before the view is sized this is 0 by 0, and onSizeChanged corrects it
				// later.
				newLayer.onSizeChanged(width, height);
				layer = newLayer;
				fadeFrames = frames;
				fadeLeft = frames;
				// The settings menu shows once the loading thread has read the preferences.
				game.invalidateOptionsMenu();
				invalidate();
			}
		});
	}

	public void start() {
		// Removing first keeps repeated starts from running two chains at once.
		removeCallbacks(this);
		// Resetting the frame time keeps the first elapsedTime after a pause from including the
		// paused span.
		lastFrameTime = SystemClock.uptimeMillis();
		post(this);
	}

	public void stop() {
		removeCallbacks(this);
	}

	public void run() {
		long now = SystemClock.uptimeMillis();
		elapsedTime = (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		// milliseconds counts from construction, so time spent paused is included.
		if (layer != null)
			layer.onTick((int) (now - startTime), elapsedTime);
		if (fadeLeft > 0)
			fadeLeft--;
		invalidate();
		// The delay comes after the frame's own work, so frames are at least 33 ms apart.
		postDelayed(this, FRAME_TIME);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (layer == null) {
			canvas.drawColor(0xff1a237e);
			paint.setColor(0xffffffff);
			paint.setTextSize(32 * getResources().getDisplayMetrics().density);
			canvas.drawText(loadingText, width / 2f, height / 2f, paint);
			return;
		}
		canvas.drawColor(0xff000000);
		layer.draw(canvas, elapsedTime);
		if (fadeLeft > 0) {
			paint.setColor(0xff000000);
			// The fade is counted in ticks, not draws. Example: 6 frames with 3 left gives alpha
			// 255*3/6 = 127, about half black.
			paint.setAlpha(255 * fadeLeft / fadeFrames);
			canvas.drawRect(0, 0, width, height, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		width = w;
		height = h;
		if (layer != null)
			layer.onSizeChanged(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no layer, touches go unhandled.
		return layer != null && layer.onTouchEvent(event);
	}
}
