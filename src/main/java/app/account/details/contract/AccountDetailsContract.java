package app.account.details.contract;

/**
 * Groups the account details contract types. The marker interface declares no members.
 */
public interface AccountDetailsContract {

    interface ContractMarker {
    }
}
