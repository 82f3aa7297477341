/*
 * The menu layer, which draws the title and a vertical stack of buttons. onSizeChanged lays them
 * out, and every touch goes to every button. The Play button has id 1, and its clicks go through a
 * ButtonClickAdapter built with this scene. Back opens a yes/no dialog whose yes answer goes to a
 * FinishActivityListener.
 */
package com.melmetro.android.game.yofindit;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Vector;

/**
 * The menu: the game's title and the Play button. Back asks whether to quit.
 */
class GameScene extends Layer {
	YoFindit game;
	Vector<Button> buttons;
	private Paint paint;
	private String title;
	private float titleX, titleY;

	GameScene(Context context) {
		game = (YoFindit) context;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xffffffff);
		paint.setTextAlign(Paint.Align.CENTER);
		// The title size follows display density.
		paint.setTextSize(36 * game.getConfig().scale);
		title = context.getString(R.string.app_name);
		buttons = new Vector<Button>();
		Button play = new Button(game, 0, 0, R.drawable.btn_play);
		play.id = 1;
		play.setClickListener(new ButtonClickAdapter(this));
		buttons.add(play);
	}

	@Override
	public void draw(Canvas canvas, float elapsedTime) {
		canvas.drawColor(0xff1a237e);
		canvas.drawText(title, titleX, titleY, paint);
		// The size is read once; the list does not change while drawing.
		for (int idx = 0, size = buttons.size(); idx < size; idx++)
			buttons.get(idx).draw(canvas, elapsedTime);
	}

	@Override
	public void onTick(int milliseconds, float elapsedTime) {
	}

	/**
	 * The title sits at a third of the height and the buttons are stacked in the middle below it.
	 */
	@Override
	public void onSizeChanged(int w, int h) {
		titleX = w / 2f;
		titleY = h / 3f;
		float y = h / 2f;
		for (int idx = 0, size = buttons.size(); idx < size; idx++) {
			Button button = buttons.get(idx);
			// Centred with integer division: w 721 and width 200 give x 260.
			button.x = (w - button.width) / 2;
			button.y = y;
			// Each next button sits 1.5 heights lower, leaving half a height between buttons.
			y += button.height * 1.5f;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean taken = false;
		for (int idx = 0, size = buttons.size(); idx < size; idx++)
			taken |= buttons.get(idx).onTouchEvent(event);
		return taken;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(game)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.app_name)
				.setMessage(R.string.quit)
				.setPositiveButton(android.R.string.yes, new FinishActivityListener(game, game))
				.setNegativeButton(android.R.string.no, new EmptyDialogListener(game))
				.show();
			// Returning true stops YoFindit from passing back to the default activity handling.
			return true;
		}
		return false;
	}
}
