/*
 * Opens the account screen when the account toolbar button is clicked. It starts a new
 * AccountActivity from the activity held by that button's router.
 */
package app.layout.toolbar;

import android.content.Intent;
import android.view.View;

import com.dorravex.android.ui.account.AccountActivity;
import com.dorravex.android.ui.common.widget.AccountToolbarButtonView;

import app.homepage.Navigator;

import java.util.Objects;

public final class AccountClickListener implements View.OnClickListener {

    public final AccountToolbarButtonView accountToolbarButton;

    public AccountClickListener(AccountToolbarButtonView accountToolbarButton) {
        this.accountToolbarButton = accountToolbarButton;
    }

    @Override
    public final void onClick(View v) {
        Navigator router = this.accountToolbarButton.getRouter();
        // A null router throws NullPointerException here, before any Intent is built.
        Objects.requireNonNull(router);
        // The router's activity serves as the Intent's context and then launches it.
        Intent intent = new Intent(router.activity, AccountActivity.class);
        router.activity.startActivity(intent);
    }
}
