// Stand-in for the text-sticker widget library, written for this app's callers only.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A single line of dark text. Set {@link #text}, then call {@link #refresh()} to re-measure it.
 */
public class TextSticker extends Sticker {

    private static final float TEXT_SIZE = 48f;
    private static final int PADDING = 8;

    public String text = "";

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    private float baseline;

    /** The context is taken for the callers' sake; the size is a fixed 48px. */
    public TextSticker(Context context) {
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(0xFF212121);
        refresh();
    }

    /** Re-measures the text, keeping the sticker's centre where it was. */
    public void refresh() {
        String s = text == null ? "" : text;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = Math.max(metrics.descent - metrics.ascent, TEXT_SIZE);
        int newWidth = (int) Math.ceil(paint.measureText(s)) + 2 * PADDING;
        int newHeight = (int) Math.ceil(textHeight) + 2 * PADDING;
        float centreX = getX() + width / 2f;
        float centreY = getY() + height / 2f;
        width = Math.max(newWidth, (int) TEXT_SIZE);
        height = newHeight;
        baseline = PADDING + (metrics.ascent < 0 ? -metrics.ascent : TEXT_SIZE * 0.8f);
        setPosition(centreX - width / 2f, centreY - height / 2f);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (text != null) {
            canvas.drawText(text, PADDING, baseline, paint);
        }
    }
}
