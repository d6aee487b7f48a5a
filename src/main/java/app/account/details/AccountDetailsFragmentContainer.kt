package app.account.details

import app.account.details.contract.AccountDetailsContract

/**
 * The parent of the account details screens: it holds the component they are injected from.
 */
interface AccountDetailsFragmentContainer {
    val daggerAccountDetailsComponent: AccountDetailsContract
}
