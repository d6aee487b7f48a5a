package app.account.details.contract;

import androidx.lifecycle.ViewModelProvider;

import app.account.details.AccountDetailsFragment;
import app.account.details.AccountDetailsHostFragment;
import app.account.details.ComposeAccountDetailsFragment;

/**
 * Groups the account details contract types. The marker interface builds the contract.
 *
 * The contract itself is the account details component: the host fragment builds it through the
 * app component's factory and hands it to the two details screens it hosts.
 */
public interface AccountDetailsContract {

    /**
     * What the app component hands out to build an AccountDetailsContract.
     */
    interface ContractMarker {
        AccountDetailsContract create();
    }

    void inject(AccountDetailsHostFragment fragment);

    void inject(AccountDetailsFragment fragment);

    void inject(ComposeAccountDetailsFragment fragment);

    /**
     * Builds the view model of the Compose details screen.
     */
    ViewModelProvider.Factory viewModelFactory();
}
