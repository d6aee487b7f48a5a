/*
 * Immutable value for one tab bar entry: its title, its icon and navigation resource ids, its type
 * and an optional store key, with value equality over all five fields.
 */
package app.homepage;

public final class TabBarItem2 {
    public final String title;
    public final int iconResourceId;
    public final int navigationId;
    public final TabBarItemType tabBarItemType;
    public final String storekey;

    /**
     * Only the type is null-checked; storekey may be null, and equals compares it null-aware.
     */
    public TabBarItem2(String str, int i, int i2, TabBarItemType listSorter, String str2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listSorter, "tabBarItemType");
        this.title = str;
        this.iconResourceId = i;
        this.navigationId = i2;
        this.tabBarItemType = listSorter;
        this.storekey = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabBarItem2)) {
            return false;
        }
        TabBarItem2 tabBarItem2 = (TabBarItem2) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, tabBarItem2.title)) {
            return false;
        }
        if (this.iconResourceId != tabBarItem2.iconResourceId) {
            return false;
        }
        if (this.navigationId != tabBarItem2.navigationId) {
            return false;
        }
        if (this.tabBarItemType != tabBarItem2.tabBarItemType) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.storekey, tabBarItem2.storekey);
    }

    /**
     * Combines the fields in order with the multiplier 31. For title A (hash 65), icon 1 and
     * navigation 2, the value reaches 1937438 before the enum's identity-based hash is added, so
     * totals can differ between runs; a null storekey adds 0.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((this.title.hashCode() * 31) + this.iconResourceId) * 31) + this.navigationId) * 31) + this.tabBarItemType.hashCode()) * 31;
        String str = this.storekey;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    /**
     * The text is labelled TabBarItem, and a null storekey prints as null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TabBarItem(title=");
        builder.append(this.title);
        builder.append(", iconResourceId=");
        builder.append(this.iconResourceId);
        builder.append(", navigationId=");
        builder.append(this.navigationId);
        builder.append(", tabBarItemType=");
        builder.append(this.tabBarItemType);
        builder.append(", storekey=");
        builder.append((Object) this.storekey);
        builder.append(')');
        return builder.toString();
    }
}
