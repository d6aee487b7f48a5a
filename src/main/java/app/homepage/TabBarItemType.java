package app.homepage;

/**
 * Tab kinds the bottom bar can hold. reloadTabs drops Blog, Brands and Bookmarks first.
 */
public enum TabBarItemType {
    Home,
    Discover,
    Basket,
    Blog,
    Brands,
    Bookmarks,
    Account,
    SecondaryHomepage,
    Storekey
}
