/*
 * A SeekBar that paints a centered, two-sided track before the standard bar draws its own parts. A
 * gray base line is drawn first. A colored segment then grows right of center when progress is
 * above 50, or left of center when it is below 50. The segment length treats 50 as the midpoint
 * and gives each progress step one hundredth of the view width.
 */
package com.privevex.cartooneffect.Adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import app.res.StyleAttrs;

import app.widget.BaseSeekBar;

import com.privevex.cartooneffect.R;

public class CustomSeekBar extends BaseSeekBar {
    public Paint trackPaint = new Paint();

    public Rect trackRect = new Rect();

    /**
     * Track thickness in pixels. The rect spans trackHeight/2 above and below the vertical center,
     * so 6 gives 3 pixels on each side.
     */
    public int trackHeight = 6;

    public CustomSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs, StyleAttrs.seekBarStyle);
    }

    public CustomSeekBar(final Context context) {
        super(context);
    }

    @Override
    public synchronized void onDraw(final Canvas canvas) {
        // The base track spans the view width minus the thumb offset at each end.
        trackRect.set(
                CustomSeekBar.this.getThumbOffset() + 0,
                CustomSeekBar.this.getHeight() / 2 - trackHeight / 2,
                CustomSeekBar.this.getWidth() - CustomSeekBar.this.getThumbOffset(),
                CustomSeekBar.this.getHeight() / 2 + trackHeight / 2);
        trackPaint.setColor(Color.GRAY);
        canvas.drawRect(trackRect, trackPaint);

        if ((CustomSeekBar.this.getProgress() > 50)) {

            // width/100 is integer division. With width 1080 each step is 10 px, so progress 80
            // paints from x 540 to 840.
            trackRect.set(
                    CustomSeekBar.this.getWidth() / 2,
                    CustomSeekBar.this.getHeight() / 2 - trackHeight / 2,
                    CustomSeekBar.this.getWidth() / 2 + (CustomSeekBar.this.getProgress() - 50) * (CustomSeekBar.this.getWidth() / 100),
                    CustomSeekBar.this.getHeight() / 2 + trackHeight / 2);
            trackPaint.setColor(getResources().getColor(R.color.sb_value_greater));
            canvas.drawRect(trackRect, trackPaint);

        }
        if ((CustomSeekBar.this.getProgress() < 50)) {

            trackRect.set(
                    CustomSeekBar.this.getWidth() / 2 - ((50 - CustomSeekBar.this.getProgress()) * (CustomSeekBar.this.getWidth() / 100)),
                    CustomSeekBar.this.getHeight() / 2 - trackHeight / 2,
                    CustomSeekBar.this.getWidth() / 2,
                    CustomSeekBar.this.getHeight() / 2 + trackHeight / 2);
            trackPaint.setColor(getResources().getColor(R.color.sb_value_gies));
            canvas.drawRect(trackRect, trackPaint);
        }
        // Called last so the bar's own drawables paint over these rectangles. Progress of exactly
        // 50 leaves only the gray line.
        super.onDraw(canvas);
    }
}
