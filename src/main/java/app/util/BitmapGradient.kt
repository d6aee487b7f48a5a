package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

/**
 * Returns a copy of this bitmap whose drawn pixels are painted with a linear gradient running from
 * colorStart at the top left to colorEnd at the bottom right. Transparent pixels stay transparent,
 * so the shape of an icon is kept.
 */
fun Bitmap.applyGradient(colorStart: Int, colorEnd: Int): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(this, 0f, 0f, null)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colorStart, colorEnd, Shader.TileMode.CLAMP)
    // SRC_IN keeps the gradient only where the icon already has pixels, with their alpha.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return result
}

