/*
 * Memberless common type for the category list's single-row and grid-row models.
 */
package app.discover.ui;

public class CategoryDisplayItem {
}
