/*
 * Links taps on the filter strip to ManualEditActivity. It reads the tapped item's name and picks
 * a texture name for it, builds an N_2 filter through one of the activity's two factory methods,
 * and sends the result of overlayHelper.a to the preview.
 */
package helpers;

import android.view.View;

import com.privevex.cartooneffect.manual.ManualEditActivity;

import gc.N_2;
import gc.n_2;

/**
 * Puts the tapped filter on the unfiltered picture and shows the result in the preview. Pencil,
 * Drawing, Crayon and Old-Paper blend a texture; the others blend the picture itself.
 */
public class FilterClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final ManualEditActivity activity;

    public FilterClickListener(ManualEditActivity manualEditActivity) {
        this.activity = manualEditActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        String texture = textureOf(activity.filterItems.get(position).name);
        n_2 filter;
        if (texture != null) {
            // textureName is stored before createFilter is called, so it is in place when the
            // filter is built.
            activity.textureName = texture;
            filter = activity.createFilter(activity, N_2.class);
        } else {
            filter = activity.createFilterWithBitmap(activity, N_2.class);
        }
        activity.previewImageView.setImageBitmap(activity.overlayHelper.a(activity.currentBitmap, filter));
    }

    /**
     * The texture that a filter takes, or null for one that takes none.
     */
    public static String textureOf(String filterName) {
        // Names must match exactly, case included, so "pencil" gets null; a null name throws
        // NullPointerException from the string switch.
        switch (filterName) {
            case "Pencil":
                return "White";
            case "Drawing":
                return "Black";
            case "Crayon":
                return "Wall";
            case "Old-Paper":
                return "Old";
            default:
                return null;
        }
    }
}
