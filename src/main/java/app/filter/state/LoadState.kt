/*
 * A load is either Loading, or Ready holding the screen's data.
 */
package app.filter.state

sealed class LoadState {
  object Loading : LoadState()
  data class Ready(@JvmField val data: FiltersScreenReadyState) : LoadState()
}
