/*
 * Returns the activity held by a ProviderModule, throwing NullPointerException with a fixed
 * message when that field is null.
 */
package app.di2;

import app.base.BaseActivity;

import java.util.Objects;

public final class ServiceProviderFactory {

    public static BaseActivity provideActivityHost(ProviderModule instance) {
        BaseActivity service = instance.service;
        Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
