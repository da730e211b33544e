// Stand-in for a GPU image-filter library's base filter, written for this app's callers
// (ManualEditActivity). Computes on the CPU; the base filter returns an unchanged copy.
package gc;

import android.graphics.Bitmap;

public class n_2 {
    public n_2() {}

    /** Returns a new ARGB_8888 bitmap of the image's size holding the filtered pixels. */
    public Bitmap apply(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        int[] px = new int[w * h];
        image.getPixels(px, 0, w, 0, 0, w, h);
        px = filter(px, w, h);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Per-pixel work for subclasses; the base filter leaves the pixels unchanged. */
    protected int[] filter(int[] px, int w, int h) {
        return px;
    }
}
