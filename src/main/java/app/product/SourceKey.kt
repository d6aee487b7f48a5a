package app.product

sealed class SourceKey {
    data class NumberKey(val value: Int) : SourceKey()
    data class CursorKey(val value: String?) : SourceKey()
}
