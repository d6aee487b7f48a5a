/*
 * Keeps the MainApplication handed to its constructor in a public final field for later lookups.
 */
package app.di2;

import com.dorravex.android.application.MainApplication;

public final class ApplicationModule {

    public final MainApplication application;

    public ApplicationModule(MainApplication application) {
        this.application = application;
    }
}
