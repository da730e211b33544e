/*
 * Hands each of the three standard view constructors straight to SeekBar, so a subclass can be
 * built in code or inflated from XML, with or without a default style.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar base of CustomSeekBar.
 */
public class BaseSeekBar extends SeekBar {

    public BaseSeekBar(Context context) {
        super(context);
    }

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
