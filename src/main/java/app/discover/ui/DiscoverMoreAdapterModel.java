/*
 * Wraps a list of colored square grid items as one display item, with equality and hashing taken
 * from the list.
 */
package app.discover.ui;

import app.layout.toolbar.ColoredSquareGridItem;

import java.util.List;
import java.util.Objects;

public final class DiscoverMoreAdapterModel extends CategoryDisplayItem {
    public final List<ColoredSquareGridItem> gridItems;

    public DiscoverMoreAdapterModel(List<ColoredSquareGridItem> gridItems) {
        this.gridItems = gridItems;
    }

    @Override
    public String toString() {
        return "DiscoverMoreAdapterModel(gridItems=" + this.gridItems + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof DiscoverMoreAdapterModel))
            return false;
        DiscoverMoreAdapterModel discoverMoreAdapterModel = (DiscoverMoreAdapterModel)other;
        // List equality goes element by element in order, so two models with the same items in a
        // different order are not equal.
        return !Objects.equals(this.gridItems, discoverMoreAdapterModel.gridItems) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashing the list keeps hashCode in step with the list-based equals.
        return this.gridItems.hashCode();
    }
}
