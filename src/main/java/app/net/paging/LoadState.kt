/*
 * Tracks the phase of a load as Idle, Loading or Error, and each phase holds a mutable
 * ProductFilters state that starts at the default instance.
 */
package app.net.paging

sealed class LoadState {
    internal var state: ProductFilters = ProductFilters.Default.instance
    /**
     * Idle is a single object, so every holder of Idle shares and mutates the same state field.
     */
    object Idle : LoadState()
    class Loading protected constructor() : LoadState()
    class Error protected constructor() : LoadState()
}
