/*
 * Error-to-value mapper that ignores the throwable and returns the config given at construction.
 * loadConfig passes it to onErrorReturn, so a failed server fetch emits the cached config instead
 * of an error.
 */
package app.di;

import com.dorravex.model.config.InfoConfig;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackInfoConfig implements Function {
    public final InfoConfig config;

    public FallbackInfoConfig(InfoConfig infoConfig) {
        config = infoConfig;
    }

    @Override
    public InfoConfig apply(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return config;
    }
}
