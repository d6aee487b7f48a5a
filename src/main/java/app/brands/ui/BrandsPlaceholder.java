package app.brands.ui;

/**
 * An empty final class with no fields, methods or behaviour.
 */
public final class BrandsPlaceholder {
}
