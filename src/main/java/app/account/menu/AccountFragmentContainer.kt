package app.account.menu

import app.account.details.contract.AccountContract

/**
 * The parent of the account menus: it holds the component they are injected from.
 */
interface AccountFragmentContainer {
    val daggerAccountComponent: AccountContract
}
