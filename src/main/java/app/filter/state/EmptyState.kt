/*
 * Defines a sealed state whose only case is the singleton Empty.
 */
package app.filter.state

sealed class EmptyState {
  object Empty : EmptyState()
}
