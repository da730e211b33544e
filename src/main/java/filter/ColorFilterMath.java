/*
 * Builds ColorMatrixColorFilter objects from four slider values: a hue rotation first, then one
 * matrix for contrast, brightness offset and opacity that works on the rotated result.
 */
package filter;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour filters of the main editor's sliders.
 */
public class ColorFilterMath {

    /**
     * shift turns hues by that many degrees, offset adds that many levels of 255 to each colour,
     * scale raises or lowers contrast by that percent around the middle grey, and alpha raises or
     * lowers opacity by that percent; 0 leaves that part as it is.
     */
    public static ColorMatrixColorFilter create(int shift, int offset, int scale, int alpha) {
        ColorMatrix matrix = hueRotation(shift);
        // Example: scale 50 gives contrast 1.5 and translate -63.75 plus offset, so 127.5 maps to
        // 127.5 plus offset and 200 maps to 236.25 plus offset; scale 0 with offset 10 just adds
        // 10.
        float contrast = 1f + scale / 100f;
        float translate = 127.5f * (1f - contrast) + offset;
        // postConcat applies this matrix after the hue rotation; alpha -100 makes the alpha factor
        // 0, which is fully transparent.
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, translate,
                0, contrast, 0, 0, translate,
                0, 0, contrast, 0, translate,
                0, 0, 0, 1f + alpha / 100f, 0}));
        return new ColorMatrixColorFilter(matrix);
    }

    /**
     * Rotates hues about the grey axis, keeping luminance (weights 0.213, 0.715, 0.072).
     */
    public static ColorMatrix hueRotation(float degrees) {
        double radians = Math.toRadians(degrees);
        // At 0 degrees cos is 1 and sin is 0, so the matrix reduces to the identity.
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float r = 0.213f, g = 0.715f, b = 0.072f;
        return new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0});
    }
}
