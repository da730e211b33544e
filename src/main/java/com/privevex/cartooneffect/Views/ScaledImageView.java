/*
 * An ImageView that sizes itself to its drawable's aspect ratio. When the parent fixes the height,
 * the width follows from it; otherwise the width comes from the width spec and the height is
 * derived.
 */
package com.privevex.cartooneffect.Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ScaledImageView extends ImageView {
    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int measuredWidth;
            int measuredHeight;
            // Example: an exact height of 400 with a 300x200 drawable gives width
            // ceil(400*300/200) = 600. In the other branch, width 500 gives height ceil(333.3) =
            // 334.
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
                measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
                measuredWidth = (int) Math.ceil((float) measuredHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
            } else {
                measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                measuredHeight = (int) Math.ceil((float) measuredWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
            return;
        }
        // With no drawable, the default ImageView measurement applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
