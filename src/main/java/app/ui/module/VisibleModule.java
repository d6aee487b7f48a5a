/*
 * Lets a module view take its configuration through setup and react to scrolling into or out of
 * sight. By default onVisible and onHidden only write a Timber debug line naming the runtime
 * class. Companion and DefaultImpls forward to the same logging, unless an implementer overrides
 * logVisible or logHidden. Only setup has no default, so every implementer must provide it.
 */
package app.ui.module;

import com.dorravex.model.config.ModuleConfig;

import timber.log.Timber;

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
     * The names the modules call the logger by.
     */
    VisibilityLogger visibilityLogger = new VisibilityLogger();

    /**
     * Interface fields are implicitly static and final, so logger and visibilityLogger name the
     * one shared instance.
     */
    VisibilityLogger logger = visibilityLogger;

    final class Companion {
        public static void logVisible(VisibleModule visibleModule) {
            VisibilityLogger.logVisible(visibleModule);
        }

        public static void logHidden(VisibleModule visibleModule) {
            VisibilityLogger.logHidden(visibleModule);
        }
    }

    final class DefaultImpls {
        public static void onVisible(VisibleModule visibleModule) {
            visibleModule.logVisible();
        }

        public static void onHidden(VisibleModule visibleModule) {
            visibleModule.logHidden();
        }
    }

    /**
     * By default a module only logs that it scrolled out of or into sight.
     */
    default void onHidden() {
        logHidden();
    }

    default void onVisible() {
        logVisible();
    }

    default void logVisible() {
        VisibilityLogger.logVisible(this);
    }

    default void logHidden() {
        VisibilityLogger.logHidden(this);
    }

    void setup(ModuleConfig moduleConfig);
}
