package app.di2;

import android.content.Context;
import android.widget.TextView;

import c0.c.a.n.p;
import c0.c.a.n.r;

import com.google.firebase.analytics.FirebaseAnalytics;

import h0.t;
import h0.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import app.settings.AppConfig;
import app.shopify.NetworkInterceptor;
import app.filters.api.FilterApi;
import app.ui.DimensionUtils;

import k0.b0_2;

import w.q.q;

import z.c.a.q.n;

/**
 * One provider for several bindings; get() branches on providerId, ids 0 to 3 select a binding,
 * and every other id falls to the default branch.
 */
public final class ServiceFactory implements Provider {
    public final ApplicationModule module;
    public final Provider provider;
    public final int providerId;

    public ServiceFactory(ApplicationModule module, Provider provider, int providerId) {
        this.providerId = providerId;
        // Every id stores the same two fields, so the id alone decides what get() builds and what
        // type provider must yield.
        switch (providerId) {
            case 0:
            case 1:
            case 2:
            case 3:
                this.module = module;
                this.provider = provider;
                return;
            default:
                this.module = module;
                this.provider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        // Each call builds a new object; nothing is cached here, so any sharing depends on how
        // this provider is wrapped.
        switch (this.providerId) {
            case 0: {
                ApplicationModule module = this.module;
                AppConfig appConfig = (AppConfig) this.provider.get();
                // The module itself is not used; this only fails fast when the factory was created
                // with a null module.
                Objects.requireNonNull(module);
                x_2.b builder = new x_2.b();
                builder.a(new NostoAuthInterceptor(appConfig));
                x_2 client = new x_2(builder);
                z.c.a.d.a apolloBuilder = new z.c.a.d.a();
                w.g.e.u.c0.i.a.f("https://api.nosto.com/v1/graphql", "serverUrl == null");
                t serverUrl = null;
                try {
                    serverUrl = t.j("https://api.nosto.com/v1/graphql");
                } catch (IllegalArgumentException e) {
                    // an unparsable URL stays null and is rejected by the check below
                }
                // If parsing failed, the null stored here makes the serverUrl check below throw
                // instead of building with no URL.
                apolloBuilder.b_3 = serverUrl;
                w.g.e.u.c0.i.a.f(client, "okHttpClient is null");
                w.g.e.u.c0.i.a.f(client, "factory == null");
                apolloBuilder.a_4 = client;
                w.g.e.u.c0.i.a.f(apolloBuilder.b_3, "serverUrl is null");
                z.c.a.n.a logger = new z.c.a.n.a(apolloBuilder.h);
                h0.e.a configuredFactory = apolloBuilder.a_4;
                // The fallback only applies when no factory was set; above it is always set to
                // client.
                h0.e.a callFactory = configuredFactory == null ? new x_2() : configuredFactory;
                // With zero core threads and a SynchronousQueue, each task goes straight to an
                // idle thread or a new one, with no upper bound, and idle threads end after 60
                // seconds.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                        new SynchronousQueue(), new z.c.a.c(apolloBuilder));
                n scalarAdapters = new n(apolloBuilder.g);
                z.c.a.j.b.a store = z.c.a.j.b.a.a;
                z.c.a.n.l.c defaultSubscriptionManager = new z.c.a.n.l.a();
                z.c.a.i.q.d<z.c.a.s.d.b> transportFactory = apolloBuilder.j;
                // The subscription manager is used only when transportFactory.e() is true;
                // otherwise the default manager is passed on.
                z.c.a.n.l.c subscriptionManager = transportFactory.e()
                        ? new z.c.a.n.l.b(scalarAdapters, transportFactory.d(), apolloBuilder.k, executor, apolloBuilder.l, new z.c.a.b(apolloBuilder, store))
                        : defaultSubscriptionManager;
                return new z.c.a.d(apolloBuilder.b_3, callFactory, null, store, scalarAdapters, executor, apolloBuilder.d, apolloBuilder.e, apolloBuilder.f, logger, apolloBuilder.i, false, subscriptionManager, false, false);
            }
            case 1: {
                ApplicationModule module = this.module;
                b0_2 retrofit = (b0_2) this.provider.get();
                Objects.requireNonNull(module);
                Object endpoint = retrofit.b(FilterApi.class);
                return (FilterApi) endpoint;
            }
            case 2: {
                ApplicationModule module = this.module;
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(module);
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                return instance;
            }
            case 3: {
                ApplicationModule module = this.module;
                Context context = (Context) this.provider.get();
                Objects.requireNonNull(module);
                ArrayList<c0.c.a.e> arrayList = new ArrayList<>(3);
                TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                arrayList.add(new p());
                // Only p is added above, so the list is never empty here; the exception below is
                // reached only if that add is removed.
                if (!arrayList.isEmpty()) {
                    c0.c.a.k registry = new c0.c.a.k(arrayList);
                    // Orders plugins before they configure anything: registry.c marks plugins
                    // still being processed, so meeting one of them again means a cycle and
                    // throws.
                    Iterator<c0.c.a.e> it = arrayList.iterator();
                    while (it.hasNext()) {
                        c0.c.a.e next = it.next();
                        if (!registry.b.contains(next)) {
                            if (!registry.c.contains(next)) {
                                registry.c.add(next);
                                // Runs while next is marked in progress; next is added to
                                // registry.b only afterwards, and only if c() did not already add
                                // it.
                                next.c(registry);
                                registry.c.remove(next);
                                if (!registry.b.contains(next)) {
                                    // Instances of p always go to the front of the plugin list;
                                    // all others keep their arrival order at the end.
                                    if (p.class.isAssignableFrom(next.getClass())) {
                                        registry.b.add(0, next);
                                    } else {
                                        registry.b.add(next);
                                    }
                                }
                            } else {
                                throw new IllegalStateException("Cyclic dependency chain found: " + registry.c);
                            }
                        }
                    }
                    List<c0.c.a.e> plugins = registry.b;
                    j0.a.c.b.b_2 props = new j0.a.c.b.b_2();
                    // Dimensions are density-scaled and rounded by adding 0.5 before truncation,
                    // e.g. at density 3.0: 8 becomes 24, 24 becomes 72, 4 becomes 12, 1 becomes 3.
                    float density = context.getResources().getDisplayMetrics().density;
                    r.a builder2 = new r.a();
                    builder2.d = (int) ((8.0f * density) + 0.5f);
                    builder2.a = (int) ((24.0f * density) + 0.5f);
                    int spacing = (int) (0.5f + (4.0f * density));
                    builder2.b = spacing;
                    builder2.e = builder2.c = (int) ((density * 1.0f) + 0.5f);
                    builder2.f = spacing;
                    c0.c.a.c.b configBuilder = new c0.c.a.c.b();
                    c0.c.a.i.a visitorBuilder = new c0.c.a.i.a();
                    c0.c.a.g.a spansBuilder = new c0.c.a.g.a();
                    // Each plugin runs every configuration hook in list order, so later plugins
                    // see what earlier ones set.
                    Iterator<c0.c.a.e> it2 = plugins.iterator();
                    while (it2.hasNext()) {
                        c0.c.a.e plugin = it2.next();
                        plugin.d(props);
                        plugin.g(builder2);
                        plugin.f(configBuilder);
                        plugin.j(visitorBuilder);
                        plugin.a(spansBuilder);
                    }
                    // The theme and span map are built only after all plugins have run.
                    r theme = new r(builder2);
                    c0.c.a.g spans = new c0.c.a.g(Collections.unmodifiableMap(spansBuilder.a));
                    configBuilder.a = theme;
                    configBuilder.g = spans;
                    // Defaults fill only the slots that no plugin set.
                    if (configBuilder.b == null) {
                        configBuilder.b = new c0.c.a.o.a(0);
                    }
                    if (configBuilder.c == null) {
                        configBuilder.c = new z.f.j0.b0.g(7);
                    }
                    if (configBuilder.d == null) {
                        configBuilder.d = new z.f.j0.x.l.d(7);
                    }
                    if (configBuilder.e == null) {
                        configBuilder.e = new z.f.j0.b0.h(7);
                    }
                    if (configBuilder.f == null) {
                        configBuilder.f = new c0.c.a.o.a(1);
                    }
                    c0.c.a.c markwonConfig = new c0.c.a.c(configBuilder, null);
                    q renderProps = new q(5);
                    return new c0.c.a.d(bufferType, null, new j0.a.c.b(props, null), new c0.c.a.i(markwonConfig, renderProps, new c0.c.a.m(), Collections.unmodifiableMap(visitorBuilder.a)), Collections.unmodifiableList(plugins));
                }
                throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
            }
            default: {
                ApplicationModule module = this.module;
                NetworkInterceptor networkInterceptor = (NetworkInterceptor) this.provider.get();
                Objects.requireNonNull(module);
                x_2.b builder3 = new x_2.b();
                TimeUnit unit = TimeUnit.SECONDS;
                // Two timeouts are 20 seconds and one is 30 seconds.
                builder3.y = h0.k0.c.c("timeout", 20L, unit);
                builder3.A = h0.k0.c.c("timeout", 20L, unit);
                builder3.z = h0.k0.c.c("timeout", 30L, unit);
                builder3.d_4 = h0.k0.c.o(DimensionUtils.listOf(new h0.j[]{h0.j.a, h0.j.b}));
                // The interceptor is added after the timeouts and the list in d_4 are set.
                builder3.a(networkInterceptor);
                return new x_2(builder3);
            }
        }
    }
}
