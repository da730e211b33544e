// Stand-in for the image-sticker widget library, written for this app's callers only.
package stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size overlay view that shows one picture, centred at first, which the finger can drag.
 * While in edit a frame is drawn around the picture.
 */
public class StickerView extends View {

    /** Marker callback interface; this stand-in defines no callbacks. */
    public interface OperationListener {
    }

    private static final int FALLBACK_SIZE = 200;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private Drawable picture;
    private OperationListener operationListener;
    private boolean inEdit = true;
    private boolean placed;
    private boolean dragging;
    private float offsetX;
    private float offsetY;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.GRAY);
    }

    public void setImageResource(int resId) {
        picture = getContext().getDrawable(resId);
        placed = false;
        placePicture();
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placePicture();
    }

    /** Centres the picture once the view has a size, shrinking it to half the view if it is too big. */
    private void placePicture() {
        if (picture == null || placed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float w = pictureWidth();
        float h = pictureHeight();
        scale = 1f;
        if (w > getWidth() || h > getHeight()) {
            scale = Math.min(getWidth() / 2f / w, getHeight() / 2f / h);
        }
        offsetX = (getWidth() - w * scale) / 2f;
        offsetY = (getHeight() - h * scale) / 2f;
        placed = true;
    }

    private int pictureWidth() {
        int w = picture.getIntrinsicWidth();
        return w > 0 ? w : FALLBACK_SIZE;
    }

    private int pictureHeight() {
        int h = picture.getIntrinsicHeight();
        return h > 0 ? h : FALLBACK_SIZE;
    }

    private RectF currentBounds() {
        bounds.set(offsetX, offsetY,
                offsetX + pictureWidth() * scale, offsetY + pictureHeight() * scale);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture == null) {
            return;
        }
        placePicture();
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        picture.setBounds(0, 0, pictureWidth(), pictureHeight());
        picture.draw(canvas);
        canvas.restore();
        if (inEdit) {
            canvas.drawRect(currentBounds(), framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (picture == null || !currentBounds().contains(event.getX(), event.getY())) {
                    return false;
                }
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                setInEdit(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                offsetX += event.getX() - lastX;
                offsetY += event.getY() - lastY;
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
}
