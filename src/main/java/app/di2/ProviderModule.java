/*
 * Holds the BaseActivity that ServiceProviderFactory.provideActivityHost returns to its callers.
 */
package app.di2;

import app.base.BaseActivity;

public final class ProviderModule {

    public final BaseActivity service;

    public ProviderModule(BaseActivity service) {
        this.service = service;
    }
}
