/*
 * Provider that, on each get(), makes a new FragmentInjectorFactory inner-class instance bound to
 * the stored activity component.
 */
package app.di2;

import javax.inject.Provider;

public class EndpointProvider implements Provider {
    public final AppComponent2.ActivityComponentImpl component;

    public EndpointProvider(AppComponent2.ActivityComponentImpl activityComponentImpl) {
        this.component = activityComponentImpl;
    }

    @Override
    public Object get() {
        return component.new FragmentInjectorFactory(null);
    }
}
