/*
 * One class serves several unrelated roles, chosen by the constructor and recorded in kind, and
 * its six Object slots change type with the role. Kind 1 tracks calls: addCall and removeCall file
 * each call in a per-operation-name set in callsByType, while an AtomicInteger in counter counts
 * them, and the count reaching zero runs flushCallbacks. Kind 2 is a callback: g updates a session
 * and passes an auth result on, and d forwards messages. Kind 3's b builds a z0 from six
 * providers, and kinds 4 and 5 hold views, or paths with maps.
 */
package adjust.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import androidx.compose.ui.graphics.CanvasHolder;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import app.auth.rpc.dh;
import app.auth.rpc.ee;
import app.auth.rpc.eh;
import app.auth.rpc.gf;
import app.auth.rpc.gg;
import app.auth.rpc.ng;
import app.auth.rpc.tg;
import app.auth.rpc.vg;
import z.h.a.g.a.a.y1;
import z.h.a.g.a.c.x_2;

public class ResponseWrapper implements gf, x_2 {

    /**
     * Read each slot by the kind that set it; a cast that does not match the stored type throws
     * ClassCastException.
     */
    public Object key;

    public Object callsByType;

    public Object sessionData;

    public Object rawValues;

    public Object counter;
    public int kind;
    public Object holder;

    /**
     * Only kind 1 allocates the four maps and the counter; any other value leaves all six slots
     * null.
     */
    public ResponseWrapper(int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                return;
            case 1:

                key = new HashMap<>();
                callsByType = new HashMap<>();
                sessionData = new HashMap<>();
                rawValues = new HashMap<>();
                counter = new AtomicInteger();
        }
    }

    public ResponseWrapper(c0.a.a.b.a.b phoneNumberFileProvider) {
        this("/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto",
                "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto",
                "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto",
                phoneNumberFileProvider);
    }

    /**
     * Kind 2: holder keeps the CanvasHolder, and the other slots keep the arguments in order, as g
     * and d read them.
     */
    public ResponseWrapper(CanvasHolder s, dh response, gg
            tgSession, ee tgKeyToDataStorage,
                           ng authData,
                           gf callback) {

        this.kind = 2;
        switch (this.kind) {
            default:

                this.holder = s;
                key = response;
                callsByType = tgSession;
                sessionData = tgKeyToDataStorage;
                rawValues = authData;
                counter = callback;
        }

    }

    public ResponseWrapper(ConstraintLayout body, TextView id, TextView name, TextView network, ConstraintLayout header, TextView eventId) {
        this.kind = 4;
        switch (this.kind) {
            default:

                this.key = body;

                this.callsByType = id;

                this.sessionData = name;

                this.rawValues = network;

                this.counter = header;
                this.holder = eventId;

        }
    }

    /**
     * Kind 5: counter and holder start as empty ConcurrentHashMaps, and rawValues wraps the
     * provider in a c0.b.a.a.b.
     */
    public ResponseWrapper(String path, String eventId, String limit, c0.a.a.b.a.b data) {
        this.kind = 5;
        switch (this.kind) {
            default:
                this.counter = new ConcurrentHashMap();
                this.holder = new ConcurrentHashMap();
                this.key = path;
                this.callsByType = eventId;
                this.sessionData = limit;
                this.rawValues = new c0.b.a.a.b(data);

        }

    }

    /**
     * Kind 3: the six providers are stored in order and resolved together in b.
     */
    public ResponseWrapper(x_2 tgSecureCrypt, x_2 tgSession, x_2 idKid, x_2 idGuid, x_2 context, x_2 nonce) {
        this.kind = 3;
        switch (this.kind) {
            default:

                this.key = tgSecureCrypt;

                this.callsByType = tgSession;

                this.sessionData = idKid;

                this.rawValues = idGuid;

                this.counter = context;
                this.holder = nonce;

        }

    }

    /**
     * Only a call whose a_4 is a z.c.a.i.j is accepted and filed under c().name(); any other call
     * throws IllegalArgumentException and is not counted.
     */
    public void addCall(z.c.a.a call) {
        if (((z.c.a.n.f) call).a_4 instanceof z.c.a.i.j) {
            z.c.a.e query;
            query = (z.c.a.e) call;
            putCall((Map) callsByType, query.c().name(), query);
            return;
        }
        throw new IllegalArgumentException("Unknown call type");
    }

    /**
     * For each of EMAIL, DISPLAY_NAME and PHOTO_URL, the session's field is cleared when key's a
     * returns true for that name. Otherwise it takes key's value only if that value is non-null,
     * so a null keeps the old value.
     */
    @Override
    public void g(Object response) {


        eh result = ((eh) response);
        if (((dh) key).a("EMAIL")) {
            ((gg) callsByType).n = null;
        } else {
            String str = ((dh) key).o;
            if (str != null) {
                ((gg) callsByType).n = str;
            }
        }
        if (((dh) key).a("DISPLAY_NAME")) {
            ((gg) callsByType).p = null;
        } else {
            String str2 = ((dh) key).n;
            if (str2 != null) {
                ((gg) callsByType).p = str2;
            }
        }
        if (((dh) key).a("PHOTO_URL")) {
            ((gg) callsByType).q = null;
        } else {
            String str3 = ((dh) key).r;
            if (str3 != null) {
                ((gg) callsByType).q = str3;
            }
        }
        // When key's p is non-empty, the session's s gets the Base64 form of a fixed byte string,
        // after that text is passed to z.f.n0.a.i.
        if (!TextUtils.isEmpty(((dh) key).p)) {
            byte[] bytes = "redacted".getBytes();
            String encoded = bytes == null ? null : Base64.encodeToString(bytes, Base64.DEFAULT);
            gg tgSession = (gg) callsByType;
            Objects.requireNonNull(tgSession);
            z.f.n0.a.i(encoded);
            tgSession.s = encoded;
        }
        // A missing n or a null list gives an empty list, so r is always replaced by a fresh vg
        // holding a copy of the entries.
        vg idToken = result.n;
        List<tg> list = null;
        if (idToken != null) {
            list = idToken.m;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        gg tgSession2 = (gg) callsByType;
        Objects.requireNonNull(tgSession2);
        tgSession2.r = new vg();
        tgSession2.r.m.addAll(list);
        ee tgKeyToDataStorage = (ee) sessionData;
        ng authResultFromIdToken = (ng) rawValues;
        Objects.requireNonNull(authResultFromIdToken, "null reference");
        String idToken2 = result.o;
        String guid = result.p;
        // A new ng replaces the stored one only when both o and p are non-empty, and it keeps the
        // old q. Either way, sessionData's a receives the chosen ng and the updated session.
        if (!TextUtils.isEmpty(idToken2) && !TextUtils.isEmpty(guid)) {
            authResultFromIdToken = new ng(guid, idToken2, Long.valueOf(result.q), authResultFromIdToken.q);
        }
        tgKeyToDataStorage.a(authResultFromIdToken, (gg) callsByType);
    }


    /**
     * Uses the same type check as addCall; removeCallEntry throws AssertionError if this call was
     * not registered.
     */
    public void removeCall(z.c.a.a call) {
        if (((z.c.a.n.f) call).a_4 instanceof z.c.a.i.j) {
            z.c.a.e query;
            query = (z.c.a.e) call;
            removeCallEntry((Map) callsByType, query.c().name(), query);
            return;
        }
        throw new IllegalArgumentException("Unknown call type");
    }

    @Override
    public String toString() {
        // Only kind 0 gets the formatted line, and every other kind falls back to Object.toString.
        // The slots do not appear in field order: callsByType is msg, sessionData is time, key is
        // adid, rawValues is event and counter is cid.
        int i = this.kind;
        if (i != 0) {
            return super.toString();
        }
        return LogFormatter.format("Event Success msg:%s time:%s adid:%s event:%s cid:%s json:%s", (String) this.callsByType, (String) this.sessionData, (String) this.key, (String) this.rawValues, (String) this.counter, (JSONObject) this.holder);
    }


    // True when the calling code maps only to the non-geographical region "001".
    public boolean isWorldRegion(int countryCallingCode) {
        List<String> regionCodes = z.s.f.h.p().get(countryCallingCode);
        // A null list or more than one region gives false; for example, ["001"] gives true and
        // ["US", "001"] gives false.
        return regionCodes != null && regionCodes.size() == 1 && "001".equals(regionCodes.get(0));
    }

    /**
     * counter must hold a gf, as the kind 2 constructor stores it.
     */
    @Override
    public void d(String message) {


        ((gf) this.counter).d(message);
    }

    /**
     * A null holder makes this a no-op; removeCallEntry calls it each time the shared count
     * reaches zero.
     */
    public void flushCallbacks() {
        final z.c.a.g callbackManager = (z.c.a.g) holder;
        if (callbackManager != null) {

            callbackManager.a();
        }
    }

    /**
     * The map's monitor guards the get-or-create of each name's set, so two threads cannot make
     * separate sets for one name. The shared counter is increased after the lock is released.
     */
    public <CALL> void putCall(final Map<z.c.a.i.i, Set<CALL>> callsByType,
                        final z.c.a.i.i operationName, final CALL call) {
        synchronized (callsByType) {

            Set<CALL> calls = callsByType.get(operationName);
            if (calls == null) {
                calls = new HashSet<>();
                callsByType.put(operationName, calls);
            }
            calls.add(call);
        }

        ((AtomicInteger) counter).incrementAndGet();
    }

    /**
     * Throws AssertionError, leaving the counter unchanged, when the name has no set or the call
     * is not in it. An emptied set is removed from the map. Example: with the counter at 2 and
     * both calls under one name, the first removal gives 1, and the second drops the set, gives 0
     * and runs flushCallbacks.
     */
    public <CALL> void removeCallEntry(final Map<z.c.a.i.i, Set<CALL>> callsByType,

                                final z.c.a.i.i operationName, final CALL call) {
        synchronized (callsByType) {

            final Set<CALL> calls = callsByType.get(operationName);
            if ((calls == null) || (!calls.remove(call))) {
                throw new AssertionError("Call wasn't registered before");
            }
            if (calls.isEmpty()) {
                callsByType.remove(operationName);
            }
        }

        if (((AtomicInteger) counter).decrementAndGet() == 0) {
            flushCallbacks();
        }
    }

    /**
     * Returns a copy taken under the map's lock, so callers can iterate while other threads add or
     * remove calls; a name with no set gives the immutable empty set.
     */
    public <CALL> Set<CALL> copyCalls(final Map<z.c.a.i.i, Set<CALL>> callsByType,

                               final z.c.a.i.i operationName) {
        w.g.e.u.c0.i.a.f(operationName, "operationName == null");
        synchronized (callsByType) {

            final Set<CALL> calls = callsByType.get(operationName);
            return (calls != null) ? new HashSet<>(calls) : Collections.emptySet();
        }
    }

    /**
     * Resolves each slot's provider with b() in slot order: key gives an optional directory name
     * and rawValues, as a y1, gives the Context. holder is wrapped by w_2.a and is not resolved
     * now.
     */
    @Override
    public Object b() {

        x_2 abTestGroup = (x_2) key;
        String str = (String) abTestGroup.b();
        Object secondResult = ((x_2) callsByType).b();
        Object thirdResult = ((x_2) sessionData).b();
        Context context = ((y1) (x_2) rawValues).b();
        Object fifthResult = ((x_2) counter).b();
        z.h.a.g.a.c.u lazy = z.h.a.g.a.c.w_2.a((x_2) holder);
        Object ignored = z.h.a.g.a.a.z0.a;

        z.h.a.g.a.a.m second = (z.h.a.g.a.a.m) secondResult;
        z.h.a.g.a.a.l0_2 third = (z.h.a.g.a.a.l0_2) thirdResult;
        z.h.a.g.a.a.h1 fifth = (z.h.a.g.a.a.h1) fifthResult;

        File file;
        // A null name uses the external files directory itself; for example, the name "x" gives a
        // child named x inside that directory.
        if (str != null) {
            file = new File(context.getExternalFilesDir(null), str);
        } else {
            file = context.getExternalFilesDir(null);
        }
        z.h.a.g.a.a.z0 result = new z.h.a.g.a.a.z0(file, second, third, context, fifth, lazy);

        return result;
    }
}
