/*
 * Contract for a progress indicator that reports whether it shows and can hide.
 */
package app.base;

public interface ProgressControl {

    boolean isShowing();

    void hide();
}
