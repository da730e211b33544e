/*
 * Aliases the platform seek bar style attribute for use as a defStyle argument.
 */
package app.res;

/**
 * Style attributes that the custom views pass to their bases.
 */
public class StyleAttrs {
    public static final int seekBarStyle = android.R.attr.seekBarStyle;
}
