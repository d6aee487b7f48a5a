/*
 * Builds a module that shows blog posts in a ViewPager. The constructor inflates the layout and
 * asks the component found through this view to inject its fields. setup then applies the module's
 * height and background colour, installs a ModulePagerAdapter and starts an asynchronous post load
 * whose result is handed to that adapter. The load's subscription is kept in the activity's
 * createDestroyDisposable, so setup needs injection to have happened first. onVisible and onHidden
 * only report visibility to the shared logger.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lebs.android.R;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import app.base.BaseActivity;
import app.basket.ui.IntFieldParser;
import app.blog.ui.BlogDataSource;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.util.rx.IoMainSchedulers;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import kotlin.jvm.internal.Intrinsics;

public final class BlogCarouselView extends FrameLayout
  implements VisibleModule {

    /** The pages show the newest posts, at most five, loaded from the blog. */
    public BlogDataSource blogService;
    public BaseActivity baseActivity;

    	/*
	====================================================================================================================
    Constructor
	====================================================================================================================
     */

    // Bits 4 and 8 of defaultsMask replace the given style values with 0.
    public BlogCarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                            int defaultsMask) {
        super(context, attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(getContext(), R.layout.view_v_blog_carousel, this);
        // setup reads both injected fields, so it relies on a component being found here; with
        // none, injection is skipped and they stay null.
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        if (productContext != null) {
            productContext.injectBlogCarousel(this);
        }
    }

    	/*
	====================================================================================================================
    Public methods
	====================================================================================================================
     */

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        Number number = moduleConfig.height;
        // Height is optional and given in dp; for example 200 becomes 200 dp converted to pixels
        // for the ViewPager, and without it the layout height is kept.
        if (number != null) {
            int intValue = number.intValue();
            ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
            Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
            ViewUtilsKt.setHeight(viewPager, DimensionUtils.dpToPx(intValue));
        }
        ColorConfig colorConfig = moduleConfig.attributes.backgroundColor;
        // A missing colour config or a null colour string leaves the layout's background
        // unchanged.
        String string = colorConfig !=
          null ? colorConfig.color : null;
        if (string !=
          null) {
            int parseIntField = IntFieldParser.parseIntField(string, 0, 1);
            ((LinearLayout) findViewById(R.id.carouselLayout)).setBackgroundColor(parseIntField);
        }
        ViewPager viewPager2 = (ViewPager) findViewById(R.id.viewPager);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        viewPager2.setAdapter(new ModulePagerAdapter(context, moduleConfig));
        // The adapter is read back from the pager so the method reference below binds to the same
        // instance that was just installed.
        ModulePagerAdapter adapter = (ModulePagerAdapter) viewPager2.getAdapter();
        // Posts load on the IO scheduler and reach setPosts on the main thread; failures are
        // passed to ErrorLogger, which logs them through Timber.
        baseActivity.createDestroyDisposable.add(IoMainSchedulers.applyIoObserveMain(blogService.loadPostsPage(5))
                .subscribe(adapter::setPosts, ErrorLogger.INSTANCE));
    }

    @Override
    public void onVisible() {
        VisibleModule.logger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.logger.logHidden(this);
    }
}
