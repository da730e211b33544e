// Stand-in for androidx RecyclerView (which can't be had here), written for this app's callers
// only. One child per item, no recycling and no scrolling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private OnItemTouchListener activeListener;
    private boolean skipNextTouch;
    private static final MarginLayoutParams NO_MARGINS = new MarginLayoutParams(0, 0);

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null && adapter.attached == this) adapter.attached = null;
        adapter = newAdapter;
        if (adapter != null) adapter.attached = this;
        rebuild();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    void rebuild() {
        removeAllViews();
        holders.clear();
        Adapter a = adapter;
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            holder.position = i;
            a.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return NO_POSITION;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) return c;
        }
        return null;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) { touchListeners.add(listener); }

    private boolean horizontal() {
        return layoutManager != null && layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = horizontal();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int padX = getPaddingLeft() + getPaddingRight();
        int padY = getPaddingTop() + getPaddingBottom();
        int along = 0, across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            MarginLayoutParams m = margins(lp);
            int marginX = m.leftMargin + m.rightMargin;
            int marginY = m.topMargin + m.bottomMargin;
            child.measure(getChildMeasureSpec(horizontal ? free : widthSpec, padX + marginX, lp.width),
                    getChildMeasureSpec(horizontal ? heightSpec : free, padY + marginY, lp.height));
            int w = child.getMeasuredWidth() + marginX;
            int h = child.getMeasuredHeight() + marginY;
            along += horizontal ? w : h;
            across = Math.max(across, horizontal ? h : w);
        }
        int width = Math.max((horizontal ? along : across) + padX, getSuggestedMinimumWidth());
        int height = Math.max((horizontal ? across : along) + padY, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = horizontal();
        boolean reverse = layoutManager != null && layoutManager.getReverseLayout();
        int x = getPaddingLeft(), y = getPaddingTop();
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            View child = getChildAt(reverse ? count - 1 - k : k);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams m = margins(child.getLayoutParams());
            int left = (horizontal ? x : getPaddingLeft()) + m.leftMargin;
            int top = (horizontal ? getPaddingTop() : y) + m.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (horizontal) x = child.getRight() + m.rightMargin;
            else y = child.getBottom() + m.bottomMargin;
        }
    }

    private static MarginLayoutParams margins(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : NO_MARGINS;
    }

    /** Item layouts inflated against this view keep their layout_margin values. */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private boolean offerToListeners(MotionEvent e) {
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean down = e.getActionMasked() == MotionEvent.ACTION_DOWN;
        if (down) activeListener = null;
        boolean taken = offerToListeners(e);
        // A DOWN taken here comes straight back through onTouchEvent; the listener has seen it.
        skipNextTouch = taken && down;
        return taken;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (skipNextTouch) skipNextTouch = false;
        else if (activeListener != null) activeListener.onTouchEvent(this, e);
        // No child took this gesture, so the listeners still get to look at the rest of it.
        else if (action != MotionEvent.ACTION_DOWN) offerToListeners(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activeListener = null;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            listener.onRequestDisallowInterceptTouchEvent(disallow);
        }
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView attached;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }

        public final void notifyDataSetChanged() {
            if (attached != null) attached.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        public abstract int getOrientation();

        public boolean getReverseLayout() { return false; }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
        void onTouchEvent(RecyclerView rv, MotionEvent e);
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
