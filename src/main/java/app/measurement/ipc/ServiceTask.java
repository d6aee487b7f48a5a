/*
 * Runnable that carries one of six operations, chosen by the constructor and recorded in mode,
 * with its arguments packed into the generic fields target, first, second, third and flag. run
 * decodes mode through nested checks and casts each field back to the type that the matching
 * constructor stored. Modes 1 and 5 build an s5 task on an a6 and pass it to t, and modes 3 and 4
 * send data through the a6's y2 when one is present. Mode 2 parses referrer and intent data into
 * campaign bundles, and mode 0 hands a broadcast to a receiver and then finishes its pending
 * result.
 */
package app.measurement.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.measurement.ipc.b;
import z.h.a.e.h.i.ta;
import z.h.a.e.j.b.a6;
import z.h.a.e.j.b.g5;
import z.h.a.e.j.b.h5;
import z.h.a.e.j.b.s5;
import z.h.a.e.j.b.v2;
import z.h.a.e.j.b.v6;
import z.h.a.e.j.b.x6;
import z.h.a.e.j.b.y2;

public final class ServiceTask implements Runnable {
    /**
     * Selects the branch in run. Each constructor sets a fixed value from 0 to 5, so the meaning
     * of every other field depends on it.
     */
    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Its meaning depends on mode: in modes 3 and 4, true sends null in place of second; in mode 2
     * it turns on parsing of the Uri; in mode 0 it decides whether the result code is set.
     */
    public final boolean flag;

    public final Object target;

    /**
     * Mode 3: sends event second together with requestInfo.
     */
    public ServiceTask(a6 uploader,  x6 requestInfo, boolean flag, z.h.a.e.j.b.r event, String name) {
        this.mode = 3;
        this.target = uploader;
        this.first = requestInfo;
        this.flag = flag;
        this.second = event;
        this.third = name;
    }

    /**
     * Mode 4: property1 is sent unless flag is set, and property2 is kept in third.
     */
    public ServiceTask(a6 uploader,  x6 requestInfo, boolean flag, z.h.a.e.j.b.b property1, z.h.a.e.j.b.b property2) {
        this.mode = 4;
        this.target = uploader;
        this.first =  requestInfo;
        this.flag = flag;
        this.second = property1;
        this.third = property2;
    }

    /**
     * Mode 1: the AtomicReference goes into the s5 task together with name, origin and flag.
     */
    public ServiceTask(h5 bridge, AtomicReference references, String name, String origin, boolean flag) {
        this.mode = 1;
        this.target = bridge;
        this.first = references;
        this.second = name;
        this.third = origin;
        this.flag = flag;
    }

    /**
     * Mode 0: target holds the broadcast's pending result, which run has to finish.
     */
    public ServiceTask(b receiver, Intent intent, Context context, boolean flag, BroadcastReceiver.PendingResult result) {
        this.mode = 0;
        this.first = receiver;
        this.second = intent;
        this.third = context;
        this.flag = flag;
        this.target = result;
    }

    public ServiceTask(AppMeasurementDynamiteService service, ta callback, String name, String origin, boolean flag) {
        this.mode = 5;
        this.target = service;
        this.first = callback;
        this.second = name;
        this.third = origin;
        this.flag = flag;
    }

    /**
     * Mode 2: flag controls whether uri is parsed, and origin is handled as the referrer query
     * string.
     */
    public ServiceTask(g5 referrerHandler, boolean flag, Uri uri, String name, String origin) {
        this.mode = 2;
        this.target = referrerHandler;
        this.flag = flag;
        this.first = uri;
        this.second = name;
        this.third = origin;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int code;

        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            // Mode 5 resolves the a6 from the service. h and i run on it before
                            // v(false) builds the x6 that the s5 task captures.
                            a6 uploader = ((AppMeasurementDynamiteService) this.target).a_4.z();
                            ta callback = (ta) this.first;
                            String second = (String) this.second;
                            String third = (String) this.third;
                            boolean flag = this.flag;
                            uploader.h();
                            uploader.i();
                             x6 requestInfo = uploader.v(false);
                            uploader.t(new s5(uploader, second, third, requestInfo, flag, callback));
                            return;
                        }

                        a6 uploader = (a6) this.target;
                         y2 remoteService = uploader.d;

                        // Without a y2, the data is logged as discarded and s is not called.
                        if (remoteService == null) {
                            uploader.a_4.c().f.a("Discarding data. Failed to send conditional user property to service");
                        } else {
                            // first must be non-null before x receives it, and second is replaced
                            // by null when flag is true.
                            Objects.requireNonNull((x6) this.first, "null reference");
                            ((a6) this.target).x(remoteService, !this.flag ? (z.h.a.e.j.b.b) this.second : null, (x6) this.first);
                            ((a6) this.target).s();
                        }

                        return;
                    }

                    a6 uploader = (a6) this.target;
                     y2 remoteService = uploader.d;

                    if (remoteService == null) {
                        uploader.a_4.c().f.a("Discarding data. Failed to send event to service");
                    } else {
                        Objects.requireNonNull((x6) this.first, "null reference");
                        ((a6) this.target).x(remoteService, !this.flag ? (z.h.a.e.j.b.r) this.second : null, (x6) this.first);
                        ((a6) this.target).s();
                    }

                    return;
                }

                g5 referrerHandler = (g5) this.target;
                boolean parseUri = this.flag;
                Uri uri = (Uri) this.first;
                String second2 = (String) this.second;
                String third2 = (String) this.third;
                // h on the handler's m is called before any feature flag or bundle is read.
                referrerHandler.m.h();
                try {
                    Bundle referrerBundle = null;
                    // The referrer string is parsed only when at least one of the flags v2.c0,
                    // v2.e0 or v2.d0 is enabled.
                    if (referrerHandler.m.a_4.h.r(null, v2.c0) || referrerHandler.m.a_4.h.r(null, v2.e0) || referrerHandler.m.a_4.h.r(null, v2.d0)) {
                        v6 utils = referrerHandler.m.a_4.t();
                        if (!TextUtils.isEmpty(third2)) {
                            // Parsing needs at least one of these keys; otherwise a message is
                            // logged and the referrer bundle stays null.
                            if (third2.contains("gclid") || third2.contains("utm_campaign") || third2.contains("utm_source") || third2.contains("utm_medium")) {
                                // The referrer is appended as the query of a fixed search URL so
                                // that f0 can read it as URI parameters, and a parsed result is
                                // tagged with _cis set to referrer.
                                Bundle parsed = utils.f0(Uri.parse(third2.length() != 0 ? "https://google.com/search?".concat(third2) : new String("https://google.com/search?")));
                                if (parsed != null) {
                                    parsed.putString("_cis", "referrer");
                                    referrerBundle = parsed;
                                }
                            } else {
                                utils.a_4.c().m.a("Activity created with data 'referrer' without required params");
                            }
                        }
                    }
                    Bundle bundle = referrerBundle;
                    Bundle bundle2 = null;
                    // The intent Uri yields its own bundle, tagged intent. If that bundle has no
                    // gclid, the referrer bundle has one, and c0 is on, the referrer's value is
                    // added under _cer before the bundle goes to A and n.a.
                    if (parseUri) {
                        bundle2 = referrerHandler.m.a_4.t().f0(uri);
                        if (bundle2 != null) {
                            bundle2.putString("_cis", "intent");
                            if (referrerHandler.m.a_4.h.r(null, v2.c0) && !bundle2.containsKey("gclid") && bundle != null && bundle.containsKey("gclid")) {
                                bundle2.putString("_cer", String.format("gclid=%s", bundle.getString("gclid")));
                            }
                            referrerHandler.m.A(second2, "_cmp", bundle2);
                            referrerHandler.m.n.a(second2, bundle2);
                        }
                    }
                    // _lgclid is stored only with e0 on and d0 off, and only when the referrer has
                    // a gclid that the intent bundle lacks.
                    if (referrerHandler.m.a_4.h.r(null, v2.e0) && !referrerHandler.m.a_4.h.r(null, v2.d0) && bundle != null && bundle.containsKey("gclid") && (bundle2 == null || !bundle2.containsKey("gclid"))) {
                        referrerHandler.m.F("_lgclid", bundle.getString("gclid"));
                    }
                    if (!TextUtils.isEmpty(third2)) {
                        (referrerHandler.m.a_4.c().m).b("Activity created with referrer", third2);
                        // With d0 on, the referrer bundle itself is recorded, and _ldl is set to
                        // null whether or not parsing succeeded.
                        if (referrerHandler.m.a_4.h.r(null, v2.d0)) {
                            if (bundle != null) {
                                referrerHandler.m.A(second2, "_cmp", bundle);
                                referrerHandler.m.n.a(second2, bundle);
                            } else {
                                (referrerHandler.m.a_4.c().m).b("Referrer does not contain valid parameters", third2);
                            }
                            referrerHandler.m.F("_ldl", null);
                        } else if (third2.contains("gclid") && (third2.contains("utm_campaign") || third2.contains("utm_source") || third2.contains("utm_medium") || third2.contains("utm_term") || third2.contains("utm_content"))) {
                            if (!TextUtils.isEmpty(third2)) {
                                referrerHandler.m.F("_ldl", third2);
                            }
                        } else {
                            referrerHandler.m.a_4.c().m.a("Activity created with data 'referrer' without required params");
                        }
                    }
                    return;
                } catch (Exception e) {
                    referrerHandler.m.a_4.c().f.b("Throwable caught in handleReferrerForOnActivityCreated", e);
                    return;
                }
            }
            
                    // Mode 1 follows the same h, i, v(false), t sequence as mode 5, with the
                    // AtomicReference passed to s5.
                    h5 bridge = (h5) this.target;
                    a6 uploader = bridge.a_4.z();
                    AtomicReference reference = (AtomicReference) this.first;
                    String second = (String) this.second;
                    String third = (String) this.third;
                    boolean flag = this.flag;
                    uploader.h();
                    uploader.i();
                     x6 requestInfo = uploader.v(false);
                    uploader.t(new s5(uploader,  reference, second, third, requestInfo, flag));
                    return;
                
                }

        // Mode 0: the fields are cast back to the receiver, intent, context, flag and pending
        // result.
        b receiver = (b) this.first;
        Intent intent = (Intent) this.second;
        Context context = (Context) this.third;
        boolean setResult = this.flag;
        BroadcastReceiver.PendingResult result = (BroadcastReceiver.PendingResult) this.target;
        Objects.requireNonNull(receiver);

        try {
            // A nested Intent under wrapped_intent goes to receiver.a; any other extra, or none,
            // sends the outer intent to receiver.b.
            Parcelable parcelable = intent.getParcelableExtra("wrapped_intent");
            Intent wrapped = parcelable instanceof Intent ? (Intent) parcelable : null;
            if (wrapped != null) {
                code = receiver.a(context, wrapped);
            } else {
                code = receiver.b(context, intent);
            }

            // The code returned by a or b becomes the broadcast result only when flag is set.
            if (setResult) {
                result.setResultCode(code);
            }
        } finally {
            // In finally so that the pending result is finished even when the receiver throws.
            result.finish();
        }

    }
}
