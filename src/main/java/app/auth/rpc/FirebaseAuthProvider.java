/*
 * Builds AuthUser objects from account info and starts loading an AuthConfig on a background pool.
 * createUser puts a firebase entry for the account first, then one entry per linked provider, and
 * copies metadata, anonymity, multi-factor state and factor info onto the user. The constructor
 * stores context and config before calling getFuture, so the submitted ConfigLoader sees both. The
 * resulting future is kept in pending.
 */
package app.auth.rpc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

import app.auth.factor.FactorInfoConverter;
import app.core.AppInstance;
import app.core.user.AuthUser;
import app.core.user.UserInfoEntry;
import app.core.user.UserMetadata;

public final class FirebaseAuthProvider extends Provider<AuthConfig> {
    public final Future<LoadResult<AuthConfig>> pending;
    public final Context context;
    public final AuthConfig config;

    public static AuthUser createUser(AppInstance app, AccountInfo accountInfo) {
        Objects.requireNonNull(app, "null reference");
        Objects.requireNonNull(accountInfo, "null reference");
        List list = new ArrayList();
        list.add(new UserInfoEntry(accountInfo, "firebase"));
        List<ProviderUserInfo> providers = accountInfo.userData.providers;
        // A null or empty provider list leaves the user with only the firebase entry.
        if ((providers != null) && (!providers.isEmpty())) {
            for (int i = 0; i < providers.size(); i++) {
                list.add(new UserInfoEntry(providers.get(i)));
            }
        }
        AuthUser user = new AuthUser(app, list);
        user.metadata = new UserMetadata(accountInfo.createdAt, accountInfo.lastSignedInAt);
        user.anonymous = accountInfo.anonymous;
        user.multiFactor = accountInfo.multiFactor;
        user.setFactorInfo(FactorInfoConverter.convert(accountInfo.rawTokenInfo));
        return user;
    }

    @Override
    public final Future<LoadResult<AuthConfig>> getFuture() {
        // During construction pending is still null, so the first call submits a loader. Later
        // calls return that stored future instead of loading again.
        if (this.pending != null) {
            return this.pending;
        }

        Context context = this.context;
        return ExecutorPools.pools.getPool(2).submit(new ConfigLoader(this.config, context));
    }

    public FirebaseAuthProvider(Context context, AuthConfig firebaseAuthConfig) {
        super();
        this.context = context;
        this.config = firebaseAuthConfig;
        this.pending = this.getFuture();
    }
}
