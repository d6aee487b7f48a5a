/*
 * Empty type; the repository only null-checks its instance before use.
 */
package app.venn.tagfilter.options;

public final class SelectedFiltersMapper {}
