/*
 * Holds either an integer or a nullable string as a key.
 */
package app.product

sealed class SourceKey {
    data class NumberKey(@JvmField val value: Int) : SourceKey()
    data class CursorKey(@JvmField val value: String?) : SourceKey()
}
