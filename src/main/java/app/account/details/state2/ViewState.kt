/*
 * Three-step view state; each step is a singleton object compared by identity.
 */
package app.account.details.state2

sealed class ViewState {
    object Idle : ViewState()
    object Active : ViewState()
    object Done : ViewState()
}
