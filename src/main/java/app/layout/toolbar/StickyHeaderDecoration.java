/*
 * Draws the header of the current section over the top of a RecyclerView and keeps it pinned while
 * the list scrolls. The header predicate decides which adapter positions are headers. onDrawOver
 * walks back from the first visible child to find one, builds or reuses a bound holder for it, and
 * paints its view directly on the canvas. cachedHeader is the state shared by drawing and touch
 * handling: drawing fills it, a full adapter change or a layout change clears it, and the touch
 * listener reads its bottom edge to swallow taps on the drawn header.
 */
package app.layout.toolbar;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Called with an adapter position and returns true when that position is a header. It runs for
     * every position from the top child back to the header found, so its cost grows with the gap
     * between headers.
     */
    public final Function1<Integer, Boolean> headerPredicate;
    /**
     * The adapter position paired with the holder built for it. Null means nothing is cached, so
     * the next draw creates and binds a fresh holder.
     */
    public Pair<Integer, ? extends RecyclerView.ViewHolder> cachedHeader;

    public StickyHeaderDecoration(RecyclerView recyclerView, Function1<? super Integer, Boolean> isHeaderPredicate) {
        this.headerPredicate = (Function1<Integer, Boolean>) isHeaderPredicate;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // Registered only if an adapter is already set when this decoration is built. Only the
            // full onChanged notification is overridden, so item-range notifications leave the
            // cached header in place.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    StickyHeaderDecoration.this.cachedHeader = null;
                }
            });
        }
        // Any layout change of the list clears the cache, so the next draw remeasures the header
        // against the new size.
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
                Intrinsics.checkNotNullExpressionValue(view, "view");
                StickyHeaderDecoration.this.cachedHeader = null;
            }
        });
        // Consumes touches that land on the drawn sticky header
        RecyclerView.OnItemTouchListener headerTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                boolean intercept = false;
                // Only ACTION_DOWN is tested. Returning true routes the rest of that gesture to
                // this listener, whose handlers do nothing, so items beneath the drawn header
                // never see it.
                if (action == 0) {
                    float y = motionEvent.getY();
                    Pair<Integer, ? extends RecyclerView.ViewHolder> header = StickyHeaderDecoration.this.cachedHeader;
                    View headerView = null;
                    if (header != null) {
                        RecyclerView.ViewHolder holder = header.getSecond();
                        if (holder != null) {
                            headerView = holder.itemView;
                        }
                    }
                    // With no cached header the bottom counts as 0. Example: with a header bottom
                    // of 120, a down at y 80 is intercepted and a down at y 150 passes through.
                    if (y <= (headerView == null ? 0 : headerView.getBottom())) {
                        intercept = true;
                    }
                }
                return intercept;
            }
        };
        recyclerView.addOnItemTouchListener(headerTouchListener);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);
        int childIndex = 0;
        // Index 0 is the topmost laid-out child; with no children nothing is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        int headerPosition = parent.getChildAdapterPosition(topChild);
        // A value of -1 from getChildAdapterPosition stops drawing.
        if (headerPosition == -1) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        View contactChild = null;
        View headerView;
        headerLookup: {
            if (adapter != null) {
                // Walks up from the top child to the nearest header position
                while (!this.headerPredicate.invoke(headerPosition).booleanValue()) {
                    // Example: top child at position 7 with headers at 0 and 5: the predicate is
                    // asked about 7, 6 and 5, and the walk stops at 5. If nothing matches down to
                    // 0, the cache is dropped and nothing is drawn.
                    if (--headerPosition < 0) {
                        headerPosition = -1;
                        this.cachedHeader = null;
                        break;
                    }
                }
                if (headerPosition != -1) {
                    RecyclerView.Adapter typeAdapter = parent.getAdapter();
                    Integer headerViewType;
                    if (typeAdapter == null) {
                        headerViewType = null;
                    } else {
                        headerViewType = typeAdapter.getItemViewType(headerPosition);
                    }
                    if (headerViewType != null) {
                        int currentHeaderViewType = headerViewType;
                        Pair<Integer, ? extends RecyclerView.ViewHolder> cached = this.cachedHeader;
                        Integer cachedPosition;
                        if (cached == null) {
                            cachedPosition = null;
                        } else {
                            cachedPosition = cached.getFirst();
                        }
                        // The cached holder is reused only when both its position and its view
                        // type match the header just found. Otherwise a new holder is built, which
                        // happens each time the top header changes.
                        if (cachedPosition != null && cachedPosition.intValue() == headerPosition) {
                            Pair<Integer, ? extends RecyclerView.ViewHolder> cachedForType = this.cachedHeader;
                            RecyclerView.ViewHolder cachedHolder;
                            Integer cachedViewType;
                            if (cachedForType != null && (cachedHolder = cachedForType.getSecond()) != null) {
                                cachedViewType = cachedHolder.getItemViewType();
                            } else {
                                cachedViewType = null;
                            }
                            if (cachedViewType != null && cachedViewType.intValue() == currentHeaderViewType) {
                                Pair<Integer, ? extends RecyclerView.ViewHolder> reused = this.cachedHeader;
                                if (reused == null) {
                                    headerView = null;
                                    break headerLookup;
                                }
                                RecyclerView.ViewHolder reusedHolder = reused.getSecond();
                                if (reusedHolder == null) {
                                    headerView = null;
                                    break headerLookup;
                                }
                                headerView = reusedHolder.itemView;
                                break headerLookup;
                            }
                        }
                        RecyclerView.Adapter createAdapter = parent.getAdapter();
                        RecyclerView.ViewHolder headerHolder;
                        if (createAdapter == null) {
                            headerHolder = null;
                        } else {
                            // The holder is created and bound here, outside the list's recycling,
                            // and is never added as a child; it exists only to be measured and
                            // painted.
                            headerHolder = createAdapter.createViewHolder(parent, currentHeaderViewType);
                        }
                        if (headerHolder != null) {
                            RecyclerView.Adapter bindAdapter = parent.getAdapter();
                            if (bindAdapter != null) {
                                bindAdapter.onBindViewHolder(headerHolder, headerPosition);
                            }
                            View itemView = headerHolder.itemView;
                            Intrinsics.checkNotNullExpressionValue(itemView, "headerHolder.itemView");
                            // Width is forced to the list width. Height is left unspecified, so a
                            // wrap_content header takes its own height.
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                            int paddingLeft = parent.getPaddingLeft();
                            // getChildMeasureSpec subtracts both paddings and applies the header's
                            // layout params. Example: a list width of 1080 with 16 px padding on
                            // each side and match_parent gives exactly 1048.
                            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                                    parent.getPaddingRight() + paddingLeft, itemView.getLayoutParams().width);
                            int paddingTop = parent.getPaddingTop();
                            itemView.measure(childWidthSpec,
                                    ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                                    parent.getPaddingBottom() + paddingTop, itemView.getLayoutParams().height));
                            // Laid out at the origin, so its bottom equals its measured height.
                            // That edge is both the contact line below and the touch limit in the
                            // listener.
                            itemView.layout(0, 0, itemView.getMeasuredWidth(), itemView.getMeasuredHeight());
                            Integer position = headerPosition;
                            // Caching here is also what gives the touch listener the header's
                            // extent.
                            this.cachedHeader = new Pair<>(position, headerHolder);
                        }
                        if (headerHolder != null) {
                            headerView = headerHolder.itemView;
                        } else {
                            headerView = null;
                        }
                    } else {
                        headerView = null;
                    }
                } else {
                    headerView = null;
                }
            } else {
                headerView = null;
            }
        }
        if (headerView == null) {
            return;
        }
        int contactPoint = headerView.getBottom();
        int childCount = parent.getChildCount();
        // Finds the child that overlaps the bottom edge of the header
        if (childCount > 0) {
            while (true) {
                int nextIndex = childIndex + 1;
                View child = parent.getChildAt(childIndex);
                Rect bounds = new Rect();
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // A child spans the contact line when its top is at or above the line and its
                // bottom is below it. Decorated bounds include margins and decoration insets, and
                // the first child in index order that spans the line wins.
                if (bounds.bottom > contactPoint && bounds.top <= contactPoint) {
                    contactChild = child;
                    break;
                }
                if (nextIndex >= childCount) {
                    break;
                }
                childIndex = nextIndex;
            }
        }
        // If no child reaches the header's bottom edge, for example a list shorter than the
        // header, nothing is drawn.
        if (contactChild == null) {
            return;
        }
        // A following header pushes the current one up
        if (this.headerPredicate.invoke(parent.getChildAdapterPosition(contactChild)).booleanValue()) {
            c.save();
            // Example: with a header height of 100 and the next header's top at 60, the shift is
            // -40, so the drawn header's bottom meets the incoming header's top.
            c.translate(0.0f, contactChild.getTop() - headerView.getHeight());
            headerView.draw(c);
            c.restore();
            return;
        }
        // Otherwise the header is painted pinned at the top of the list.
        c.save();
        c.translate(0.0f, 0.0f);
        headerView.draw(c);
        c.restore();
    }

}
