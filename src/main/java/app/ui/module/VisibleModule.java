package app.ui.module;

import com.dorravex.model.config.ModuleConfig;

/**
 * Views built for a module config implement this so ModuleViewFactory can hand them their config
 * through setup.
 */
public interface VisibleModule {
    final class VisibilityLogger {
        public static void logVisible(VisibleModule visibleModule) {
            Class<?> cls = visibleModule.getClass();
            l0.a.a.c.a(cls + " is now visible", new Object[0]);
        }

        public static void logHidden(VisibleModule visibleModule) {
            Class<?> cls = visibleModule.getClass();
            l0.a.a.c.a(cls + " is no longer visible", new Object[0]);
        }
    }

    void onHidden();

    void onVisible();

    void setup(ModuleConfig moduleConfig);
}
