/*
 * Supplies the info config, choosing between the cached file and the server. loadConfig reads the
 * file synchronously when it is called, then returns an Observable that either fetches from the
 * server with the cached copy as error fallback, or uses fetchAndCache, which retries failed
 * fetches and rewrites the file with each result. Every config that loadConfig emits is also
 * stored in the in-memory holder. When no file exists, the new-user push alarms are scheduled as
 * well.
 */
package app.di;

import app.util.rx.RetryDelayMapper;
import app.shopify.ShopifyApiClient;
import com.dorravex.model.config.InfoConfig;

import java.io.FileOutputStream;
import java.io.IOException;

import dagger.Lazy;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import timber.log.Timber;

public final class InfoConfigRepository {
    public final ShopifyApiClient vennEndpoint;
    public final InfoConfigHolder vennConfig;
    public final InfoConfigFileCache infoConfigFileCache;
    /**
     * dagger.Lazy defers creating the alarm scheduler until its first get(), which only the
     * no-file branch of loadConfig reaches.
     */
    public final Lazy<AlarmScheduler> firstStartupServiceLazy;

    public final Observable<InfoConfig> fetchAndCache() {
        // RetryLogger logs each error before retryWhen hands it to RetryDelayMapper. Each call of
        // fetchAndCache creates its own IntRef, so separate streams do not share it.
        Observable retryAndLog = vennEndpoint.getInfoConfig().doOnError(RetryLogger.instance);
        Intrinsics.checkNotNullParameter(retryAndLog, "<this>");

        Ref.IntRef intRef = new Ref.IntRef();

        Observable<InfoConfig> cached = retryAndLog.retryWhen(new RetryDelayMapper(intRef, 100, 1000))
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws IOException {
                        InfoConfig config = (InfoConfig) o;
                        Timber.i("Updating cached info config");
                        InfoConfigFileCache fileCache = infoConfigFileCache;
                        String json = fileCache.adapter.toJson(config);
                        // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier file. An
                        // IOException thrown in this consumer is delivered downstream as onError
                        // by RxJava.
                        FileOutputStream stream = fileCache.context.openFileOutput(fileCache.fileName, 0);
                        try {
                            byte[] bytes = json.getBytes(Charsets.UTF_8);
                            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                            stream.write(bytes);
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                CloseableKt.closeFinally(stream, throwable);
                            }
                        }
                        CloseableKt.closeFinally(stream, null);
                    }
                });

        return cached;
    }

    public final Observable<InfoConfig> loadConfig() {
        Observable output;
        // Whether the file is in fileList picks the path. A file that is present is read and
        // parsed now, at call time, not when the Observable is subscribed.
        if (ArraysKt.contains(infoConfigFileCache.context.fileList(), infoConfigFileCache.fileName)) {
            try {
                InfoConfig config = infoConfigFileCache.readConfig();
                Timber.i("Loaded info config from cache");
                // A null parse result, from a file holding JSON null, is handled like a read
                // failure: the config is fetched and cached, and no alarms are scheduled.
                if (config != null) {
                    output = vennEndpoint.getInfoConfig()
                            .doOnError(InfoEndpointErrorLogger.instance)
                            .onErrorReturn(new FallbackInfoConfig(config));
                } else {
                    output = fetchAndCache();
                }
            } catch (Throwable throwable) {
                Timber.i("Exception occurred while loading info config from cache - fetching from server");
                Timber.e(throwable);
                output = fetchAndCache();
            }
        } else {
            Timber.i("Info config isn't cached - fetching from server");
            // Alarms are scheduled only when no cache file exists, as on a first run or after
            // forceCloneStore deletes the file.
            output = fetchAndCache().doOnNext(new PushNotificationScheduler(this));
        }

        // This applies to all three branches, so whichever config reaches the subscriber, from the
        // server or from the cached fallback, also becomes the in-memory config.
        Observable<InfoConfig> afterConfigSaved = output.doOnNext(new Consumer() {
            @Override
            public void accept(Object o) {
                InfoConfig config = (InfoConfig) o;
                Timber.i(Intrinsics.stringPlus("Saving config to memory for store ", config.storeKey));
                Timber.i("Saving info config to memory");
                InfoConfigRepository.this.vennConfig.infoConfig = config;
            }
        });

        return afterConfigSaved;
    }

    public InfoConfigRepository(ShopifyApiClient vennEndpoint,
                                InfoConfigHolder vennConfig,
                                InfoConfigFileCache infoConfigFileCache, Lazy<AlarmScheduler> firstStartupServiceLazy) {
        this.vennEndpoint = vennEndpoint;
        this.vennConfig = vennConfig;
        this.infoConfigFileCache = infoConfigFileCache;
        this.firstStartupServiceLazy = firstStartupServiceLazy;
    }
}
