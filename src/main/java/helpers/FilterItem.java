/*
 * Immutable pair read by FilterAdapter: name sets the label text and drawable sets the thumbnail
 * resource.
 */
package helpers;

/**
 * One entry of the filter strip: its name and its thumbnail.
 */
public class FilterItem {
    public final String name;
    public final int drawable;

    public FilterItem(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }
}
