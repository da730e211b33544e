// Stand-in for a GPU image-filter library's two-input filter, written for this app's callers
// (ManualEditActivity). Computes on the CPU: blends the second picture into the image by multiply.
package gc;

import android.graphics.Bitmap;

public class N_2 extends n_2 {
    private Bitmap second;

    public N_2() {}

    /** Stores the second input picture. */
    public void a(Bitmap second) {
        this.second = second;
    }

    @Override
    protected int[] filter(int[] px, int w, int h) {
        if (second == null) return px;
        Bitmap s = second;
        if (s.getWidth() != w || s.getHeight() != h) s = Bitmap.createScaledBitmap(s, w, h, true);
        int[] sp = new int[w * h];
        s.getPixels(sp, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], d = sp[i];
            int r = ((c >> 16) & 0xff) * ((d >> 16) & 0xff) / 255;
            int g = ((c >> 8) & 0xff) * ((d >> 8) & 0xff) / 255;
            int b = (c & 0xff) * (d & 0xff) / 255;
            px[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return px;
    }
}
