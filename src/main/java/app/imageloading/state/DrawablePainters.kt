package app.imageloading.state

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * A Compose painter for a loaded drawable: bitmaps and plain colours directly, any other drawable
 * drawn once into a bitmap of its intrinsic size (1x1 when it has none).
 */
fun Drawable.toPainter(): Painter = when (this) {
  is BitmapDrawable -> BitmapPainter(bitmap.asImageBitmap())
  is ColorDrawable -> ColorPainter(Color(color))
  else -> {
    val width = intrinsicWidth.coerceAtLeast(1)
    val height = intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    setBounds(0, 0, width, height)
    draw(Canvas(bitmap))
    BitmapPainter(bitmap.asImageBitmap())
  }
}
