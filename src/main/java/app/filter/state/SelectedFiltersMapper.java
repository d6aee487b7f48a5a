/*
 * Has no fields or methods; FiltersViewModel receives one as its selectedFiltersMapper.
 */
package app.filter.state;

public final class SelectedFiltersMapper {
}
