/*
 * Decides whether the current customer may go on. isApproved combines the shop config's
 * approvalRequired flag with the stored customer's manual approval. requireApproval wraps that
 * check and shows a waiting-for-approval alert on the host activity when the check fails.
 */
package app.account;

import com.lebs.android.R;
import com.dorravex.model.Customer;

import app.base.BaseActivity;
import app.layout.toolbar.AlertDialogsKt;
import app.settings.AppConfig;
import app.settings.AppSharedPreferences;

public final class ApprovalGuard
{
    public final BaseActivity host;
    public final AppSharedPreferences sharedPreferences;
    public final AppConfig config;

    public ApprovalGuard(BaseActivity host, AppSharedPreferences vennSharedPreferences, AppConfig vennConfig)
    {
        this.host = host;
        sharedPreferences = vennSharedPreferences;
        config = vennConfig;
    }

    /**
     * Returns false after showing the alert, so callers should stop their action on a false
     * result.
     */
    public final boolean requireApproval()
    {
        if (!isApproved())
        {
            AlertDialogsKt.showAlertWithDefault(host, R.string.waiting_for_approval, R.string.waiting_for_approval_description, null, 4);
            return false;
        }

        return true;
    }

    public final boolean isApproved()
    {
        // Approved when the shop needs no approval or the customer was approved manually
        final boolean approvalNotRequired = !config.config().approvalRequired;

        Customer customer = sharedPreferences.getCustomer();
        // A missing stored customer counts as not approved. With approval required and no customer
        // stored, the result is false; with approval not required, it is true either way.
        final boolean isApproved = customer == null ? false : customer.isManuallyApproved;

        return approvalNotRequired || isApproved;
    }
}
