package app.indicator.draw.params

import app.indicator.style.mode.IndicatorMode

/**
 * Measures of a row of page indicator dots, in pixels: how many dots, each dot's size, the gap
 * between dots, extra spacing around each, and the paddings at both ends.
 */
class IndicatorParams(
    var count: Int = 0,
    var size: Int = 0,
    var spacing: Int = 0,
    var gap: Int = 0,
    var startPadding: Int = 0,
    var endPadding: Int = 0,
    var orientation: Orientation = Orientation.HORIZONTAL,
    var mode: IndicatorMode = IndicatorMode.NONE,
)
