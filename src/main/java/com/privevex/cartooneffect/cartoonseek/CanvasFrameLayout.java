/*
 * A FrameLayout subclass with no added behavior. The constructor taking an Activity and an int
 * ignores both and builds the layout from the context alone.
 */
package com.privevex.cartooneffect.cartoonseek;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CanvasFrameLayout extends FrameLayout {

    public CanvasFrameLayout(Context context, Activity activity, int n) {
        super(context);
    }


    public CanvasFrameLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public CanvasFrameLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }


}
