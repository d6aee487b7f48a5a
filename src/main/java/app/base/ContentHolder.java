/*
 * Immutable wrapper around a single BaseActivity reference, stored unchecked.
 */
package app.base;

public final class ContentHolder {
    public final BaseActivity state;

    public ContentHolder(BaseActivity state) {
        this.state = state;
    }
}
