/*
 * Lists the toolbar layouts a screen can request: with basket actions, without them, or none.
 */
package app.account;

public enum ToolbarStyle {
    WithBasket,
    WithoutBasket,
    NoToolbar
}
