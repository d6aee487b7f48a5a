package app.ui.module;

import com.dorravex.model.config.ModuleConfig;

import timber.log.Timber;

/**
 * Views built for a module config implement this so ModuleViewFactory can hand them their config
 * through setup.
 */
public interface VisibleModule {
    final class VisibilityLogger {
        public static void logVisible(VisibleModule visibleModule) {
            Class<?> cls = visibleModule.getClass();
            Timber.d(cls + " is now visible", new Object[0]);
        }

        public static void logHidden(VisibleModule visibleModule) {
            Class<?> cls = visibleModule.getClass();
            Timber.d(cls + " is no longer visible", new Object[0]);
        }
    }

    /**
     * By default a module only logs that it scrolled out of or into sight.
     */
    default void onHidden() {
        VisibilityLogger.logHidden(this);
    }

    default void onVisible() {
        VisibilityLogger.logVisible(this);
    }

    void setup(ModuleConfig moduleConfig);
}
