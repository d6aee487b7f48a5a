package app.account;

import java.util.Comparator;

import app.model.NamedItem;
import app.ui.DimensionUtils;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T left, T right) {
        return DimensionUtils.compareNames(((NamedItem) right).getName(), ((NamedItem) left).getName());
    }
}
