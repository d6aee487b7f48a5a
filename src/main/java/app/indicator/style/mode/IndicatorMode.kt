package app.indicator.style.mode

/**
 * How the selected indicator dot moves: NONE jumps, DROP lets the dot drop out of the row and in
 * again, which takes room beside the row.
 */
enum class IndicatorMode {
    NONE,
    DROP
}
