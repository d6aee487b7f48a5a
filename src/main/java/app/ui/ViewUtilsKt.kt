/*
 * Small helpers for Android views, collections, precondition checks and request counters, plus one
 * Compose image loader. The view helpers set visibility, size, padding, blur, strike-through and
 * scale type on views the caller already holds, and several thin wrappers give Java callers other
 * names for the same calls. ImageLoad is the only stateful part: it waits for its box's layout
 * size, builds a request for that size, runs it and hands each resulting state to its content.
 * addCapped and subtractProduced share an AtomicLong request count in which Long.MAX_VALUE means
 * unbounded.
 */
@file:JvmName("ViewUtilsKt")

package app.ui

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppConfig
import app.imageloading.state.ImageLoadDefaults
import app.imageloading.state.ImageLoadState
import app.ui.account.dpToPx
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong

/**
 * A null receiver is ignored; INVISIBLE keeps the view's layout space, unlike GONE.
 */
fun View?.visibleOrInvisible(value: Boolean) {
    this?.visibility = if (value) View.VISIBLE else View.INVISIBLE
}

fun View?.visibleOrGone(value: Boolean) {
    this?.visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * With attach true LayoutInflater returns the parent, not the inflated view; the default false
 * returns the new view, unattached.
 */
fun ViewGroup.inflate(int: Int, attach: Boolean = false): View {
    return LayoutInflater.from(context).inflate(int, this, attach)
}

// The names the Java callers use.
fun View?.setVisibleOrGone(value: Boolean) = visibleOrGone(value)

fun View?.setVisible(value: Boolean) = visibleOrGone(value)

fun TextView.setStrikeThrough() = strikeThrough()

fun TextView.applyBlurMask() = blurText()

fun SimpleDraweeView.setScaleTypeByName(scaleType: String) = setAspectRatioScaleType(scaleType)

@Composable
fun <R : Any, TR> ImageLoad(
    request: R,
    executeRequest: suspend (TR) -> ImageLoadState,
    modifier: Modifier = Modifier,
    key: Any = request,
    transformRequestForSize: (request: R, size: IntSize) -> TR,
    stateCombine: (state: ImageLoadState, size: IntSize) -> Boolean = ImageLoadDefaults.DefaultStateCombineToReuseImage,
    onState: (ImageLoadState?) -> Unit = ImageLoadDefaults.DefaultOnState,
    content: @Composable BoxScope.(ImageLoadState) -> Unit
) {
    // Holding the callbacks in updated state lets new lambdas reach the running producer without
    // restarting it; only key and size changes restart it.
    val onStateState = rememberUpdatedState(onState)
    val transformRequestForSizeState = rememberUpdatedState(transformRequestForSize)
    val createRequestFromState = rememberUpdatedState(executeRequest)
    // The size to request for; reset whenever the key changes.
    var curRequestSize by remember(key) { mutableStateOf<IntSize?>(null) }
    // The state stays Empty until a size is known, and each change of key or curRequestSize starts
    // a fresh request.
    val imageLoadState by produceState<ImageLoadState>(ImageLoadState.Empty, key, curRequestSize) {
        // Nothing is requested until the layout size is known.
        val requestSize = curRequestSize ?: return@produceState
        val imageRequest = transformRequestForSizeState.value(request, requestSize)
        value = createRequestFromState.value(imageRequest)
        onStateState.value(value)
    }
    BoxWithConstraints(modifier = modifier, propagateMinConstraints = true) {
        val size = IntSize(constraints.maxWidth, constraints.maxHeight)
        val currentSize = curRequestSize
        // The first measurement always sets the size; after that a new size triggers a request
        // only when stateCombine accepts the current state for it, so a layout change can keep the
        // loaded image.
        if (currentSize == null || (currentSize != size && stateCombine(imageLoadState, size))) {
            curRequestSize = size
        }
        content(imageLoadState)
    }
}

/**
 * Collections.singletonMap returns an immutable map with exactly this entry.
 */
fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> {
    return Collections.singletonMap(pair.first, pair.second)
}

fun ConstraintLayout.setHeightMultiplier(viewId: Int, multiplier: Double) {
    val constraintSet = ConstraintSet()
    // Cloning first copies the layout's current constraints, so applying the set changes only this
    // view's ratio.
    constraintSet.clone(this)
    // The ratio is the inverse of the multiplier: 2.0 gives the string "0.5".
    constraintSet.setDimensionRatio(viewId, (1.0 / multiplier).toString())
    constraintSet.applyTo(this)
}

// Reads the long as unsigned.
fun unsignedToDouble(value: Long): Double {
    // The unsigned shift keeps the high 53 bits, which a double holds exactly; scaling by 2048 and
    // adding the low 11 bits rebuilds the value. For -1L, (2^53 - 1) * 2048 + 2047 is 2^64 - 1,
    // which rounds to 2^64 rather than -1.0.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

fun TextView.strikeThrough() {
    // OR-ing keeps the paint's other flags.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

// Adds n to the requested amount, capped at Long.MAX_VALUE; returns the previous amount.
fun addCapped(requested: AtomicLong, n: Long): Long {
    // Compare-and-set retry loop: if another thread changed the count between get and set, the sum
    // is recomputed from the fresh value.
    while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var update = current + n
        // For non-negative n a negative sum can only come from overflow, so it is capped:
        // Long.MAX_VALUE - 1 plus 5 stores Long.MAX_VALUE.
        if (update < 0L) {
            update = Long.MAX_VALUE
        }
        if (requested.compareAndSet(current, update)) {
            return current
        }
    }
}

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun Throwable.addSuppressed(exception: Throwable) {
    // java.lang.Throwable.addSuppressed throws IllegalArgumentException for self-suppression, so
    // that case is skipped.
    if (this !== exception) {
        (this as java.lang.Throwable).addSuppressed(exception)
    }
}

fun <E> uninitializedArrayOf(capacity: Int): Array<E> {
    require(capacity >= 0) { "capacity must be non-negative." }
    // Every slot starts null whatever E is, so a slot must be filled before it is read as
    // non-null.
    @Suppress("UNCHECKED_CAST")
    return arrayOfNulls<Any>(capacity) as Array<E>
}

fun TextView.blurText() {
    // BlurMaskFilter is not drawn under hardware acceleration, hence the software layer.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    // The radius scales with the text: 30px text gets a 10px blur.
    val radius = textSize / 3
    val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    paint.maskFilter = filter
}

fun roundedDrawable(color: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Int): Drawable {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    // Radius and stroke width are taken in dp and converted to pixels; the colors are used as
    // given.
    drawable.setCornerRadius(dpToPx(cornerRadius).toFloat())
    drawable.setStroke(dpToPx(strokeWidth), strokeColor)
    return drawable
}

fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

fun <T> requireSet(reference: T?, type: Class<T>) {
    if (reference == null) {
        // type only names the missing value in the message.
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}

fun <T> checkNotNullFormatted(reference: T?, errorMessageTemplate: String, errorMessageArg: Any?): T {
    if (reference == null) {
        // Only when reference is null is the template checked: it must hold exactly one "%s", and
        // none or several throw IllegalArgumentException.
        if (!errorMessageTemplate.contains("%s")) {
            throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
        }
        if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
            // A Class argument shows its canonical name: "%s must be set" with String::class.java
            // gives "java.lang.String must be set".
            val argument = if (errorMessageArg is Class<*>) errorMessageArg.canonicalName else errorMessageArg.toString()
            throw NullPointerException(errorMessageTemplate.replace("%s", argument))
        }
        throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
    }
    return reference
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun failureOf(exception: Throwable): Any {
    // Result.Failure is the internal wrapper kotlin.Result stores for a failed outcome; the
    // suppression lets this file build it and throwIfFailure test for it.
    return Result.Failure(exception)
}

fun <T> List<T>.getOrNullWrapped(index: Int): T? {
    // The index wraps modulo size: size 3, index 7 reads element 1. A negative index keeps a
    // negative remainder (-1 % 3 is -1), so the result is null, as it is for an empty list.
    return getOrNull(if (index != 0 && size != 0) index % size else 0)
}

fun isMediaStoreUri(uri: Uri?): Boolean {
    // Only content URIs whose authority is exactly "media" match.
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

fun isSmallThumbnailSize(width: Int, height: Int): Boolean {
    // Int.MIN_VALUE in either dimension rejects; otherwise 512 by 384 counts as small and 513 by
    // 100 does not.
    return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
}

// Initial hash map capacity that holds expectedSize entries without resizing.
fun mapCapacity(expectedSize: Int): Int {
    return when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // Dividing by the 0.75 load factor and adding 1 stays under the resize threshold: 12 gives
        // 17. Sizes below 3 get one extra slot, negatives pass through, and from 2^30 on the
        // result is Int.MAX_VALUE.
        expectedSize < 1073741824 -> (expectedSize / 0.75F + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}

// Subtracts n from the requested amount, not going below zero; returns the new amount.
fun subtractProduced(requested: AtomicLong, n: Long): Long {
    while (true) {
        val current = requested.get()
        // Unbounded requests stay unbounded; nothing is subtracted from Long.MAX_VALUE.
        if (current == Long.MAX_VALUE) {
            return Long.MAX_VALUE
        }
        var update = current - n
        // Producing more than requested is reported and clamps to 0: current 3 and n 5 give -2,
        // which goes to RxJavaPlugins.onError, and 0 is stored.
        if (update < 0L) {
            RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
            update = 0L
        }
        if (requested.compareAndSet(current, update)) {
            return update
        }
    }
}

fun <E> Array<E?>.resetAt(index: Int) {
    this[index] = null
}

/**
 * fromIndex is inclusive and toIndex exclusive; an empty or reversed range clears nothing.
 */
fun <E> Array<E?>.resetRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        resetAt(index)
    }
}

fun nextPowerOfTwo(value: Int): Int {
    // Counts the bits that value - 1 needs and shifts 1 that far: 5 gives 8, 8 gives 8, 1 gives 1.
    return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
}

fun SimpleDraweeView.setAspectRatioScaleType(scaleType: String) {
    // Only "fit" selects FIT_CENTER; every other string crops to center.
    hierarchy.setActualImageScaleType(
        when (scaleType) {
            "fit" -> ScalingUtils.ScaleType.FIT_CENTER
            else -> ScalingUtils.ScaleType.CENTER_CROP
        }
    )
}

fun View.setHeight(height: Int) {
    // The cast fails if the view has no layout params yet; assigning the params back makes the
    // view request a new layout.
    val layoutParams = layoutParams as ViewGroup.LayoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setWidth(width: Int) {
    val layoutParams = layoutParams as ViewGroup.LayoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun throwIfFailure(value: Any?) {
    if (value is Result.Failure) {
        throw value.exception
    }
}

fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> {
    // Only the first entry is kept; an empty map makes next() throw NoSuchElementException.
    return with(entries.iterator().next()) { Collections.singletonMap(key, value) }
}

/**
 * Pads a list of cards at its edges when the config turns item spacing on, so that the outer cards
 * sit as far from the edges as the SpacingDecoration puts them from each other; the cards scroll
 * through the padding. Paddings are in dp: horizontal at start and end, vertical at top and bottom
 * (both 8 when not given), and bottom, when given, replaces the vertical one at the bottom. With
 * spacing off the list keeps its padding.
 */
@JvmOverloads
fun RecyclerView.cardSpacing(config: AppConfig, horizontal: Int? = null, vertical: Int? = null, bottom: Int? = null) {
    // Null counts as off, so only an explicit true pads the list.
    if (config.info.showItemSpacing != true) {
        return
    }
    val horizontalPx = DimensionUtils.dpToPx(horizontal ?: 8)
    val verticalPx = DimensionUtils.dpToPx(vertical ?: 8)
    // With bottom 16 and no vertical, the top gets 8dp and the bottom 16dp.
    val bottomPx = bottom?.let { DimensionUtils.dpToPx(it) } ?: verticalPx
    setPaddingRelative(horizontalPx, verticalPx, horizontalPx, bottomPx)
    clipToPadding = false
}

fun SimpleDraweeView.loadUrl(url: String?, width: Int? = null, playAnimation: Boolean? = null) =
    ImageViewLoader.loadUrl(this, url, width, playAnimation, 0)

/**
 * The JVM name differs so this static form does not clash with the View? extension of the same
 * name, which compiles to the same signature.
 */
@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View?, value: Boolean) = view.visibleOrGone(value)

// The Java callers' forms of inflate with its defaults mask: bit 2 leaves the view unattached.
fun inflateView(parent: ViewGroup, layout: Int, attach: Boolean, mask: Int): View =
    parent.inflate(layout, if (mask and 2 != 0) false else attach)

/**
 * Delegates unchanged, so mask bit 2 still forces attach to false: mask 2 with attach true
 * inflates unattached.
 */
@JvmName("inflateView\$default")
fun inflateViewWithDefaults(parent: ViewGroup, layout: Int, attach: Boolean, mask: Int): View =
    inflateView(parent, layout, attach, mask)

fun inflate(parent: ViewGroup, layout: Int, attach: Boolean, mask: Int): View =
    inflateView(parent, layout, attach, mask)
