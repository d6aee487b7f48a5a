/*
 * Draws a divider under chosen rows of a RecyclerView and reserves matching space below them. Both
 * getItemOffsets and onDraw ask hasDividerBelow, which passes a row and the position after it to
 * the predicate. Because of this, space is reserved and painted for the same rows.
 */
package app.brands.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final Function2<Integer, Integer, Boolean> shouldDrawDivider;
    /**
     * Reused for every child in onDraw, and each call to getDecoratedBoundsWithMargins overwrites
     * it.
     */
    public Rect bounds;

    public SectionDividerDecoration(Drawable drawable, Function2<? super Integer, ? super Integer, Boolean> predicate) {
        this.divider = drawable;
        this.shouldDrawDivider = (Function2<Integer, Integer, Boolean>) predicate;
        this.bounds = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int right;
        // The canvas state is saved so that restore at the end undoes the clip below.
        canvas.save();
        int left = 0;
        // With clipToPadding on, the divider spans only the padded width and is clipped to the
        // padded area. Otherwise it spans the full width.
        if (recyclerView.getClipToPadding()) {
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            right = recyclerView.getWidth();
        }
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            int index = 0;
            while (true) {
                int nextIndex = index + 1;
                View childAt = recyclerView.getChildAt(index);
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                // Translation is added so the divider moves with a row being animated. The divider
                // fills the bottom of the decorated bounds, which getItemOffsets extended by its
                // height. For example, with bounds.bottom 100 and intrinsic height 2, it is drawn
                // from 98 to 100.
                int bottom = Math.round(childAt.getTranslationY()) + this.bounds.bottom;
                int top = bottom - this.divider.getIntrinsicHeight();
                int position = recyclerView.getChildAdapterPosition(childAt);
                // Children without an adapter position, such as ones being removed, get no
                // divider.
                if (position != RecyclerView.NO_POSITION && hasDividerBelow(recyclerView, position)) {
                    this.divider.setBounds(left, top, right, bottom);
                    this.divider.draw(canvas);
                }
                if (nextIndex >= childCount) {
                    break;
                }
                index = nextIndex;
            }
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            rect.setEmpty();
            return;
        }
        if (hasDividerBelow(recyclerView, position)) {
            // Only the bottom offset is set, equal to the divider's height. When there is no
            // divider, the rect is left untouched.
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        }
    }

    /** Whether the row at position has a divider below it: its space is reserved and drawn. */
    private boolean hasDividerBelow(RecyclerView recyclerView, int position) {
        Integer itemCount;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            itemCount = null;
        } else {
            itemCount = Integer.valueOf(adapter.getItemCount());
        }
        // Without an adapter, lastPosition stays -1, so no position matches it and position + 1 is
        // passed.
        int lastPosition = -1;
        if (itemCount != null) {
            lastPosition = itemCount.intValue() + -1;
        }
        // The last item is compared with itself
        return this.shouldDrawDivider.invoke(Integer.valueOf(position), Integer.valueOf(position == lastPosition ? position : position + 1)).booleanValue();
    }
}
