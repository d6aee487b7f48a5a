package app.ui.modules;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.j {
    public final kotlin.jvm.internal.Ref.BooleanRef userScrolling;

    @Override
    public final void d(int position) {
    }

    @Override
    public final void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void c(int state) {
        // m is true only while the state is 1, ViewPager's dragging state; any other state clears
        // it.
        this.userScrolling.m = state == 1;
    }

    public PageChangeListener(kotlin.jvm.internal.Ref.BooleanRef userScrolling) {
        this.userScrolling = userScrolling;
    }
}
