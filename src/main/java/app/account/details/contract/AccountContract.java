package app.account.details.contract;

/**
 * Groups the nested contract types for the account screen; Callbacks declares no members.
 */
public interface AccountContract {
    interface Callbacks {}
}
