// Local stand-in of Google Pay (com.google.android.gms.wallet, play-services-wallet), not the SDK: it answers unpaid; only a test's own Wallet.setTestPaymentData call makes it pay.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Turns a payment task into an activity result for the given request code. */
public final class AutoResolveHelper {
    /** The result code of a failed payment; its Status is in the data. */
    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    /**
     * When the task completes, the activity's onActivityResult gets RESULT_OK with the payment data,
     * RESULT_CANCELED when the sheet was closed, or RESULT_ERROR with the status.
     */
    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode;
            if (done.isSuccessful()) {
                data.putExtra(PaymentData.EXTRA, done.getResult());
                resultCode = Activity.RESULT_OK;
            } else {
                Exception e = done.getException();
                Status status = e instanceof ApiException ? ((ApiException) e).getStatus() : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e));
                data.putExtra(EXTRA_STATUS, status);
                resultCode = status.isCanceled() ? Activity.RESULT_CANCELED : RESULT_ERROR;
            }
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, requestCode, resultCode, data));
        });
    }

    /** The status a RESULT_ERROR result carries, or null. */
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }

    /** Hands the result to the activity as the system hands it a result it asked for. */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
