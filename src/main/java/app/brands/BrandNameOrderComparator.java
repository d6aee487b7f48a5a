package app.brands;

import com.dorravex.model.config.CategoryMenuItem;

import app.ui.DimensionUtils;

import java.util.Comparator;

/**
 * Orders CategoryMenuItem entries by title; items of any other type fail the cast.
 */
public final class BrandNameOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return DimensionUtils.compareStrings(((CategoryMenuItem) t).title, ((CategoryMenuItem) t2).title);
    }
}
