// Stand-in for the text-sticker widget library, written for this app's callers only.
package sticker;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Something drawable placed on a {@link StickerLayer}; its position is the top-left offset.
 */
public abstract class Sticker {

    private float x;
    private float y;

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the content with its top-left corner at (0, 0). */
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        drawContent(canvas);
        canvas.restore();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void offset(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public RectF getBounds() {
        return new RectF(x, y, x + getWidth(), y + getHeight());
    }

    public boolean contains(float px, float py) {
        return px >= x && px <= x + getWidth() && py >= y && py <= y + getHeight();
    }
}
