/*
 * Helpers for category menus and result screens. findMenuItem and toCategories read the category
 * menu of an InfoConfig: the first finds an item by id, and the second turns a parent's children
 * into Category values. The context helpers fetch the AppComponent from the BaseActivity behind a
 * view or a fragment. The two show helpers switch a screen between its results list and its
 * no-results message.
 */
package app.bookmarks.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lebs.android.R;
import com.dorravex.model.Category;
import com.dorravex.model.config.CategoryMenuItem;
import com.dorravex.model.config.ImageConfig;
import com.dorravex.model.config.InfoConfig;

import app.di2.AppComponent;
import app.base.BaseActivity;
import app.settings.AppConfig;
import app.ui.ViewUtilsKt;
import app.ui.modules.ProductUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryMenuKt {
    public static final CategoryMenuItem findMenuItem(InfoConfig infoConfig, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoConfig, "infoConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "id");
        // Searches parents, then children, then subChildren, and returns the first item with an
        // equal id; an id found at more than one level resolves to the earliest one.
        for (CategoryMenuItem categoryMenuItem : kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(infoConfig.categoryMenu.parents, infoConfig.categoryMenu.children), infoConfig.categoryMenu.subChildren)) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(categoryMenuItem.id, str)) {
                return categoryMenuItem;
            }
        }
        // No match at any level gives null.
        return null;
    }

    public static final List<Category> toCategories(String parentId, AppConfig vennConfig, List<CategoryMenuItem> menuItems) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentId, "parentId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        ArrayList children = new ArrayList();
        // Keeps the menu items whose parentId equals parentId, in input order; a parent with no
        // children yields an empty list.
        for (Object obj : menuItems) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((CategoryMenuItem) obj).parentId, parentId)) {
                children.add(obj);
            }
        }
        ArrayList<Category> categories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(children, 10));
        Iterator it = children.iterator();
        while (it.hasNext()) {
            CategoryMenuItem categoryMenuItem = (CategoryMenuItem) it.next();
            String imageUrl = ProductUtilsKt.getImageUrl(categoryMenuItem, vennConfig);
            // Each Category gets only the id, the title and an image url from getImageUrl. The
            // other strings are empty and its own child list is empty, so one call builds a single
            // level.
            categories.add(new Category(categoryMenuItem.id, categoryMenuItem.title, "", "", new ImageConfig("", imageUrl, null, null, null), kotlin.collections.CollectionsKt.emptyList()));
        }
        return categories;
    }

    public static final AppComponent getProductContext(View view) {
        boolean isBaseActivity;
        // Only a context that is itself a BaseActivity counts; a view whose context wraps the
        // activity yields null.
        if (view.getContext() instanceof BaseActivity) {
            isBaseActivity = true;
        } else {
            isBaseActivity = false;
        }
        if (isBaseActivity) {
            Context context = view.getContext();
            if (!(context instanceof BaseActivity)) {
                context = null;
            }
            BaseActivity baseActivity = (BaseActivity) context;
            if (baseActivity == null) {
                return null;
            }
            return baseActivity.getAppComponent();
        }
        return null;
    }

    public static final AppComponent getProductContextFromFragment(Fragment fragment) {
        BaseActivity baseActivity;
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // fragment must be attached. A host that is not a BaseActivity gives null.
        androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
        if (requireActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity) requireActivity;
        } else {
            baseActivity = null;
        }
        if (baseActivity == null) {
            return null;
        }
        return baseActivity.getAppComponent();
    }

    public static final void showEmptyResults(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        ViewUtilsKt.setVisibleOrGone((RecyclerView) activity.findViewById(R.id.recyclerView), false);
        ViewUtilsKt.setVisibleOrGone((ProgressBar) activity.findViewById(R.id.productResultsProgressBar), false);
        ViewUtilsKt.setVisibleOrGone((TextView) activity.findViewById(R.id.noResultsView), true);
    }

    /**
     * The reverse of showEmptyResults: the no-results text is hidden and the list is shown. Both
     * helpers leave the progress bar hidden.
     */
    public static final void showResults(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        ViewUtilsKt.setVisibleOrGone((ProgressBar) activity.findViewById(R.id.productResultsProgressBar), false);
        ViewUtilsKt.setVisibleOrGone((TextView) activity.findViewById(R.id.noResultsView), false);
        ViewUtilsKt.setVisibleOrGone((RecyclerView) activity.findViewById(R.id.recyclerView), true);
    }

    // The name the module views use for getProductContext.
    public static final AppComponent getAppComponent(View view) {
        return getProductContext(view);
    }
}
