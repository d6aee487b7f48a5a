package app.ui.modules;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final kotlin.jvm.internal.Ref.BooleanRef userScrolling;

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // element is true only while the state is 1, ViewPager's dragging state; any other state clears
        // it.
        this.userScrolling.element = state == 1;
    }

    public PageChangeListener(kotlin.jvm.internal.Ref.BooleanRef userScrolling) {
        this.userScrolling = userScrolling;
    }
}
