/*
 * Gives one class many unrelated roles through a kind code and two untyped slots, target and
 * argument. Each constructor fixes kind and fills the slots, and each method casts the slots to
 * the types its role needs. Only b() and f() switch on kind; every other method assumes the caller
 * built the matching kind, and on any other kind its casts can fail. A class-wide kind-0 instance
 * wraps a Context and a registered content observer for keyed value reads. Other roles forward
 * cache calls to a tracker, load events from SQLite, apply Bundle session updates, handle upload
 * responses, and build generator polynomials for error-correction encoding over a finite field.
 */
package app.dispatch.internal;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;

import e0.b0.z.b.a1.d.a.w.g$a;
import app.dispatch.internal.g0_2;
import app.dispatch.internal.k2;
import app.dispatch.internal.l2;
import app.dispatch.internal.v2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

// The meaning of target and argument, and which interface method is used, depends on kind.
public class MultiTypeHolder implements z.f.v0.c.r, z.h.a.b.j.t.g.o.b, z.h.a.e.m.a, z.h.a.e.j.b.j3,
        z.h.a.g.a.c.x_2, z.h.a.g.a.a.s0, z.h.a.b.h {

    /**
     * Set once by a constructor and read by b() and f() to pick a branch. Kinds 16 and 17 come
     * only from the int constructor, which builds their slot contents; any other value given there
     * leaves both slots null.
     */
    public int kind;

    /**
     * Its type depends on kind: a Context for kind 0, a field for kind 15, a HashMap for kind 16,
     * a w.f.a map for kind 17, and the first constructor argument for most other kinds.
     */
    public Object target;
    /**
     * Also typed by kind: for kind 15 it is the list of cached polynomials indexed by degree, and
     * for kind 17 an AtomicReference holding at most one reusable key.
     */
    public Object argument;

    /**
     * The shared kind-0 holder. getInstance locks the class object and releaseInstance is static
     * synchronized, so both use the same monitor and creation and release never interleave.
     */
    public static MultiTypeHolder instance;

    /**
     * Kind 16 gets two separate HashMaps that selectMap chooses between. Kind 17 gets a w.f.a map
     * that cacheFactory locks on and an empty AtomicReference that getKey uses as a one-slot pool.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                this.target = new HashMap<Object, Object>();
                this.argument = new HashMap<Object, Object>();
                break;
            case 17:
                this.target = new w.f.a<Object, Object>();
                this.argument = new AtomicReference<Object>();
                break;
            default:
                this.target = null;
                this.argument = null;
                break;
        }
    }

    /**
     * Registers the k2 observer on l2.a with descendant URIs included and keeps it in argument, so
     * releaseInstance can unregister the same object; the resolver holds the registration until
     * then.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 0;
        this.target = context;
        this.argument = new k2(1);
        context.getContentResolver().registerContentObserver(l2.a, true, (ContentObserver) this.argument);
    }

    /**
     * Kind 3: calls to c and get go to the cache in target, and each key is also reported to the
     * tracker in argument.
     */
    public MultiTypeHolder(z.f.v0.c.r cache, z.f.v0.c.t tracker) {
        this.kind = 3;
        this.target = cache;
        this.argument = tracker;
    }

    /**
     * Both fragment constructors use kind 4 but fill different slots. The support fragment goes to
     * target and argument stays null.
     */
    public MultiTypeHolder(androidx.fragment.app.Fragment fragment) {
        this.kind = 4;
        z.f.x0.a0_2.c(fragment, "fragment");
        this.target = fragment;
    }

    /**
     * The platform fragment goes to argument and target stays null.
     */
    public MultiTypeHolder(Fragment fragment) {
        this.kind = 4;
        z.f.x0.a0_2.c(fragment, "fragment");
        this.argument = fragment;
    }

    /**
     * Kind 18 backs resolveClassDescriptor, which reads the provider from target and the resolver
     * cache from argument.
     */
    public MultiTypeHolder(e0.b0.z.b.a1.d.a.y.f packageFragmentProvider, e0.b0.z.b.a1.d.a.w.g javaResolverCache) {
        this.kind = 18;
        this.target = packageFragmentProvider;
        this.argument = javaResolverCache;
    }

    /**
     * Kind 1 pairs the map with the motion event.
     */
    public MultiTypeHolder(Map map, MotionEvent motionEvent) {
        this.kind = 1;
        z.f.x0.f0.d.g.k(motionEvent, "motionEvent");
        this.target = map;
        this.argument = motionEvent;
    }

    public MultiTypeHolder(Map map, w.g.e.p.c.l event) {
        // Delegates with the event's b member, so the result is kind 1 like the constructor above.
        this(map, event.b);
    }

    /**
     * Kind 14 falls to the default branch of f(), which removes this pair from requests.b.
     */
    public MultiTypeHolder(z.h.b.u.q requests, Pair pair) {
        this.kind = 14;
        this.target = requests;
        this.argument = pair;
    }

    /**
     * Kind 11 keeps the string and the map as given.
     */
    public MultiTypeHolder(String str, Map map) {
        this.kind = 11;
        this.target = str;
        this.argument = map;
    }

    /**
     * Kind 12 backs the marker-file methods: str is the file name and directory supplies the
     * parent folder.
     */
    public MultiTypeHolder(String str, v2 directory) {
        this.kind = 12;
        this.target = str;
        this.argument = directory;
    }

    public MultiTypeHolder(z.h.a.e.c.c rpc, Bundle bundle) {
        this.kind = 6;
        this.target = rpc;
        this.argument = bundle;
    }

    /**
     * The slots are reversed compared with most constructors: the uploader goes to argument and
     * the string to target, and d() reads them that way.
     */
    public MultiTypeHolder(z.h.a.e.j.b.p6 uploader, String str) {
        this.kind = 7;
        this.argument = uploader;
        this.target = str;
    }

    /**
     * Kind 13 is completed by e(), which always passes the result stored here on success.
     */
    public MultiTypeHolder(z.h.a.e.m.i completionSource, z.h.b.o.e.g.b0_2 result) {
        this.kind = 13;
        this.target = completionSource;
        this.argument = result;
    }

    /**
     * Kind 19 records the thread that built the holder alongside obj.
     */
    public MultiTypeHolder(Object obj) {
        this.kind = 19;
        this.target = obj;
        this.argument = Thread.currentThread();
    }

    /**
     * Kind 5 backs a(Object), which reads the events stored for this context.
     */
    public MultiTypeHolder(z.h.a.b.j.t.g.o store, z.h.a.b.j.i context) {
        this.kind = 5;
        this.target = store;
        this.argument = context;
    }

    /**
     * Kind 9 is the Bundle-update branch of b().
     */
    public MultiTypeHolder(z.h.a.g.a.a.t0 sessionStore, Bundle bundle) {
        this.kind = 9;
        this.target = sessionStore;
        this.argument = bundle;
    }

    /**
     * Kind 10 has no case of its own and takes the default branch of b().
     */
    public MultiTypeHolder(z.h.a.g.a.a.t0 sessionStore, List list) {
        this.kind = 10;
        this.target = sessionStore;
        this.argument = list;
    }

    /**
     * Kind 8 makes b() build a new l from both providers on each call.
     */
    public MultiTypeHolder(z.h.a.g.a.c.x_2 contextProvider, z.h.a.g.a.c.x_2 serviceProvider) {
        this.kind = 8;
        this.target = contextProvider;
        this.argument = serviceProvider;
    }

    /**
     * Kind 15 seeds the cache with the constant polynomial {1} at index 0, so list index always
     * equals degree as getGeneratorPoly appends.
     */
    public MultiTypeHolder(z.h.c.j.d.a field) {
        this.kind = 15;
        this.target = field;
        List list = new ArrayList<>();
        this.argument = list;
        list.add(new z.h.c.j.d.b(field, new int[]{1}));
    }

    @Override // z.f.v0.c.r
    public z.f.n0.k.a c(Object obj, z.f.n0.k.a value) {
        ((z.f.v0.c.t) this.argument).c(obj);
        // The tracker is told first, so it sees the key even if the cache call then throws.
        return ((z.f.v0.c.r) this.target).c(obj, value);
    }

    @Override // z.f.v0.c.r
    public z.f.n0.k.a get(Object obj) {
        // The value is returned unchanged. A null result makes the tracker receive the key through
        // b, a non-null result through a.
        z.f.n0.k.a value = ((z.f.v0.c.r) this.target).get(obj);
        z.f.v0.c.t tracker = (z.f.v0.c.t) this.argument;
        if (value == null) {
            tracker.b(obj);
        } else {
            tracker.a(obj);
        }
        return value;
    }

    /**
     * Builds the shared holder on the first call only; later calls return it whatever context they
     * pass.
     */
    public static MultiTypeHolder getInstance(Context context) {
        synchronized (MultiTypeHolder.class) {
            if (instance == null) {
                // A result of 0 picks the Context constructor with its observer. Any other result
                // caches a kind-0 holder with null slots, whose getGservicesValue always returns
                // null.
                if (w.g.e.u.c0.i.a.g(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0) {
                    instance = new MultiTypeHolder(context);
                } else {
                    instance = new MultiTypeHolder(0);
                }
            }
            return instance;
        }
    }

    /**
     * Unregisters only when both slots are set, which only the Context constructor does. Clearing
     * instance makes the next getInstance build a new holder and repeat the permission check.
     */
    public static synchronized void releaseInstance() {
        MultiTypeHolder holder = instance;
        if (holder != null && ((Context) holder.target) != null && ((ContentObserver) holder.argument) != null) {
            ((Context) instance.target).getContentResolver().unregisterContentObserver((ContentObserver) instance.argument);
        }
        instance = null;
    }

    @Override // z.h.a.b.h
    public void e(Exception exception) {
        // A non-null exception completes the source through a(exception); otherwise it completes
        // through b with the result fixed at construction.
        z.h.a.e.m.i completionSource = (z.h.a.e.m.i) this.target;
        z.h.b.o.e.g.b0_2 result = (z.h.b.o.e.g.b0_2) this.argument;
        z.h.b.o.e.i.x.i defaultTransform = z.h.b.o.e.l.b.a_4;
        if (exception != null) {
            completionSource.a(exception);
        } else {
            completionSource.b(result);
        }
    }

    @Override // z.h.a.g.a.c.x_2, z.h.a.g.a.a.s0
    public final Object b() {
        // Kind 8 and kind 9 have their own branches; every other kind uses the default branch,
        // which expects the t0 and List slots that kind 10 sets.
        switch (this.kind) {
            case 8: {
                // The context comes from target cast to y1 and the service from argument; both are
                // fetched again on each call.
                Context context = ((z.h.a.g.a.a.y1) (z.h.a.g.a.c.x_2) this.target).b();
                Object service = ((z.h.a.g.a.c.x_2) this.argument).b();
                return new z.h.a.g.a.a.l(context, (z.h.a.g.a.a.l0_2) service);
            }
            case 9: {
                z.h.a.g.a.a.t0 sessionStore = (z.h.a.g.a.a.t0) this.target;
                Bundle bundle = (Bundle) this.argument;
                Objects.requireNonNull(sessionStore);
                // Bundle.getInt returns 0 for an absent key, so a missing or zero session_id
                // yields FALSE without touching the store.
                int sessionId = bundle.getInt("session_id");
                if (sessionId == 0) {
                    return Boolean.FALSE;
                }
                // A known id updates the stored session in place; an unknown id builds a new
                // session from the Bundle further down.
                if (sessionStore.f.containsKey(Integer.valueOf(sessionId))) {
                    z.h.a.g.a.a.q0 session = sessionStore.b(sessionId);
                    // The status key is built from the session's pack name through g0_2.a.
                    int status = bundle.getInt(g0_2.a("status", session.c.a));
                    // When a1.b holds for the stored and incoming status, the update counts as
                    // stale and the stored status is kept. A stored status of 4, 5 or 6 triggers a
                    // call through c.b() (a with id and name, m with id, k with a one-name list);
                    // other statuses only log.
                    if (z.h.a.g.a.a.a1.b(session.c.c, status)) {
                        z.h.a.g.a.a.t0.a.c(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(sessionId), Integer.valueOf(session.c.c)});
                        String name = session.c.a;
                        int previousStatus = session.c.c;
                        if (previousStatus == 4) {
                            sessionStore.c.b().a(sessionId, name);
                        } else if (previousStatus == 5) {
                            sessionStore.c.b().m(sessionId);
                        } else if (previousStatus == 6) {
                            sessionStore.c.b().k(Arrays.asList(name));
                        }
                    } else {
                        // The new status is stored first. If a1.d accepts it, an n0 task is queued
                        // and d.a gets the pack name; otherwise only chunk flags are updated.
                        session.c.c = status;
                        if (z.h.a.g.a.a.a1.d(status)) {
                            sessionStore.a(new z.h.a.g.a.a.n0(sessionStore, sessionId, 1));
                            sessionStore.d.a(session.c.a);
                        } else {
                            for (z.h.a.g.a.a.r0 slice : session.c.e) {
                                // Intent i in the slice's list maps to chunk i of slice.d. A chunk
                                // is marked only when its intent is non-null and has data; flags
                                // are only set to true here, never cleared.
                                List parcelableArrayList = bundle.getParcelableArrayList(g0_2.b("chunk_intents", session.c.a, slice.a));
                                if (parcelableArrayList != null) {
                                    for (int index = 0; index < parcelableArrayList.size(); index++) {
                                        if (parcelableArrayList.get(index) != null && ((Intent) parcelableArrayList.get(index)).getData() != null) {
                                            slice.d.get(index).a = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The pack name comes from t0.c(bundle), and every later key is prefixed with
                    // it through g0_2.a or g0_2.b.
                    String name = z.h.a.g.a.a.t0.c(bundle);
                    long version = bundle.getLong(g0_2.a("pack_version", name));
                    int status = bundle.getInt(g0_2.a("status", name));
                    long totalBytes = bundle.getLong(g0_2.a("total_bytes_to_download", name));
                    List<String> stringArrayList = bundle.getStringArrayList(g0_2.a("slice_ids", name));
                    ArrayList<z.h.a.g.a.a.r0> slices = new ArrayList<>();
                    // Absent lists count as empty, so a pack without slice_ids gets zero slices
                    // and a slice without intents gets zero chunks.
                    if (stringArrayList == null) {
                        stringArrayList = Collections.emptyList();
                    }
                    for (String sliceId : stringArrayList) {
                        List<Intent> intents = bundle.getParcelableArrayList(g0_2.b("chunk_intents", name, sliceId));
                        ArrayList<z.h.a.g.a.a.o0> chunks = new ArrayList<>();
                        if (intents == null) {
                            intents = Collections.emptyList();
                        }
                        for (Intent intent : intents) {
                            // Each chunk's flag is true when its intent entry is non-null.
                            chunks.add(new z.h.a.g.a.a.o0(intent != null));
                        }
                        String string = bundle.getString(g0_2.b("uncompressed_hash_sha256", name, sliceId));
                        long size = bundle.getLong(g0_2.b("uncompressed_size", name, sliceId));
                        int patchFormat = bundle.getInt(g0_2.b("patch_format", name, sliceId), 0);
                        // A non-zero patch format forces compression format 0; otherwise the
                        // compression format is read with default 0 and the patch format is 0. For
                        // example, patch_format 2 gives (0, 2), while a missing patch_format with
                        // compression_format 1 gives (1, 0).
                        if (patchFormat != 0) {
                            slices.add(new z.h.a.g.a.a.r0(sliceId, string, size, chunks, 0, patchFormat));
                        } else {
                            slices.add(new z.h.a.g.a.a.r0(sliceId, string, size, chunks, bundle.getInt(g0_2.b("compression_format", name, sliceId), 0), 0));
                        }
                    }
                    z.h.a.g.a.a.p0 pack = new z.h.a.g.a.a.p0(name, version, status, totalBytes, slices);
                    z.h.a.g.a.a.q0 session = new z.h.a.g.a.a.q0(sessionId, bundle.getInt("app_version_code"), pack);
                    // put replaces any earlier session with the same id. TRUE is returned for both
                    // known and new sessions.
                    sessionStore.f.put(Integer.valueOf(sessionId), session);
                }
                return Boolean.TRUE;
            }
            default: {
                z.h.a.g.a.a.t0 sessionStore = (z.h.a.g.a.a.t0) this.target;
                List list = (List) this.argument;
                Objects.requireNonNull(sessionStore);
                // For each pack name in list, keeps the session with the largest a, and an absent
                // entry counts as -1. Sessions with a equal to 3 and 5 for name x give {x: the
                // session with 5}; names with no session are left out of the map.
                HashMap hashMap = new HashMap();
                for (z.h.a.g.a.a.q0 session : sessionStore.f.values()) {
                    String str = session.c.a;
                    if (list.contains(str)) {
                        z.h.a.g.a.a.q0 existing = (z.h.a.g.a.a.q0) hashMap.get(str);
                        if ((existing == null ? -1 : existing.a) < session.a) {
                            hashMap.put(str, session);
                        }
                    }
                }
                return hashMap;
            }
        }
    }

    /**
     * Source-kind classes with a name resolve to null. Nested classes are looked up by name in
     * their outer class's scope, resolved recursively, and top-level classes in the member scope
     * of a package fragment for the parent name.
     */
    public e0.b0.z.b.a1.b.e resolveClassDescriptor(e0.b0.z.b.a1.d.a.a0.g javaClass) {
        e0.b0.z.b.a1.f.b fqName = javaClass.e();
        e0.b0.z.b.a1.b.e result = null;
        if (fqName != null && javaClass.K() == e0.b0.z.b.a1.d.a.a0.a0_2.SOURCE) {
            Objects.requireNonNull((g$a) (e0.b0.z.b.a1.d.a.w.g) this.argument);
            return null;
        }
        // Nesting is checked before the null-name test, so a nested class without a name can still
        // resolve through its outer class.
        e0.b0.z.b.a1.d.a.a0.g outerClass = javaClass.l();
        if (outerClass != null) {
            e0.b0.z.b.a1.b.e outerDescriptor = resolveClassDescriptor(outerClass);
            e0.b0.z.b.a1.j.y.k scope = outerDescriptor != null ? outerDescriptor.I0() : null;
            e0.b0.z.b.a1.b.h classifier = scope != null ? scope.d(javaClass.getName(), e0.b0.z.b.a1.c.a.d.FROM_JAVA_LOADER) : null;
            // A classifier of any other type, or a missing outer descriptor or scope, gives null.
            return classifier instanceof e0.b0.z.b.a1.b.e ? (e0.b0.z.b.a1.b.e) classifier : null;
        }
        if (fqName == null) {
            return null;
        }
        e0.b0.z.b.a1.d.a.y.f packageFragmentProvider = (e0.b0.z.b.a1.d.a.y.f) this.target;
        e0.b0.z.b.a1.f.b parent = fqName.e();
        z.f.x0.f0.d.g.j(parent, "fqName.parent()");
        // f0 picks from the fragments the provider returns for the parent name; when it gives
        // null, result stays null.
        e0.b0.z.b.a1.d.a.y.m.j packageFragment = e0.t.t.f0(packageFragmentProvider.a(parent));
        if (packageFragment != null) {
            e0.b0.z.b.a1.d.a.y.m.k memberScope = packageFragment.u.c;
            Objects.requireNonNull(memberScope);
            result = memberScope.u(javaClass.getName(), javaClass);
        }
        return result;
    }

    @Override // z.h.a.b.j.t.g.o.b
    public Object a(Object obj) {
        z.h.a.b.j.t.g.o store = (z.h.a.b.j.t.g.o) this.target;
        z.h.a.b.j.i context = (z.h.a.b.j.i) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        z.h.a.b.b encoding = z.h.a.b.j.t.g.o.m_2;
        Objects.requireNonNull(store);
        ArrayList arrayList = new ArrayList();
        // When store.i finds no id for the context, the events query is skipped and the list stays
        // empty.
        Long contextId = store.i(database, context);
        if (contextId != null) {
            // At most store.q.c() rows are read, passed as the query LIMIT, and d0_2 turns each
            // row into an entry of arrayList.
            z.h.a.b.j.t.g.o.O(database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(store.q.c())), new z.f.d0_2(store, arrayList, context));
        }
        HashMap hashMap = new HashMap();
        // Event ids 4, 7 and 9 give "event_id IN (4,7,9)"; the comma is left out after the last
        // id. With no events the clause is "event_id IN ()".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < arrayList.size(); index++) {
            sb.append(((z.h.a.b.j.t.g.h) arrayList.get(index)).b());
            if (index < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // w.q.q groups the metadata rows into hashMap, keyed by event id, with a set of c entries
        // as each value.
        z.h.a.b.j.t.g.o.O(database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null), new w.q.q(hashMap));
        // The list iterator replaces each rebuilt event at its own position, so order is kept;
        // events without metadata stay as they are.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            z.h.a.b.j.t.g.h event = (z.h.a.b.j.t.g.h) listIterator.next();
            if (hashMap.containsKey(event.b())) {
                // The event's own fields are copied into a builder, every metadata name and value
                // is added, and a new b with the same b() and c() replaces the event.
                z.h.a.b.j.f.a builder = event.a().i();
                for (z.h.a.b.j.t.g.o.c metadata : (Set<z.h.a.b.j.t.g.o.c>) hashMap.get(event.b())) {
                    builder.a(metadata.a, metadata.b);
                }
                listIterator.set(new z.h.a.b.j.t.g.b(event.b(), event.c(), builder.b()));
            }
        }
        return arrayList;
    }

    public c0.a.a.a.a.u.g getKey(Class<?> first, Class<?> second, Class<?> third) {
        // getAndSet(null) empties the pool slot in one atomic step, so two callers never get the
        // same key object; if the slot is empty, a new key is made.
        c0.a.a.a.a.u.g andSet = (c0.a.a.a.a.u.g) ((AtomicReference) this.argument).getAndSet(null);
        if (andSet == null) {
            andSet = new c0.a.a.a.a.u.g();
        }
        andSet.a = first;
        andSet.b = second;
        andSet.c_3 = third;
        return andSet;
    }

    /**
     * Returns the cached polynomial for degree, first extending the cache up to that degree if
     * needed.
     */
    public z.h.c.j.d.b getGeneratorPoly(int degree) {
        if (degree >= ((List) this.argument).size()) {
            z.h.c.j.d.b last = (z.h.c.j.d.b) ((List) this.argument).get(((List) this.argument).size() - 1);
            // Each step multiplies the last polynomial by {1, g[size - 1 + l]}, which raises the
            // degree by one, and appends the product. Asking for degree 3 with only {1} cached
            // builds degrees 1, 2 and 3 in order.
            for (int size = ((List) this.argument).size(); size <= degree; size++) {
                z.h.c.j.d.a field = (z.h.c.j.d.a) this.target;
                z.h.c.j.d.b factor = new z.h.c.j.d.b(field, new int[]{1, field.g[(size - 1) + field.l]});
                if (last.a.equals(field)) {
                    // If d() holds for either polynomial, the field's i polynomial is stored
                    // instead of a product.
                    if (last.d() || factor.d()) {
                        last = last.a.i;
                    } else {
                        int[] coefficients = last.b;
                        int length = coefficients.length;
                        int[] otherCoefficients = factor.b;
                        int otherLength = otherCoefficients.length;
                        int[] product = new int[(length + otherLength) - 1];
                        // Long multiplication where the field's a multiplies and XOR adds. Two
                        // 2-term polynomials give 3 terms, with product[1] = a(c0, o1) ^ a(c1,
                        // o0).
                        for (int i = 0; i < length; i++) {
                            int coefficient = coefficients[i];
                            for (int j = 0; j < otherLength; j++) {
                                int position = i + j;
                                product[position] = last.a.a(coefficient, otherCoefficients[j]) ^ product[position];
                            }
                        }
                        last = new z.h.c.j.d.b(last.a, product);
                    }
                    ((List) this.argument).add(last);
                } else {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
            }
        }
        return (z.h.c.j.d.b) ((List) this.argument).get(degree);
    }

    // Writes the error correction codewords into the tail of the given array.
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // A 10-element array with ecBytes 4 leaves 6 data symbols; ecBytes must be non-zero and
        // smaller than the array length.
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        z.h.c.j.d.b generator = getGeneratorPoly(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        // Only the first dataBytes symbols form the info polynomial, and it is passed through
        // e(ecBytes, 1). The tail of toEncode is read only as output.
        z.h.c.j.d.b info = new z.h.c.j.d.b((z.h.c.j.d.a) this.target, infoCoefficients).e(ecBytes, 1);
        if (!info.a.equals(generator.a)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.d()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        z.h.c.j.d.b quotient = info.a.i;
        int leadingTerm = generator.b(generator.c());
        z.h.c.j.d.a field = info.a;
        Objects.requireNonNull(field);
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // The leading coefficient's inverse is looked up once from the field tables g and h and
        // reused on every pass; a zero leading coefficient throws ArithmeticException first.
        int inverseLeadingTerm = field.g[field.j - field.h[leadingTerm] - 1];
        z.h.c.j.d.b remainder;
        z.h.c.j.d.b term;
        // Long division: each pass scales the generator by scale, shifts it by degreeDifference
        // and combines it with the remainder through a(). The loop stops once the remainder's c()
        // is below the generator's or d() holds.
        for (remainder = info; remainder.c() >= generator.c() && !remainder.d(); remainder = remainder.a(term)) {
            int degreeDifference = remainder.c() - generator.c();
            int scale = info.a.a(remainder.b(remainder.c()), inverseLeadingTerm);
            term = generator.e(degreeDifference, scale);
            z.h.c.j.d.a termField = info.a;
            Objects.requireNonNull(termField);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            z.h.c.j.d.b monomial;
            if (scale == 0) {
                monomial = termField.i;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new z.h.c.j.d.b(termField, monomialCoefficients);
            }
            quotient = quotient.a(monomial);
        }
        int[] coefficients = remainder.b;
        // The remainder may have fewer than ecBytes coefficients, so the front of the tail is
        // zero-filled. With 6 data symbols, ecBytes 4 and 3 remainder coefficients, index 6 gets 0
        // and indexes 7 to 9 get the coefficients.
        int zeroCount = ecBytes - coefficients.length;
        for (int i = 0; i < zeroCount; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + zeroCount, coefficients.length);
    }

    public File getMarkerFile() {
        // The file lives in the folder returned by the v2 directory, with the target string as its
        // name.
        return new File(((v2) this.argument).a(), (String) this.target);
    }

    public String getGservicesValue(String str) {
        Context context = (Context) this.target;
        // The kind-0 holder built from the int constructor has no Context, so it always returns
        // null.
        if (context == null) {
            return null;
        }
        try {
            // The value is read through g0_2.g with a k0.g0.a.d wrapping this holder and the key;
            // IllegalStateException or SecurityException is logged and gives null.
            return (String) g0_2.g(new k0.g0.a.d<>(this, str));
        } catch (IllegalStateException | SecurityException e) {
            String valueOf = String.valueOf(str);
            Log.e("GservicesLoader", valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "), e);
            return null;
        }
    }

    public boolean createMarkerFile() {
        boolean created;
        try {
            // createNewFile returns false when the file already exists. An IOException is logged
            // with the marker name and also gives false.
            created = getMarkerFile().createNewFile();
        } catch (IOException e) {
            StringBuilder builder = unnamed.c.a("Error creating marker: ");
            builder.append((String) this.target);
            z.h.b.o.e.b.a.e(builder.toString(), e);
            created = false;
        }
        return created;
    }

    public void cacheFactory(Class<?> first, Class<?> second, Class<?> third, c0.a.a.a.a.o.o.r<?, ?, ?> path) {
        // Locks the map itself, so concurrent puts do not overlap. A new key is built for the
        // three classes, and put replaces any path stored under an equal key.
        synchronized (((w.f.a) this.target)) {
            ((w.f.a) this.target).put(new c0.a.a.a.a.u.g(first, second, third), path);
        }
    }

    public Map<c0.a.a.a.a.o.h, c0.a.a.a.a.o.o.l<?>> selectMap(boolean second) {
        // For kind 16, true selects the argument map and false the target map.
        return (Map) (second ? this.argument : this.target);
    }

    @Override // z.h.a.e.j.b.j3
    public void d(String name, int code, Throwable error, byte[] response, Map<String, List<String>> headers) {
        z.h.a.e.j.b.p6 uploader = (z.h.a.e.j.b.p6) this.argument;
        String target = (String) this.target;
        // If response is null it is replaced with an empty array, so the size log below can read
        // its length.
        uploader.k.e().h();
        uploader.R();
        try {
            if (response == null) {
                response = new byte[0];
            }
            // The pending row ids are taken and the field cleared before branching, so each id
            // list is handled once; both paths use the local copy.
            List<Long> rowIds = uploader.w_3;
            uploader.w_3 = null;
            // Success needs code 200 or 204 and a null error; a 200 that carries an error still
            // takes the failure path.
            if ((code == 200 || code == 204) && error == null) {
                try {
                    z.h.a.e.j.b.q3 lastSuccess = uploader.k.q().f;
                    Objects.requireNonNull((z.h.a.e.d.s.c) uploader.k.o);
                    lastSuccess.b(System.currentTimeMillis());
                    // On success the last-success time is set to now and the g_3 time, which the
                    // failure path sets, is reset to 0.
                    uploader.k.q().g_3.b(0L);
                    uploader.D();
                    uploader.k.c().n.c("Successful upload. Got network response. code, size", Integer.valueOf(code), Integer.valueOf(response.length));
                    // The deletes run between v() and x() on the store, and x() is in a finally
                    // block; w() is reached only after every row id has been handled.
                    uploader.L().v();
                    try {
                        for (Long rowId : rowIds) {
                            try {
                                z.h.a.e.j.b.j store = uploader.L();
                                long longValue = rowId.longValue();
                                store.h();
                                store.i();
                                SQLiteDatabase database = store.y();
                                String[] whereArgs = {String.valueOf(longValue)};
                                try {
                                    // Each delete must remove exactly one row; any other count
                                    // raises SQLiteException, which is logged and rethrown.
                                    if (database.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    store.a_4.c().f.b("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e2) {
                                // A failed delete is ignored only for row ids listed in
                                // uploader.x; any other failure goes to the outer catch and skips
                                // w().
                                List<Long> retried = uploader.x;
                                if (retried == null || !retried.contains(rowId)) {
                                    throw e2;
                                }
                            }
                        }
                        uploader.L().w();
                    } finally {
                        uploader.L().x();
                    }
                    uploader.x = null;
                    // After the deletes, x is cleared. If K().l() and C() both hold, k() runs at
                    // once; otherwise y is set to -1 and D() runs.
                    if (uploader.K().l() && uploader.C()) {
                        uploader.k();
                    } else {
                        uploader.y = -1L;
                        uploader.D();
                    }
                    uploader.n = 0L;
                    return;
                } catch (SQLiteException e3) {
                    uploader.k.c().f.b("Database error while trying to delete uploaded bundles", e3);
                    Objects.requireNonNull((z.h.a.e.d.s.c) uploader.k.o);
                    // A database error sets n to the current elapsedRealtime and logs it as the
                    // disable time, while a full success sets n back to 0.
                    uploader.n = SystemClock.elapsedRealtime();
                    uploader.k.c().n.b("Disable upload, time", Long.valueOf(uploader.n));
                    return;
                }
            }
            uploader.k.c().n.c("Network upload failed. Will retry later. code, error", Integer.valueOf(code), error);
            z.h.a.e.j.b.q3 lastFailure = uploader.k.q().g_3;
            Objects.requireNonNull((z.h.a.e.d.s.c) uploader.k.o);
            lastFailure.b(System.currentTimeMillis());
            // Every failure records the g_3 time. Codes 503 and 429 also record h, and then R
            // receives the row ids before D() runs.
            if (code == 503 || code == 429) {
                z.h.a.e.j.b.q3 lastServerFailure = uploader.k.q().h;
                Objects.requireNonNull((z.h.a.e.d.s.c) uploader.k.o);
                lastServerFailure.b(System.currentTimeMillis());
            }
            uploader.L().R(rowIds);
            uploader.D();
        } finally {
            // Runs on every path, including the early returns: s is reset to false and E() is
            // called.
            uploader.s = false;
            uploader.E();
        }
    }

    @Override // z.h.a.e.m.a
    public Object f(z.h.a.e.m.h task) {
        switch (this.kind) {
            case 6: {
                z.h.a.e.c.c rpc = (z.h.a.e.c.c) this.target;
                Bundle bundle = (Bundle) this.argument;
                Objects.requireNonNull(rpc);
                // A task for which n() is false, or whose Bundle result lacks the messenger key,
                // is returned unchanged. Otherwise rpc.b(bundle) runs and is chained through p,
                // with Runnable::run as the executor and r.m as the second argument.
                if (!task.n()) {
                    return task;
                }
                Bundle result = (Bundle) task.j();
                if (result == null || !result.containsKey("google.messenger")) {
                    return task;
                }
                return rpc.b(bundle).p(Runnable::run, z.h.a.e.c.r.m);
            }
            default: {
                z.h.b.u.q requests = (z.h.b.u.q) this.target;
                Pair pair = (Pair) this.argument;
                // The pair is removed while holding the lock on requests; the same task is
                // returned so the chain sees the original outcome.
                synchronized (requests) {
                    requests.b.remove(pair);
                }
                return task;
            }
        }
    }
}
