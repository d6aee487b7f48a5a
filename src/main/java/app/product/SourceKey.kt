package app.product

sealed class SourceKey {
    data class Number(val value: Int) : SourceKey()
    data class Cursor(val value: String?) : SourceKey()
}
