/*
 * Holds the bottom bar's tab list and answers lookups on it: a tab by navigation id or by type, a
 * navigation id by position, and a title by position from the theme. reloadTabs trims the list
 * toward five tabs, the most idForIndex maps ids for. It drops Blog, Brands and Bookmarks tabs in
 * that order.
 */
package app.homepage;

import android.content.Context;

import com.lebs.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.settings.AppConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class TabBarController {
    /**
     * Theme source for tab titles and their capitalisation.
     */
    public final AppConfig vennConfig;
    // Read-only for Kotlin callers, so tabItems += item assigns a new list.
    @kotlin.annotations.jvm.ReadOnly
    public List<TabBarItem2> tabItems;

    public TabBarController(AppConfig appConfig, Context context) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(context, "context");
        this.vennConfig = appConfig;
        // Starts empty, so the lookups return null and reloadTabs does nothing until a list is
        // assigned.
        this.tabItems = CollectionsKt.emptyList();
    }

    /**
     * Acts only when there are more than five tabs. Each pass removes at most the first tab of one
     * type and stops once exactly five remain. For example, seven tabs holding one Blog and one
     * Brands drop to six, then five, and the Bookmarks pass is skipped. More than five may still
     * remain after all three passes.
     */
    public final void reloadTabs() {
        int size = this.tabItems.size();
        if (size > 5) {
            Timber.d(Intrinsics.stringPlus("Tabs: ", this.tabItems));

            String format = "Serious error occurred, tab bar has " + size + " items in it, dropping tabs in an attempt to keep working without crashing";
            Object[] objArr = new Object[0];
            Timber.e(format, objArr);

            // Each pass drops the first tab of the given type
            boolean removedBlog = false;
            Iterable iterable = this.tabItems;
            List arrayList = new ArrayList();
            // Once removedBlog is set, every later element is copied, so only the first Blog tab
            // is dropped.
            for (Object obj : iterable) {
                if (removedBlog) {
                    arrayList.add(obj);
                } else if (((TabBarItem2) obj).tabBarItemType == TabBarItemType.Blog) {
                    removedBlog = true;
                } else {
                    arrayList.add(obj);
                }
            }
            this.tabItems = arrayList;

            // Exactly five ends trimming; with no Blog tab the size is unchanged and the next pass
            // runs.
            if (this.tabItems.size() == 5) return;
            else {

                boolean removedBrands = false;
                Iterator it = arrayList.iterator();
                List arrayList2 = new ArrayList();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (removedBrands) arrayList2.add(next);
                    else if (((TabBarItem2) next).tabBarItemType == TabBarItemType.Brands) removedBrands = true;
                    else arrayList2.add(next);
                }
                this.tabItems = arrayList2;

                if (this.tabItems.size() == 5) return;
                else {

                    boolean removedBookmarks = false;
                    Iterator it2 = arrayList2.iterator();
                    List arrayList3 = new ArrayList();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (removedBookmarks) arrayList3.add(next2);
                        else if (((TabBarItem2) next2).tabBarItemType == TabBarItemType.Bookmarks) removedBookmarks = true;
                        else arrayList3.add(next2);
                    }
                    this.tabItems = arrayList3;
                }
            }
        }
    }

    /**
     * Positions 0 to 4 map to navigation_one to navigation_five; any other index logs an error and
     * returns navigation_three.
     */
    public final int idForIndex(int index) {
        int id = R.id.navigation_three;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            String format = Intrinsics.stringPlus("Unknown navigation id index ", Integer.valueOf(index));
                            Object[] args = new Object[0];
                            Timber.e(format, args);
                        } else {
                            id = R.id.navigation_five;
                        }
                    } else {
                        id = R.id.navigation_four;
                    }
                }
            } else {
                id = R.id.navigation_two;
            }
        } else {
            id = R.id.navigation_one;
        }
        return id;
    }

    /**
     * Linear scan returning the first tab with the given id, or null.
     */
    public final TabBarItem2 findTabByNavigationId(int id) {
        Iterator<TabBarItem2> iterator = this.tabItems.iterator();
        while (true) {
            if (iterator.hasNext()) {
                TabBarItem2 next = iterator.next();
                if (!(next.navigationId == id)) continue;
                return next;
            }
            return null;
        }
    }

    /**
     * Returns the first tab of the given type, or null.
     */
    public final TabBarItem2 findTabByType(TabBarItemType tabBarItemType) {
        Intrinsics.checkNotNullParameter(tabBarItemType, "tabBarItemType");
        Iterator<TabBarItem2> iterator = this.tabItems.iterator();
        while (true) {
            if (iterator.hasNext()) {
                TabBarItem2 next = iterator.next();
                if (!(next.tabBarItemType == tabBarItemType)) continue;
                return next;
            }
            return null;
        }
    }

    /**
     * The title comes from the theme's tabBarItemText by position. A missing index logs and yields an
     * empty string, which is never uppercased.
     */
    public final String titleForIndex(int i) {
        // getOrNull returns null for a negative or too large index, which leads to the empty title
        // below.
        String str = (String) CollectionsKt.getOrNull(this.vennConfig.getTheme().tabBarItemText, i);

        if (str == null) {
            String format = Intrinsics.stringPlus("Unknown tab title index ", Integer.valueOf(i));
            Object[] args = new Object[0];

            Timber.e(format, args);
            str = "";
        } else if (this.vennConfig.getTheme().isTabBarCapitalised) {

            // Uppercasing uses the default locale.
            String textUpperCase = str.toUpperCase();

            Intrinsics.checkNotNullExpressionValue(textUpperCase, "(this as java.lang.String).toUpperCase()");
            return textUpperCase;
        }

        return str;
    }
}
