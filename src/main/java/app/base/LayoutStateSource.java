package app.base;

/**
 * Exposes the layout state object; implementers decide its lifetime.
 */
public interface LayoutStateSource {
    c0.d.t.a getState();
}
