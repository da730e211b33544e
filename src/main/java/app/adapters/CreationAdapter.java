/*
 * Backs a GridView with a list of strings, each loaded into an ImageView through setImageURI; the
 * main editor fills it with android.resource URIs of its stickers. Item ids are the positions.
 */
package app.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.privevex.cartooneffect.R;

import java.util.List;

/**
 * Grid of pictures: one image per path (a file path or a resource URI).
 */
public class CreationAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<String> paths;

    public CreationAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight back, so item_image must have an ImageView as its root.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = (ImageView) activity.getLayoutInflater().inflate(R.layout.item_image, parent, false);
        }
        // A bare file path parses to a URI without a scheme, which ImageView reads as a path.
        imageView.setImageURI(Uri.parse(paths.get(position)));
        return imageView;
    }
}
