/*
 * Handles a failed business registration step. The error is logged, the continue button stops
 * loading so the user can retry, and a fragment alert asks them to check their sign-up details.
 */
package app.account.auth;

import android.view.View;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.VennButton;

import app.layout.toolbar.AlertDialogsKt;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class SignUpErrorHandler implements Consumer {
    public final BusinessRegistrationFragment fragment;

    @Override
    public void accept(Object o) {
        Timber.e((Throwable) o);
        View view = this.fragment.getView();
        ((VennButton) (view == null ? null : view.findViewById(R.id.continueButton))).setIsLoadingSafely(false);
        AlertDialogsKt.showFragmentAlert(this.fragment, R.string.sign_up_error, R.string.check_signup_details);
    }

    public SignUpErrorHandler(BusinessRegistrationFragment fragment2) {
        this.fragment = fragment2;
    }
}
