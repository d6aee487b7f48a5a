/*
 * Shows a horizontal row of category cells for a configured page module. The constructor inflates
 * the layout, injects the repository, activity and config when a component is found, and attaches
 * the view's adapter to a horizontal RecyclerView. setup applies the optional height and requests
 * the configured category ids through IoMainSchedulers. The result goes to
 * CategoryCarouselConsumer, which fills the adapter, and errors go to CarouselErrorConsumer. The
 * subscription is added to the activity's destroy disposable. setup reads the injected repository
 * and activity, so it needs injection to have succeeded first.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import app.base.BaseActivity;
import app.bookmarks.ui.CategoryMenuKt;
import app.category.CategoryRepository;
import app.di2.AppComponent;
import io.reactivex.rxkotlin.DisposableKt;
import app.layout.toolbar.CategoryCellAdapter;
import app.settings.AppConfig;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;

import com.lebs.android.R;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;

public final class CategoryCarouselView extends FrameLayout implements VisibleModule {
    @Inject
    public CategoryRepository categoriesService;

    /**
     * One adapter per view, created with it; CategoryCarouselConsumer writes its categories,
     * config and cell width directly into these fields.
     */
    public final CategoryCellAdapter categoryAdapter = new CategoryCellAdapter();

    @Inject
    public BaseActivity baseActivity;

    @Inject
    public AppConfig vennConfig;

    /**
     * Bit 4 of defaultsMask zeroes defStyleAttr and bit 8 zeroes defStyleRes. With mask 14 (binary
     * 1110) both bits are set, so both style values become 0 whatever was passed.
     */
    public CategoryCarouselView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Style arguments flagged in defaultsMask fall back to 0; attrs is not passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        inflate(getContext(), R.layout.view_v_categories_carousel, this);
        // Inject dependencies when a component is available
        AppComponent component = CategoryMenuKt.getProductContext(this);
        // Without a component the injected fields stay null, and setup's getter calls throw
        // UninitializedPropertyAccessException.
        if (component != null) {
            component.injectCategoryCarousel(this);
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(categoryAdapter);
        // HORIZONTAL with reverseLayout false lays cells out left to right in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        Number height = moduleConfig.height;
        // A null height leaves the inflated layout's height untouched; otherwise the value is
        // converted by DimensionUtils.toPixels before being applied.
        if (height != null) {
            int heightValue = height.intValue();
            FrameLayout carouselLayout = findViewById(R.id.carouselLayout);
            ViewUtilsKt.setHeight(carouselLayout, DimensionUtils.toPixels(heightValue));
        }

        // The same id list is both requested and handed to the consumer, which uses it to order
        // and filter what comes back.
        List<String> categoryIds = moduleConfig.attributes.categoryIds;

        // The last two arguments are RxJava's no-op completion action and no-op subscription
        // consumer, so only results and errors are handled.
        io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(this.getCategoriesService().getCategories(categoryIds))
                .subscribe(new CategoryCarouselConsumer(categoryIds, this, moduleConfig), CarouselErrorConsumer.INSTANCE,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Added to the activity's createDestroyDisposable so this subscription is disposed along
        // with whatever else that container holds.
        DisposableKt.addTo(disposable, this.getBaseActivity().createDestroyDisposable);
    }

    @Override
    public void onVisible() {
        VisibleModule.VisibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.VisibilityLogger.logHidden(this);
    }

    /**
     * Each getter throws UninitializedPropertyAccessException naming the field when injection has
     * not set it.
     */
    public final BaseActivity getBaseActivity() {
        BaseActivity baseActivity = this.baseActivity;
        if (baseActivity == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        }

        return baseActivity;
    }

    public final CategoryRepository getCategoriesService() {
        CategoryRepository categoriesService = this.categoriesService;
        if (categoriesService == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("categoriesService");
        }

        return categoriesService;
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        }

        return vennConfig;
    }

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setCategoriesService(CategoryRepository categoriesService) {
        this.categoriesService = categoriesService;
    }

    public final void setVennConfig(AppConfig vennConfig) {
        this.vennConfig = vennConfig;
    }
}
