/*
 * Computes pixel offsets for indicator dots from IndicatorParams, choosing by orientation and by
 * DROP mode. getItemOffset sends horizontal layouts to getEndOffset and vertical ones to
 * getStartOffset, and in both cases the result comes from computeHorizontalOffset plus the
 * matching padding. The file also exposes the parent container's account component, builds a
 * $-rooted path string from a scope stack, and checks for an exact "AE".
 */
package app.ui.account

import androidx.fragment.app.Fragment
import app.account.details.AccountDetailsFragmentContainer
import app.indicator.draw.params.IndicatorParams
import app.indicator.draw.params.Orientation
import app.indicator.style.mode.IndicatorMode

/**
 * Throws if parentFragment is null or is not an AccountDetailsFragmentContainer.
 */
val Fragment.accountDetailsComponent
    get() = (parentFragment as AccountDetailsFragmentContainer).daggerAccountDetailsComponent

/**
 * Each step advances by size + gap + spacing. With size 10, spacing 4 and gap 2, position 0 gives
 * 12 and the offset becomes 26, so position 1 gives 38. A position outside 0 until count falls
 * through and returns the offset past the last dot.
 */
internal fun computeHorizontalOffset(params: IndicatorParams, position: Int): Int {
    var offset = 0
    for (indicator in 0 until params.count) {
        val indSize = params.size + offset + params.spacing / 2
        if (position == indicator) {
           return indSize
        }
        offset = indSize + params.size + params.gap + params.spacing / 2
    }

    // Reached only when position matched no dot, and then DROP mode adds room for two more sizes.
    if (params.mode === IndicatorMode.DROP) {
        offset += params.size * 2
    }

    return offset
}

internal fun getEndOffset(params: IndicatorParams?, position: Int): Int {
    if (params == null) {
        return 0
    }

    // The vertical branches return a fixed size, three sizes in DROP mode, regardless of position.
    val offset = if (params.orientation === Orientation.HORIZONTAL) {
        computeHorizontalOffset(params, position)
    } else if (params.mode === IndicatorMode.DROP) {
        params.size * 3
    } else {
        params.size
    }

    return offset + params.endPadding
}

internal fun getStartOffset(params: IndicatorParams?, position: Int): Int {
    if (params == null) {
        return 0
    }

    var offset = 0

    if (params.orientation === Orientation.HORIZONTAL) {
        offset += if (params.mode === IndicatorMode.DROP) {
            params.size * 3
        } else {
            params.size
        }
    } else {
        offset = computeHorizontalOffset(params, position)
    }

    return offset + params.startPadding
}

/**
 * Both branches end up calling computeHorizontalOffset, with end padding for horizontal layouts
 * and start padding for vertical ones.
 */
internal fun getItemOffset(indicatorParams: IndicatorParams?, position: Int): Int {
    if (indicatorParams == null) {
        return 0
    }

    return if (indicatorParams.orientation === Orientation.HORIZONTAL) {
        getEndOffset(indicatorParams, position)
    } else {
        getStartOffset(indicatorParams, position)
    }
}

/**
 * type, stringNodes and intNodes must each hold at least stackSize entries. For example, types [1,
 * 3] with intNodes[0] = 0 and stringNodes[1] = "a" give "$[0].a".
 */
fun buildPath(stackSize: Int, type: IntArray, stringNodes: Array<String?>, intNodes: IntArray): String {
    val path = StringBuilder().append('$')
    for (i in 0 until stackSize) {
        // array scopes print [index], object scopes print .name
        when (type[i]) {
            1, 2 -> path.append('[').append(intNodes[i]).append(']')
            // A null name still adds the dot, so the segment appears as a bare ".".
            3, 4, 5 -> path.append('.').also {
                if (stringNodes[i] != null) {
                    path.append(stringNodes[i])
                }
            }
            else -> {}
        }
    }
    return path.toString()
}

/**
 * The comparison is exact and case-sensitive, so "ae" returns false.
 */
fun String.isAE(): Boolean {
    return this == "AE"
}
