/*
 * Lifts an AppBarLayout by 4 dp while the content under it is scrolled away from the top, and
 * drops it to zero at the top. Each bind method registers a scroll listener on one kind of content
 * view that resets the elevation on every scroll event.
 */
package app.ui.module.scroll;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import app.ui.DimensionUtils;

public final class AppBarScrollElevation {
    public static final void bindRecyclerView(AppBarLayout appBarLayout, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int i, int i2) {
                Intrinsics.checkNotNullParameter(view, "recyclerView");
                // computeVerticalScrollOffset is the distance from the top, so any offset above
                // zero lifts the bar. addOnScrollListener adds to the listeners already
                // registered.
                appBarLayout.setElevation(view.computeVerticalScrollOffset() > 0 ? DimensionUtils.dpToPx(4.0f) : 0.0f);
            }
        });
    }

    public static final void bindScrollView(AppBarLayout appBarLayout, ScrollView scrollView) {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                // i2 is the new vertical scroll position. setOnScrollChangeListener replaces any
                // earlier listener, so only the last binding on a view stays active.
                appBarLayout.setElevation(i2 > 0 ? DimensionUtils.dpToPx(4.0f) : 0.0f);
            }
        });
    }

    public static final void bindWebView(AppBarLayout appBarLayout, WebView webView) {
        webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
                Intrinsics.checkNotNullParameter(view, "$noName_0");
                appBarLayout.setElevation(i2 > 0 ? DimensionUtils.dpToPx(4.0f) : 0.0f);
            }
        });
    }
}
