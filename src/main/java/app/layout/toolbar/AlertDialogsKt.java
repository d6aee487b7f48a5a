package app.layout.toolbar;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertDialogsKt {
    /**
     * Shows a dialog with title and message string resources and a single OK button.
     */
    public static final void showAlert(Activity activity, int i, int i2, final Function0<Unit> action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        new AlertDialog.Builder(activity).setTitle(i).setMessage(i2).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i3) {
                // The dialog is dismissed before the action runs, so the action never sees it
                // open.
                dialogInterface.dismiss();
                action.invoke();
            }
        }).show();
    }

    public static final void showFragmentAlert(Fragment fragment, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity gets no alert and no error.
        if (activity != null) {
            showAlertWithDefault$default(activity, i, i2, null, 4);
        }
    }

    public static void showAlertWithDefault$default(Activity activity, int i, int i2, Function0 action, int i3) {
        // Bit 4 of the mask selects the no-op action
        showAlert(activity, i, i2, (i3 & 4) != 0 ? EmptyAction.INSTANCE : action);
    }

    // The masked form under the name that Java callers use.
    public static void showAlert(Activity activity, int i, int i2, Function0 action, int i3) {
        showAlertWithDefault$default(activity, i, i2, action, i3);
    }

    /**
     * showAlert with a default action: bit 4 of the mask replaces the action with the no-op one.
     */
    public static void showAlertWithDefault(Activity activity, int i, int i2, Function0 action, int i3) {
        showAlert(activity, i, i2, (i3 & 4) != 0 ? EmptyAction.INSTANCE : action);
    }

    /**
     * The fragment's single-OK-button alert, as showFragmentAlert shows it.
     */
    public static final void showFragmentAlertOK(Fragment fragment, int i, int i2) {
        showFragmentAlert(fragment, i, i2);
    }

    /**
     * An alert with a single OK button that does nothing more, shown on the fragment's activity.
     */
    public static final void showAlert(Fragment fragment, int i, int i2) {
        showFragmentAlert(fragment, i, i2);
    }
}
