package app.indicator.draw.params

/**
 * The direction in which the indicator dots are laid out.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
