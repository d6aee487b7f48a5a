/*
 * Lists four deep-link destination kinds: blog, basket, category and product.
 */
package app.homepage;

public enum DeepLinkType {
    Blog,
    Basket,
    Category,
    Product
}
