/*
 * Call setImage before setFilter, which reads image and puts a new ARGB_8888 result in
 * filteredBitmap; image itself is never written. Brightness is computed once for the whole
 * picture. Each pixel then either turns black, when its edge value passes smoothness, or has each
 * channel snapped to the nearest level, and in both cases keeps its alpha.
 */
package app.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The cartoon effect, computed on the CPU: colours reduced to a few levels per channel, and
 * pixels on a brightness edge (Sobel gradient on a 0..1 scale above the smoothness) painted
 * black.
 */
public class CartoonEngine {
    public Bitmap image;
    public Bitmap filteredBitmap;

    public CartoonEngine(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public void setFilter(EffectParams params) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        // Luma on a 0..1 scale, stored so that each pixel's 3x3 neighbourhood reads precomputed
        // values.
        float[] brightness = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            brightness[i] = (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) / 255f;
        }
        // At least two levels, so that a channel never collapses to one value.
        int levels = Math.max(2, Math.round(params.intensity));
        // Levels are spaced evenly from 0 to 255: intensity 4 gives step 85 and values 0, 85, 170
        // and 255, while intensity 0 or 1 gives only 0 and 255.
        float step = 255f / (levels - 1);
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int p = pixels[i];
                // Edge values are never below 0, so a negative smoothness blackens every pixel.
                if (edge(brightness, width, height, x, y) > params.smoothness) {
                    out[i] = Color.argb(Color.alpha(p), 0, 0, 0);
                } else {
                    out[i] = Color.argb(Color.alpha(p), level(Color.red(p), step), level(Color.green(p), step),
                            level(Color.blue(p), step));
                }
            }
        }
        filteredBitmap = Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getFilteredBitmap() {
        return filteredBitmap;
    }

    public static int level(int value, float step) {
        // Example with step 85: 100/85 is about 1.18, which rounds to 1 and gives 85; 255 maps to
        // 255, so results stay within 0..255.
        return Math.round(Math.round(value / step) * step);
    }

    /**
     * Sobel gradient of the brightness at (x, y), divided by 4 so that a full black-to-white step
     * gives 1; the border repeats its edge pixels.
     */
    public static float edge(float[] b, int width, int height, int x, int y) {
        int left = Math.max(x - 1, 0), right = Math.min(x + 1, width - 1);
        int up = Math.max(y - 1, 0), down = Math.min(y + 1, height - 1);
        float gx = b[up * width + right] + 2 * b[y * width + right] + b[down * width + right]
                - b[up * width + left] - 2 * b[y * width + left] - b[down * width + left];
        float gy = b[down * width + left] + 2 * b[down * width + x] + b[down * width + right]
                - b[up * width + left] - 2 * b[up * width + x] - b[up * width + right];
        return (float) Math.sqrt(gx * gx + gy * gy) / 4f;
    }
}
