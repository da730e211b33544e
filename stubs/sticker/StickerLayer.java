// Stand-in for the text-sticker widget library, written for this app's callers only.
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers and lets the finger drag them. A frame marks the current sticker unless hidden.
 */
public class StickerLayer extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker currentSticker;
    private boolean selectionHidden;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public StickerLayer(Context context) {
        this(context, null);
    }

    public StickerLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.GRAY);
    }

    /** Adds the sticker centred in the layer and makes it the current one. */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        centre(sticker);
        currentSticker = sticker;
        selectionHidden = false;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setSelectionHidden(boolean hidden) {
        selectionHidden = hidden;
        invalidate();
    }

    private void centre(Sticker sticker) {
        sticker.setPosition((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            // Stickers added before the first layout were centred on a zero-size layer.
            for (Sticker sticker : stickers) {
                centre(sticker);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !selectionHidden) {
            canvas.drawRect(currentSticker.getBounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker hit = findStickerAt(event.getX(), event.getY());
                if (hit == null) {
                    return false;
                }
                currentSticker = hit;
                selectionHidden = false;
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                currentSticker.offset(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                return dragging;
        }
    }

    /** Returns the topmost sticker under the point, or null. */
    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
