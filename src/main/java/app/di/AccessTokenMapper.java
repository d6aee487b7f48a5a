/*
 * Ignores the country code it receives, beyond casting it and rejecting null, and returns the
 * backend's info-config request, which maybeSwitchStores then hands with the code to
 * StoreSwitchFunction.
 */
package app.di;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTokenMapper
    implements Function<Object, Object> {

    public final LocaleDependencies dependencies;

    @Override//io.reactivex.functions.Function
    public Object apply(Object obj) {

        Intrinsics.checkNotNullParameter((String) obj, "it");

        return dependencies.vennEndpoint.getInfoConfig();
    }

    public AccessTokenMapper(LocaleDependencies localeDependencies) {

        super();

        dependencies = localeDependencies;
    }
}
