// Stand-in for a GPU image-filter library's renderer, written for this app's callers
// (ManualEditActivity). Runs the filter on the CPU.
package gc;

import android.content.Context;
import android.graphics.Bitmap;

public class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** Returns filter.apply(image); a null filter gives a copy of the image. */
    public Bitmap a(Bitmap image, n_2 filter) {
        return (filter != null ? filter : new n_2()).apply(image);
    }
}
