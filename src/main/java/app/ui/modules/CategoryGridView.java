/*
 * Shows configured categories as cells split across two vertical columns. The constructor inflates
 * the layout and injects the repository and activity when a component is found. setup first
 * applies an optional background colour. It then requests the grid's category ids, and on each
 * result clears both columns and adds one freshly injected CategoryCellView per configured id,
 * alternating columns. Errors go to CategoryGridErrorConsumer. The subscription is added to the
 * activity's destroy disposable, and setup needs the injected repository and activity to be set.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import javax.inject.Inject;

import app.base.BaseActivity;
import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.CategoryMenuKt;
import app.category.CategoryRepository;
import app.di2.AppComponent;
import io.reactivex.rxkotlin.DisposableKt;
import app.ui.DimensionUtils;
import app.ui.module.VisibleModule;
import app.util.rx.IoMainSchedulers;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.model.Category;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.List;

public final class CategoryGridView extends FrameLayout implements VisibleModule {
    @Inject
    public CategoryRepository categoriesService;

    @Inject
    public BaseActivity baseActivity;

    /**
     * Bit 4 of defaultsMask zeroes defStyleAttr and bit 8 zeroes defStyleRes.
     */
    public CategoryGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Style arguments flagged in defaultsMask fall back to 0; attrs is not passed on
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);

        inflate(getContext(), R.layout.view_v_category_grid, this);
        // Inject dependencies when a component is available
        AppComponent component = CategoryMenuKt.getProductContext(this);
        // Without a component the injected fields stay null, and setup fails in the getters with
        // UninitializedPropertyAccessException.
        if (component != null) {
            component.injectCategoryGrid(this);
        }
    }

    @Override
    public void setup(final ModuleConfig moduleConfig) {
        final AttributesConfig attributes = moduleConfig.attributes;
        ColorConfig backgroundColor = attributes.backgroundColor;
        // A missing colour config and a config with a null colour both skip the background change.
        String backgroundColorString = backgroundColor == null ? null : backgroundColor.color;
        if (backgroundColorString != null) {
            // The parsed int is passed straight to setBackgroundColor as the colour value.
            int parseIntField = IntFieldParser.parseIntField(backgroundColorString, 0, 1);
            ((LinearLayout) findViewById(R.id.rootLayout)).setBackgroundColor(parseIntField);
        }

        List<String> categoryIds = attributes.gridCategoryIds;

        // The ids requested here are read again from the captured attributes inside the callback,
        // so request and layout use the same field.
        io.reactivex.disposables.Disposable disposable = IoMainSchedulers.applyIoObserveMain(this.getCategoriesService().getCategories(categoryIds))
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object result) {
                        // Both columns are emptied first, so a later result or a repeated setup
                        // replaces cells instead of appending to them.
                        List categories = (List) result;
                        ((LinearLayout) CategoryGridView.this.findViewById(R.id.column1Layout)).removeAllViews();
                        ((LinearLayout) CategoryGridView.this.findViewById(R.id.column2Layout)).removeAllViews();

                        int index = 0;
                        // Iterates configured ids rather than loaded categories, so cell order and
                        // count follow the config.
                        for (String categoryId : attributes.gridCategoryIds) {
                            int nextIndex = index + 1;
                            // index becomes negative only after int overflow, past
                            // Integer.MAX_VALUE cells, and then throwIndexOverflow is called.
                            if (index < 0) {
                                DimensionUtils.throwIndexOverflow();
                            }

                            Category category = null;
                            // A linear search per id, so the first loaded category with an equal
                            // id wins when ids repeat.
                            for (Object item : categories) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((Category) item).id, categoryId)) {
                                    category = (Category) item;
                                    break;
                                }
                            }
                            // Unknown ids still get a cell, backed by an empty category
                            if (category == null) {
                                // Giving a missing id a cell keeps every later cell in the column
                                // that its configured position implies.
                                category = new Category("", null, null, null, null, null, 62, null);
                            }

                            Context context = CategoryGridView.this.getContext();
                            CategoryCellView categoryView = new CategoryCellView(context, null, 0, 0, 14);
                            // Each new cell is injected separately, when a component is found,
                            // before it is set up.
                            AppComponent component = CategoryMenuKt.getProductContext(CategoryGridView.this);
                            if (component != null) {
                                component.injectCategoryCell(categoryView);
                            }
                            // setup runs with the module config before bindCategory fills in the
                            // category.
                            categoryView.setup(moduleConfig);
                            categoryView.bindCategory(category, moduleConfig);

                            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each cell spans its
                            // column's width and sizes its own height.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                            // The same 8 is converted for all four margins, giving equal spacing
                            // around every cell.
                            params.topMargin = DimensionUtils.toPixels(8);
                            params.setMarginStart(DimensionUtils.toPixels(8));
                            params.setMarginEnd(DimensionUtils.toPixels(8));
                            params.bottomMargin = DimensionUtils.toPixels(8);

                            // Cells alternate between the two columns
                            LinearLayout column = index % 2 == 0
                                    ? (LinearLayout) CategoryGridView.this.findViewById(R.id.column1Layout)
                                    : (LinearLayout) CategoryGridView.this.findViewById(R.id.column2Layout);
                            // For ids [a, b, c], a (index 0) and c (index 2) go to column 1 and b
                            // (index 1) goes to column 2.
                            column.addView(categoryView, params);
                            index = nextIndex;
                        }
                    }
                }, CategoryGridErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Added to the activity's createDestroyDisposable so the subscription is disposed along
        // with that container's other entries.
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

    public final void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public final void setCategoriesService(CategoryRepository categoriesService) {
        this.categoriesService = categoriesService;
    }
}
