// Stand-in for androidx RecyclerView (which can't be had here), written for this app's callers
// only. It just holds the orientation the stand-in RecyclerView lays its children out in.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public int getOrientation() { return orientation; }

    @Override
    public boolean getReverseLayout() { return reverseLayout; }
}
