/*
 * Shows the end-of-level summary as a layer. The constructor decides from level and elapsed time
 * whether the run is over or timed out, builds label/value text pairs, and picks a next-level
 * button (id 1) or a menu button (id 2). onSizeChanged must run before draw, because it sets every
 * position and the slide start. draw then slides the labels and values in from both sides toward
 * the center, and every touch goes to the button and is reported as consumed.
 */
package com.melmetro.android.game.yofindit;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.Vector;

class LevelResultPanel extends Layer {
	private Vector<String> lines;
	private String message;
	private String title;
	private float messageX;
	private float titleX;
	private int titleSize;
	private int lineTop;
	private int centerX;
	private int lineHeight;
	private int panelTop;
	private int slideOffset;
	private Paint paint;
	private boolean allLevelsDone;
	private boolean timedOut;
	private Button button;
	private int panelWidth;
	private int panelBottom;
	YoFindit game;
	private GameConfig config;
	private int textColor;
	private int highlightColor;
	
	LevelResultPanel(YoFindit g, 
			  long elapsedTime,
	          int scoreThisLevel,
	          int scoreSoFar,
	          int level,
	          int tipsLeft) {
		lines = new Vector<String>();
		lineHeight = 18;
		titleSize = 28;
		game = g;
		textColor = 0xffcc0000;
		highlightColor = 0xffffffff;
		config = game.getConfig();
		lineHeight *= config.scale;
		titleSize *= config.scale;
		// level above levelCount means no level is left to play.
		if ((level <= GameConfig.getLevelCount()))
			allLevelsDone = false;
		else
			allLevelsDone = true;
		
		// Reaching the limit exactly counts as timed out.
		if (elapsedTime < config.getTimeLimit())
			timedOut = false;
		else 
			timedOut = true;
		
		buildLines(g, elapsedTime, scoreThisLevel, scoreSoFar, level, tipsLeft);
		if (!allLevelsDone && !timedOut) {
			button = new Button(g, -1, -1, R.drawable.btn_nextlevel);
			button.id = 1;
		} else {
			button = new Button(g, -1, -1, R.drawable.btn_menu);
			button.id = 2;
		}
		button.setClickListener(new ButtonActionListener(this)); 
		game.onLevelResultShown();
	}
	
	private void buildLines(YoFindit g, 
			  long elapsedTime,
	          int scoreThisLevel,
	          int scoreSoFar,
	          int level,
	          int tipsLeft) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(0);
		game = g;
		Resources r = g.getResources();
        
        if (timedOut) {
        	title = r.getString(R.string.timeout_title);
        	message = r.getString(R.string.timeout_msg);
        } 
        else {
        	title = r.getString(R.string.finish_title);
        	message = r.getString(R.string.finish_msg);
        }
		lines.add(r.getString(R.string.time_elapsed));
		// Minutes and seconds of the elapsed time, a duration and not a time of day.
		lines.add(String.format("%02d:%02d", elapsedTime / 60000, elapsedTime / 1000 % 60));
		lines.add(r.getString(R.string.level_score));
		lines.add(String.valueOf(scoreThisLevel));
		lines.add(r.getString(R.string.total_score));
		lines.add(String.valueOf(scoreSoFar));
		// The next-level pair is added only when the button leads to a next level.
		if (!allLevelsDone && !timedOut) { 
			lines.add(r.getString(R.string.next_level));
			lines.add(String.valueOf((level)));
		}
		lines.add(r.getString(R.string.tips_left));
		lines.add(String.valueOf(tipsLeft));
	}

	@Override
	public void draw(Canvas canvas, float elapsedTime) {
		//draw panel background
		paint.setColor(0xc4ffffff);
		canvas.drawRect(0, panelTop - 50, panelWidth, panelBottom, paint);
		paint.setColor(0x80000000);
		canvas.drawRect(20, panelTop + 20, panelWidth - 20, panelBottom - 20, paint);
        button.draw(canvas, elapsedTime);
        paint.setTextSize(titleSize);
        paint.setColor(textColor);
        OutlinedTextRenderer.drawOutlinedText(canvas, paint, title, titleX, panelTop, textColor, highlightColor);
        
		paint.setTextSize(lineHeight);
		//draw the text
		float y = lineTop;
        int size = lines.size();
        // lines alternates label and value, so each step takes one pair: the label ends left of
        // center and the value starts 20 px right of it, both on the same baseline.
        for(int idx = 0; idx < size; idx+=2) {
        	String strItem = lines.get(idx);
        	String strValue = lines.get(idx+1);
            float width = paint.measureText(strItem);
            float x = centerX - width - slideOffset;
            OutlinedTextRenderer.drawOutlinedText(canvas, paint, strItem, x, y, textColor, highlightColor);
            y += lineHeight+10;
            x = centerX + slideOffset+20;
            OutlinedTextRenderer.drawOutlinedText(canvas, paint, strValue, x, y - (lineHeight+10), textColor, highlightColor);
        }
        if (allLevelsDone || timedOut)
        	OutlinedTextRenderer.drawOutlinedText(canvas, paint, message, messageX, y+lineHeight+20, 0xffff0000, highlightColor);
        // Slide the lines in from the sides until they reach their place.
        if (slideOffset > 0) {
        	// Subtracts lineTop*2*elapsedTime, adds 1, truncates and clamps at 0; for example, 540
        	// with lineTop 300 and elapsedTime 0.016 gives 540 - 9.6 + 1 = 531.4, so 531.
        	slideOffset = (int) (slideOffset - lineTop * 2 * elapsedTime + 1);
            if (slideOffset < 0)
            	slideOffset = 0;
        }
	}
	
	@Override
	public void onSizeChanged(int w, int h) {
		paint.setTextSize(lineHeight);
        messageX = (w - paint.measureText(message)) / 2;
        paint.setTextSize(titleSize);
        titleX = (w - paint.measureText(title)) / 2;
		// The title baseline sits at 30% of the height. Setting slideOffset to centerX starts each
		// label at x = -width, fully off the left edge, and each value at w + 20, off the right
		// edge.
		panelTop = (int)(h * 0.3f);
		centerX = (int)(w * 0.5f);
		lineTop = panelTop + 30 + lineHeight;
		slideOffset = centerX;
		button.x = (w - button.width) / 2;
		button.y = h - button.height - 48 * config.scale;
		panelWidth = w;
		// The panel height allows lineHeight for each entry in lines, plus 20.
		panelBottom = panelTop + (lines.size() * lineHeight) + 20;
	}

	@Override
	public void onTick(int milliseconds, float elapsedTime) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		button.onTouchEvent(event);
		return true;
	}

	public void resetButton() {
		if (button != null)
			button.reset();
	}
}
