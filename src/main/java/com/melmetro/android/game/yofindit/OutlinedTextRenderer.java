/*
 * Draws text with a thin outline: four copies in outlineColor, each shifted 1 unit diagonally,
 * then the text itself in textColor.
 */
package com.melmetro.android.game.yofindit;

import android.graphics.Canvas;
import android.graphics.Paint;

class OutlinedTextRenderer
{
    // draws outlined text -- not haloed text but text with thin outlines
    public static void drawOutlinedText (Canvas canvas, Paint paint, String text, float x, float y, int textColor, int outlineColor)
    {
        paint.setColor (outlineColor);

        canvas.drawText (text, x - 1, y + 1, paint);
        canvas.drawText (text, x + 1, y + 1, paint);
        canvas.drawText (text, x - 1, y - 1, paint);
        canvas.drawText (text, x + 1, y - 1, paint);

        // The fill is painted last so it covers the centres of the copies. The caller's paint
        // keeps textColor afterwards.
        paint.setColor (textColor);
        canvas.drawText (text, x, y, paint);
    }
}
