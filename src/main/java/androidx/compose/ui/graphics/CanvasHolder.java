/*
 * A multi-purpose holder: its integer type decides what the single target object is and which
 * methods may be used on it. The target can be a task, a map of event entries, an array of float
 * rows, a view overlay, an HTTP backend, a flags SharedPreferences, or one of several request and
 * callback objects for a remote auth API. Constructors set type and target together. Each method
 * casts target to the kind it needs, so calling a method on a holder built for a different type
 * throws ClassCastException. The sign-in paths chain through one another: the type 23 and 24
 * holders receive results in d and g, then call signInWithRefreshedToken again and pass themselves
 * as the callback.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.common.api.Status;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import w.d.a.g;

import x.h;

import adjust.core.v_2;
import z.f.a0_2;
import z.f.d0_2;
import z.f.j0.k;
import z.f.j0.s;
import z.f.j0.t;
import z.f.q;
import z.f.s0.b.a.f;
import z.f.t0.a.a.c;
import z.f.v0.n.c1;
import z.h.a.b.i.d.n;
import z.h.a.b.j.t.f.l;
import z.h.a.b.j.t.g.o;
import z.h.a.b.j.u.b;
import app.connection.api.i;
import z.h.a.e.h.b.e;
import z.h.a.e.h.b.j;
import app.auth.rpc.b2;
import app.auth.rpc.b5;
import app.auth.rpc.cd;
import app.auth.rpc.cg;
import app.auth.rpc.dd;
import app.auth.rpc.dg;
import app.auth.rpc.dh;
import app.auth.rpc.ed;
import app.auth.rpc.ee;
import app.auth.rpc.ef;
import app.auth.rpc.f2;
import app.auth.rpc.f8;
import app.auth.rpc.fe;
import app.auth.rpc.gb;
import app.auth.rpc.gf;
import app.auth.rpc.gg;
import app.auth.rpc.hf;
import app.auth.rpc.ib;
import app.auth.rpc.kg;
import app.auth.rpc.nd;
import app.auth.rpc.ng;
import app.auth.rpc.od;
import app.auth.rpc.p2;
import app.auth.rpc.pd;
import app.auth.rpc.ph;
import app.auth.rpc.u1;
import app.auth.rpc.vf;
import app.auth.rpc.yc;
import app.auth.rpc.yf;
import app.auth.rpc.yh;
import z.h.a.e.h.g.a;
import z.h.b.m.d;
import z.h.b.m.h0_2;

/**
 * Implements several unrelated interfaces. The switch methods d, g, execute and o branch on type;
 * every other method assumes one fixed target kind.
 */
public class CanvasHolder implements c, c1, b.a, o.d, i, u1, b2, gf {
    /**
     * Discriminator read by the switch methods. Values not matched by a case fall to that switch's
     * default branch.
     */
    public final int type;
    /**
     * Public and mutable. Its runtime class must match the kind each method casts it to, as fixed
     * by the constructor that set type.
     */
    public Object target;

    /**
     * Picks the target from the type: 4 gets an h, 6 a ConcurrentHashMap, 7 a HashMap, and any
     * other value a w.g.e.n.b. For example, new CanvasHolder(7) yields the HashMap that totalSize,
     * copyFrom and the entry lookups cast to.
     */
    public CanvasHolder(int type) {
        this.type = type;
        if (type != 4) {
            if (type != 6) {
                if (type != 7) {
                    this.target = new w.g.e.n.b();
                    return;
                }
                this.target = new HashMap();
                return;
            }
            this.target = new ConcurrentHashMap();
            return;
        }
        this.target = new h();
    }

    /**
     * Builds rowCount rows, each created as new w.g.b.q0.h(rowLength, 1). A rowCount of 0 gives an
     * empty array, and a negative count throws NegativeArraySizeException.
     */
    public CanvasHolder(int rowCount, int rowLength) {
        this.type = 1;
        w.g.b.q0.h[] rows = new w.g.b.q0.h[rowCount];
        for (int index = 0; index < rowCount; index++) {
            rows[index] = new w.g.b.q0.h(rowLength, 1);
        }
        this.target = rows;
    }

    /**
     * Treats the response as a failure when m is true or x is non-empty. On failure the listener
     * gets a yc carrying the status, the credential and the q and z_3 strings. Otherwise the o, n
     * and p fields become an ng of kind "Bearer", which is passed to signInWithToken.
     */
    public static void handleSignInResult(CanvasHolder canvasHolder, ph response, ee listener, gf callback) {
        Status status;
        boolean failed = false;
        if (response.m || !TextUtils.isEmpty(response.x)) {
            failed = true;
        }
        if (failed) {
            h0_2 credential = response.a();
            String first = response.q;
            String second = response.z_3;
            // m takes precedence: a fixed Status code is used, even if x also carries text.
            if (response.m) {
                status = new Status(17012);
            } else {
                status = a.s(response.x);
            }
            yc result = new yc(status, credential, first, second);
            Objects.requireNonNull(listener);
            // A RemoteException is logged and swallowed, so the caller never learns that delivery
            // failed.
            try {
                listener.a.u0(result);
                return;
            } catch (RemoteException error) {
                z.h.a.e.d.p.a logger = listener.b;
                Object[] args = new Object[0];
                Log.e(logger.a, logger.c("RemoteException when sending failure result with credential", args), error);
                return;
            }
        } else {
            canvasHolder.signInWithToken(new ng(response.o, response.n, Long.valueOf(response.p), "Bearer"), response.s, response.r, response.t, response.a(), listener, callback);
        }
    }

    /**
     * Sends a dg built from the token's o field. The g handler receives the holder, callback,
     * listener, token and account so the flow can continue from there.
     */
    public static void fetchAccount(CanvasHolder canvasHolder, ee listener, ng token, dh account, gf callback) {
        Objects.requireNonNull(listener, "null reference");
        String accessToken = token.o;
        ((hf) canvasHolder.target).g(new dg(accessToken), new g(canvasHolder, callback, listener, token, account));
    }

    /**
     * Checks all five references before any call is made, so a null fails here and not later
     * inside the v_2 handler.
     */
    public static void verifyAccount(CanvasHolder canvasHolder, ee listener, ng token, gg details, dh account, gf callback) {
        Objects.requireNonNull(listener, "null reference");
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(details, "null reference");
        Objects.requireNonNull(account, "null reference");
        Objects.requireNonNull(callback, "null reference");
        ((hf) canvasHolder.target).h(account, new v_2(canvasHolder, account, details, listener, token, callback));
    }

    /**
     * Calls signInWithToken with null for firstArg and credential. Those two may be null there,
     * but the token, listener and callback may not.
     */
    public static void signInWithRefreshedToken(CanvasHolder canvasHolder, ng token, String secondArg, Boolean flag, ee listener, gf callback) {
        canvasHolder.signInWithToken(token, null, secondArg, flag, null, listener, callback);
    }

    /**
     * Row index comes first, then column. The value is stored boxed in the row's a field, which
     * must be a Float[]. An index out of range throws ArrayIndexOutOfBoundsException.
     */
    public void setElement(int row, int column, float value) {
        ((Float[]) ((w.g.b.q0.h[]) this.target)[row].a)[column] = Float.valueOf(value);
    }

    /**
     * Only checks f() on the task; when it returns false an IllegalStateException is thrown, and
     * nothing else changes.
     */
    public void cancelTask() {
        if (!((h) this.target).f()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /**
     * Completes the task with an error under the lock on task.e. Only the first completion wins: f
     * marks the task done, i holds the exception and j is cleared.
     */
    public void setException(Exception exception) {
        h task = (h) this.target;
        boolean updated = false;
        synchronized (task.e) {
            if (!task.f) {
                task.f = true;
                task.i = exception;
                task.j = false;
                // Waiters blocked on task.e are woken before e() runs, and both happen while the
                // lock is still held.
                task.e.notifyAll();
                task.e();
                updated = true;
            }
        }
        // The exception is thrown only after the synchronized block exits, so the lock is never
        // held while it propagates.
        if (!updated) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /**
     * g returns false when the task is already complete, and that result is turned into an
     * IllegalStateException.
     */
    public void setResult(Object result) {
        if (!((h) this.target).g(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }

    /**
     * Used with a type 8 holder. It reads slot index of the backend's e array directly, without a
     * bounds check beyond Java's own.
     */
    @Override
    public int h(int index) {
        return ((z.f.v0.a.c.a) (z.f.v0.a.a.a) this.target).e[index];
    }

    @Override
    public int a() {
        return ((z.f.v0.a.c.a) (z.f.v0.a.a.a) this.target).b();
    }

    @Override
    public int b() {
        return ((z.f.v0.a.c.a) (z.f.v0.a.a.a) this.target).c.b();
    }

    /**
     * Runs the runnable on the target, which must be an Executor for this call.
     */
    @Override
    public void j(Runnable runnable) {
        ((Executor) this.target).execute(runnable);
    }

    @Override
    public void e(Runnable runnable) {
    }

    /**
     * Parses the string into an ng. If T() holds, the callback gets it at once. Otherwise the
     * refresh request is sent with the n field, and a new type 25 holder wraps the callback; its g
     * and d default branches forward the outcome to that callback.
     */
    public void lookupToken(String tokenString, gf<ng> callback) {
        z.f.n0.a.i(tokenString);
        ng token = ng.V(tokenString);
        if (token.T()) {
            callback.g(token);
            return;
        }
        String refreshToken = token.n;
        ((hf) this.target).a(new cg(refreshToken), new CanvasHolder(callback));
    }

    /**
     * Rejects a null request or listener up front. The handler is a cd with mode 2, bound to this
     * holder and the listener.
     */
    public void requestConsent(vf request, ee listener) {
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(listener, "null reference");
        ((hf) this.target).o(request, new cd(this, listener, 2));
    }

    /**
     * Requires token, callback and listener; firstArg, secondArg, flag and credential may be null.
     * The request carries only the token's o field, and every other argument goes into the f
     * handler that processes the reply.
     */
    public void signInWithToken(ng token, String firstArg, String secondArg, Boolean flag, h0_2 credential, ee listener, gf callback) {
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(callback, "null reference");
        Objects.requireNonNull(listener, "null reference");
        String accessToken = token.o;
        ((hf) this.target).g(new dg(accessToken), new f(callback, secondArg, firstArg, flag, credential, listener, token));
    }

    /**
     * The reply goes to a dd wrapping the listener with mode 8.
     */
    public void sendRequest(kg request, ee listener) {
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(listener, "null reference");
        ((hf) this.target).j(request, new dd(listener, 8));
    }

    /**
     * Posts a gzipped JSON body and returns a result of status code, optional redirect URL and
     * parsed long. Connect and encoding failures become codes 500 and 400 instead of exceptions.
     * IOExceptions thrown after the body is written still propagate to the caller.
     */
    public Object postRequest(Object requestObject) throws IOException {
        z.h.a.b.i.c backend = (z.h.a.b.i.c) this.target;
        z.h.a.b.i.c.a request = (z.h.a.b.i.c.a) requestObject;
        Objects.requireNonNull(backend);
        z.f.n0.c.c("CctTransportBackend", "Making request to: %s", request.a);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g_3);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so the caller gets 301, 302 or 307 back along with the
        // Location URL and decides what to do next.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Both streams close when the block ends, which finishes the gzip trailer before the
        // response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            z.h.b.r.a encoder = backend.a_4;
            z.h.a.b.i.d.j body = request.b;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            ((z.h.b.r.j.d) encoder).b(body, bufferedWriter);
        } catch (ConnectException | UnknownHostException connectError) {
            z.f.n0.c.f("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
            return new z.h.a.b.i.c.b(500, null, 0L);
        } catch (z.h.b.r.c | IOException encodeError) {
            z.f.n0.c.f("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new z.h.a.b.i.c.b(400, null, 0L);
        }
        // Reading the response code can throw IOException, and that propagates out of the method.
        int responseCode = httpURLConnection.getResponseCode();
        z.f.n0.c.j("CctTransportBackend", "Status Code: " + responseCode);
        z.f.n0.c.j("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
        z.f.n0.c.j("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = httpURLConnection.getHeaderField("Location");
            return new z.h.a.b.i.c.b(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new z.h.a.b.i.c.b(responseCode, null, 0L);
        } else {
            // The stream is gunzipped only when the response header says gzip. The a field of the
            // parsed object becomes the long in the result.
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long parsedValue = ((z.h.a.b.i.d.h) n.a(new BufferedReader(new InputStreamReader(responseStream)))).a;
                return new z.h.a.b.i.c.b(responseCode, null, parsedValue);
            }
        }
    }

    /**
     * Error path. Type 23 parses the message into a Status and fails its owner's o. Type 24 parses
     * it the same way and fails the pending object's p. Any other type, normally 25, forwards the
     * raw message to its callback.
     */
    @Override
    public final void d(String message) {
        switch (this.type) {
            case 23:
                Status failureStatus = a.s(message);
                ((ed) this.target).o.f(failureStatus);
                return;
            case 24:
                Status pendingStatus = a.s(message);
                ((ee) ((d0_2) this.target).p).f(pendingStatus);
                return;
            default:
                ((gf) this.target).d(message);
                return;
        }
    }

    /**
     * Success path. Types 23 and 24 turn the response into an ng, using an expiry computed by b5.a
     * from m. They then restart sign-in through signInWithRefreshedToken and pass this holder as
     * the callback. Other types hand the result, cast to ng, to their callback.
     */
    @Override
    public final void g(Object result) {
        switch (this.type) {
            case 23: {
                yh response = (yh) result;
                // Both m and n have to be non-empty to continue. If either is empty, the owner is
                // failed with the sign-out status string instead.
                if (!TextUtils.isEmpty(response.m) && !TextUtils.isEmpty(response.n)) {
                    long expiry = b5.a(response.m);
                    ng token = new ng(response.n, response.m, Long.valueOf(expiry), "Bearer");
                    ed owner = (ed) this.target;
                    signInWithRefreshedToken(owner.p, token, null, Boolean.FALSE, owner.o, this);
                } else {
                    ((ed) this.target).o.f(a.s("INTERNAL_SUCCESS_SIGN_OUT"));
                }
                return;
            }
            case 24: {
                // Unlike type 23, there is no emptiness check on the fields here, so the values
                // are used as they come.
                yf response = (yf) result;
                long expiry = b5.a(response.m);
                ng token = new ng(response.n, response.m, Long.valueOf(expiry), "Bearer");
                d0_2 pending = (d0_2) this.target;
                signInWithRefreshedToken((CanvasHolder) pending.q_2, token, null, Boolean.FALSE, (ee) pending.p, this);
                return;
            }
            default:
                ((gf) this.target).g((ng) result);
                return;
        }
    }

    /**
     * Cancels b every time. Only when view a is INVISIBLE (4) does it become VISIBLE (0), then a()
     * runs and c starts. A view that is already visible or GONE is left as it is.
     */
    public void startAnimation() {
        z.g.a.f.c animation = (z.g.a.f.c) this.target;
        animation.b.cancel();
        if (animation.a.getVisibility() == 4) {
            animation.a.setVisibility(0);
            animation.a();
            animation.c.start();
        }
    }

    /**
     * Unboxes the stored Float at that row and column. Indexing follows the same rules as
     * setElement.
     */
    public float getElement(int row, int column) {
        return ((Float[]) ((w.g.b.q0.h[]) this.target)[row].a)[column].floatValue();
    }

    /**
     * Type 12 returns the store's B() result. Every other type treats target as l and calls
     * c.a(context, 1) for each item from b.L(), then returns null.
     */
    @Override // z.h.a.b.j.u.b.a
    public Object execute() {
        switch (this.type) {
            case 12:
                return ((z.h.a.b.j.t.g.c) this.target).B();
            default:
                l initializer = (l) this.target;
                for (z.h.a.b.j.i context : initializer.b.L()) {
                    initializer.c.a(context, 1);
                }
                return null;
        }
    }

    /**
     * Adds up the sizes across all entries. Each entry is locked on its own while the holder's
     * lock is held. An entry rejected by a.b, or whose size() throws, counts as 0.
     */
    public synchronized int totalSize() {
        int total = 0;
        for (t entry : (Collection<t>) ((HashMap) this.target).values()) {
            int size = 0;
            synchronized (entry) {
                if (!z.f.x0.e0.j.a.b(entry)) {
                    try {
                        size = entry.a_4.size();
                    } catch (Throwable error) {
                        z.f.x0.e0.j.a.a(error, entry);
                    }
                }
            }
            total += size;
        }
        return total;
    }

    /**
     * Merges every event list from the source into this map, one key at a time. A null source, or
     * keys that cannot be read, makes it a no-op.
     */
    public synchronized void copyFrom(s source) {
        if (source == null) {
            return;
        }
        Set<z.f.j0.a> keys = null;
        if (!z.f.x0.e0.j.a.b(source)) {
            try {
                keys = source.m.keySet();
            } catch (Throwable error) {
                z.f.x0.e0.j.a.a(error, source);
            }
        }
        if (keys == null) {
            return;
        }
        for (z.f.j0.a key : keys) {
            // The entry is created before the list is read, so a key whose list is null or
            // unreadable still gains an empty entry.
            t entry = getOrCreateEntry(key);
            List<z.f.j0.d> list = null;
            if (!z.f.x0.e0.j.a.b(source)) {
                try {
                    list = source.m.get(key);
                } catch (Throwable error) {
                    z.f.x0.e0.j.a.a(error, source);
                }
            }
            if (list == null) {
                continue;
            }
            for (z.f.j0.d event : list) {
                entry.a(event);
            }
        }
    }

    /**
     * Returns the existing entry or builds a new one from the context q.i. z.f.x0.a0_2.e() runs
     * before that context is read. The put runs in both cases; for an existing entry it stores the
     * same value again.
     */
    public synchronized t getOrCreateEntry(z.f.j0.a key) {
        t entry = (t) ((HashMap) this.target).get(key);
        if (entry == null) {
            HashSet<a0_2> behaviors = q.a_4;
            z.f.x0.a0_2.e();
            Context context = q.i;
            entry = new t(z.f.x0.a.c(context), k.a(context));
        }
        ((HashMap) this.target).put(key, entry);
        return entry;
    }

    /**
     * Returns null when the key has no entry; unlike getOrCreateEntry, nothing is created.
     */
    public synchronized t getEntry(z.f.j0.a key) {
        return (t) ((HashMap) this.target).get(key);
    }

    /**
     * Starts the remote call. Type 17 passes a j wrapping the completion source to q0. Types 27,
     * 28 and every other type first set request.m to an ef that ties the request to the completion
     * source, so the handler is in place before the service call is made.
     */
    @Override
    public final void o(Object client, Object taskSource) throws RemoteException {
        switch (this.type) {
            case 17: {
                z.h.a.e.h.b.h owner = (z.h.a.e.h.b.h) this.target;
                z.h.a.e.d.o.b gmsClient = (z.h.a.e.h.b.i) client;
                z.h.a.e.m.i completionSource = (z.h.a.e.m.i) taskSource;
                ((e) gmsClient.u()).q0(new j(completionSource));
                return;
            }
            case 27: {
                nd request = (nd) this.target;
                fe service = (fe) client;
                z.h.a.e.m.i completionSource = (z.h.a.e.m.i) taskSource;
                request.m = new ef(request, completionSource);
                service.j().j0(request.n, request.b);
                return;
            }
            case 28: {
                od request = (od) this.target;
                fe service = (fe) client;
                z.h.a.e.m.i completionSource = (z.h.a.e.m.i) taskSource;
                request.m = new ef(request, completionSource);
                d credential = request.n;
                service.j().u(new gb(credential.m, credential.n, request.d.d0()), request.b);
                return;
            }
            default: {
                pd request = (pd) this.target;
                fe service = (fe) client;
                z.h.a.e.m.i completionSource = (z.h.a.e.m.i) taskSource;
                request.m = new ef(request, completionSource);
                service.j().l0(new ib(request.d.d0(), request.n), request.b);
                return;
            }
        }
    }

    /**
     * Returns the map's live key view, so later additions appear through it.
     */
    public synchronized Set<z.f.j0.a> getKeys() {
        return ((HashMap) this.target).keySet();
    }

    /**
     * Stores the group's overlay, which removeOverlayView uses later.
     */
    public CanvasHolder(ViewGroup viewGroup) {
        this.type = 2;
        this.target = viewGroup.getOverlay();
    }

    /**
     * Opens another package's context and reads its flags preferences. If the package is missing,
     * or anything throws, target stays null, and getFlag then returns false.
     */
    public CanvasHolder(Context context) {
        this.type = 16;
        SharedPreferences sharedPreferences = null;
        try {
            boolean flagsEnabled = z.h.a.e.d.k.a_4;
            Context remoteContext = null;
            try {
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (remoteContext != null) {
                sharedPreferences = remoteContext.getSharedPreferences("google_ads_flags", 0);
            }
        } catch (Throwable error) {
            Log.w("GmscoreFlag", "Error while getting SharedPreferences ", error);
        }
        this.target = sharedPreferences;
    }

    /**
     * Returns false when the preferences are null, when the key is missing, or when reading
     * throws.
     */
    public boolean getFlag(String key) {
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.target;
            if (sharedPreferences == null) {
                return false;
            }
            return sharedPreferences.getBoolean(key, false);
        } catch (Throwable error) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", error);
            return false;
        }
    }

    public w.g.b.q0.h getRow(int row) {
        return ((w.g.b.q0.h[]) this.target)[row];
    }

    /**
     * Wraps the source and sequence in a z.h.a.e.h.f.b, together with the value that the type 18
     * target's h gives for the sequence.
     */
    @Override
    public Iterator c(ef source, CharSequence charSequence) {
        return new z.h.a.e.h.f.b(source, charSequence, ((w.c.a.a.c) this.target).h(charSequence));
    }

    public void removeOverlayView(View view) {
        ((ViewGroupOverlay) this.target).remove(view);
    }

    /**
     * The constructors from here down only bind target and fix the type that the switch methods
     * and casts depend on.
     */
    public CanvasHolder(z.f.v0.a.a.a animationBackend) {
        this.type = 8;
        this.target = animationBackend;
    }

    public CanvasHolder(z.g.a.f.c animation) {
        this.type = 10;
        this.target = animation;
    }

    public CanvasHolder(z.h.a.b.i.c backend) {
        this.type = 11;
        this.target = backend;
    }

    /**
     * Type 12 selects the B() branch in execute.
     */
    public CanvasHolder(z.h.a.b.j.t.g.c store) {
        this.type = 12;
        this.target = store;
    }

    /**
     * Type 13 reaches the default branch of execute, which expects exactly this kind of target.
     */
    public CanvasHolder(l initializer) {
        this.type = 13;
        this.target = initializer;
    }

    public CanvasHolder(SQLiteDatabase database) {
        this.type = 14;
        this.target = database;
    }

    public CanvasHolder(z.h.a.b.j.t.g.t value) {
        this.type = 15;
        this.target = value;
    }

    public CanvasHolder(z.h.a.e.h.b.h owner) {
        this.type = 17;
        this.target = owner;
    }

    public CanvasHolder(w.c.a.a.c matcherSource) {
        this.type = 18;
        this.target = matcherSource;
    }

    public CanvasHolder(f8 value) {
        this.type = 19;
        this.target = value;
    }

    public CanvasHolder(f2 value) {
        this.type = 20;
        this.target = value;
    }

    public CanvasHolder(p2 value) {
        this.type = 21;
        this.target = value;
    }

    public CanvasHolder(Bundle bundle) {
        this.type = 5;
        this.target = bundle;
    }

    /**
     * Type 24 selects the pending-object branches of d and g, which read the p and q_2 fields.
     */
    public CanvasHolder(d0_2 pending) {
        this.type = 24;
        this.target = pending;
    }

    /**
     * Type 23 selects the owner branches of d and g, which read the o and p fields.
     */
    public CanvasHolder(ed owner) {
        this.type = 23;
        this.target = owner;
    }

    /**
     * Types 27, 28 and 29 choose their branch in o, where the request's m field gets the
     * completion handler.
     */
    public CanvasHolder(od request) {
        this.type = 28;
        this.target = request;
    }

    public CanvasHolder(nd request) {
        this.type = 27;
        this.target = request;
    }

    public CanvasHolder(pd request) {
        this.type = 29;
        this.target = request;
    }

    /**
     * Type 25 has no case of its own in d or g, so it always reaches their default branches, which
     * forward to this callback.
     */
    public CanvasHolder(gf callback) {
        this.type = 25;
        this.target = callback;
    }

    public CanvasHolder(hf api) {
        this.type = 26;
        this.target = api;
    }
}
