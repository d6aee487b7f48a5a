/*
 * An image carousel module that shows either a swipeable ViewPager or a horizontal RecyclerView,
 * both filled from the same ImageCarouselImageConfig list. setup applies an optional height and
 * height ratio, then chooses the ViewPager when layoutType is "paging" and the RecyclerView
 * otherwise. buildImageConfigs pairs each image URL with the link at the same position. In paging
 * mode with autoScroll and a BaseActivity set, a five-second timer advances pages.
 * PageChangeListener pauses that timer while the user drags, and the timer's subscription is added
 * to the activity's destroy disposable.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lebs.android.R;
import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ImageCarouselView extends FrameLayout implements VisibleModule {

    public BaseActivity baseActivity;

    /**
     * The attrs argument is not passed on; super always receives null for it.
     */
    public ImageCarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask reset the style arguments to 0.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        View.inflate(getContext(), R.layout.view_v_image_carousel, this);

        // Without a component nothing is injected, so baseActivity stays null unless set later,
        // which turns auto-scroll off.
        AppComponent component = CategoryMenuKt.getProductContext(this);
        if (component != null) {
            component.injectImageCarouselView(this);
        }
    }

    private void setupAsRecyclerView(final ModuleConfig moduleConfig) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Only the chosen container is made visible.
        recyclerView.setVisibility(View.VISIBLE);
        ImageCarouselAdapter imageCarouselAdapter = new ImageCarouselAdapter();
        ((RecyclerView)findViewById(R.id.recyclerView)).setAdapter(imageCarouselAdapter);
        ((RecyclerView)findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(findViewById(R.id.recyclerView).getContext(), RecyclerView.HORIZONTAL, false));
        AttributesConfig attributes = moduleConfig.attributes;
        List<ImageCarouselImageConfig> imageConfigs = buildImageConfigs(moduleConfig);
        Integer horizontalPadding = attributes.horizontalPadding;

        // Padding defaults to 8dp when not configured, and the same value is used on both sides.
        int horizontalPaddingPx = DimensionUtils.dpToPx(horizontalPadding == null ? 8 : horizontalPadding.intValue());
        (findViewById(R.id.recyclerView)).setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, 0);

        //Supply the adapter with the data
        imageCarouselAdapter.images = imageConfigs;
        // Needed because the list is assigned after the adapter was attached with its empty list.
        imageCarouselAdapter.notifyDataSetChanged();
    }

    private void setupAsViewPager(final ModuleConfig moduleConfig) {
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setVisibility(View.VISIBLE);

        final ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this.getContext());
        // The images are in place before the adapter is attached, so the pager sees the full list
        // at once.
        pagerAdapter.images = buildImageConfigs(moduleConfig);
        pagerAdapter.notifyDataSetChanged();

        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(pagerAdapter);

        // Auto-scroll needs a BaseActivity because the timer's subscription is kept in that
        // activity's disposable.
        if (moduleConfig.attributes.autoScroll && this.getBaseActivity() != null) {
            // One shared flag: the page listener writes it and the timer reads it.
            final kotlin.jvm.internal.Ref.BooleanRef userScrolling = new kotlin.jvm.internal.Ref.BooleanRef();

            ((ViewPager) findViewById(R.id.viewPager)).addOnPageChangeListener(new PageChangeListener(userScrolling));

            // Observable.interval first emits after five seconds, then every five seconds.
            io.reactivex.disposables.Disposable pageSwitchTimer = IoMainSchedulers.applyIoObserveMain(io.reactivex.Observable.interval(5L, TimeUnit.SECONDS)).subscribe(new io.reactivex.functions.Consumer() {

                @Override
                public void accept(Object tick) {
                    // Wraps to the first page after the last, for example with 3 pages current
                    // item 2 gives 0 and item 0 gives 1.
                    final int nextPage = ((ViewPager) findViewById(R.id.viewPager)).getCurrentItem() >= pagerAdapter.getCount() - 1 ? 0 : ((ViewPager) findViewById(R.id.viewPager)).getCurrentItem() + 1;
                    // A tick that arrives while the user is dragging is skipped rather than
                    // fighting the gesture.
                    if (!userScrolling.element) {
                        ((ViewPager) findViewById(R.id.viewPager)).setCurrentItem(nextPage, true);
                    }

                }
            }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            io.reactivex.disposables.CompositeDisposable disposables = this.getBaseActivity().createDestroyDisposable;
            // Disposing the activity's composite also disposes the timer, stopping the page
            // switches.
            disposables.add(pageSwitchTimer);
        }
    }

    public final List<ImageCarouselImageConfig> buildImageConfigs(final ModuleConfig moduleConfig) {
        AttributesConfig attributes = moduleConfig.attributes;
        List moduleTrackingInfo = new ArrayList();
        // The count comes from imageUrls alone; links beyond it are ignored and missing ones get
        // an empty default.
        int size = attributes.imageUrls.size();
        if (size > 0) {
            int i = 0;

            do {
                // j keeps the current position, since i is already advanced for the loop test.
                int j = i++;
                Integer imageWidth = attributes.imageWidth;
                LinkConfig link = attributes.links != null ? kotlin.collections.CollectionsKt.getOrNull(attributes.links, j) : null;
                String imageUrl = kotlin.collections.CollectionsKt.getOrNull(attributes.imageUrls, j);
                // Every image gets the same module-wide width; a null width becomes 0, which the
                // adapter turns into MATCH_PARENT.
                ImageCarouselImageConfig imageConfig = new ImageCarouselImageConfig(imageWidth != null ? imageWidth.intValue() : 0,
                        link != null ? link : new LinkConfig("", null, null, null, null, 30, null),
                        imageUrl != null ? imageUrl : "", moduleConfig);
                moduleTrackingInfo.add(imageConfig);
            } while(i < size);
        }

        return (List<ImageCarouselImageConfig>)moduleTrackingInfo;
    }

    @Override
    public void setup(final ModuleConfig moduleConfig) {
        Number height = moduleConfig.height;
        if (height != null) {
            FrameLayout ratioLayout = (FrameLayout) findViewById(R.id.ratioLayout);
            // The height is configured in dp and converted to pixels.
            ViewUtilsKt.setHeight(ratioLayout, DimensionUtils.dpToPx(height.intValue()));
        }

        Number heightMultiplier = moduleConfig.heightMultiplier;
        if (heightMultiplier != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.constraintLayout);
            // The multiplier is applied to ratioLayout inside the ConstraintLayout.
            ViewUtilsKt.setHeightMultiplier(constraintLayout, R.id.ratioLayout, heightMultiplier.doubleValue());
        }

        String layoutType = moduleConfig.attributes.layoutType;
        // Objects.equals tolerates a null layoutType, which falls through to the RecyclerView.
        if (Objects.equals("paging", layoutType)) {
            setupAsViewPager(moduleConfig);
        } else {
            setupAsRecyclerView(moduleConfig);
        }
    }

    @Override
    public void onVisible() {
        VisibleModule.VisibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.VisibilityLogger.logHidden(this);
    }

    public final BaseActivity getBaseActivity() {
        return this.baseActivity;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
}
