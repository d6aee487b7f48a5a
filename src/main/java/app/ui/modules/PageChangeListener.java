package app.ui.modules;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.j {
    public final e0.w.c.v_2 userScrolling;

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

    public PageChangeListener(e0.w.c.v_2 userScrolling) {
        this.userScrolling = userScrolling;
    }
}
