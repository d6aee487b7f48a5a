/*
 * Four toolbar layouts, from a search bar to no action bar.
 */
package app.ui;

public enum ToolbarStyle {
    SearchBar,
    BackButtonLowercaseTitle,
    UppercaseTitle,
    NoActionBar
}
