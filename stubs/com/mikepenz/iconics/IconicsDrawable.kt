// Stand-in for com.mikepenz:iconics-core 5.x IconicsDrawable (not served): a Drawable that draws the icon's
// glyph with its typeface's font, scaled to fit the bounds less the padding and centered; 24dp by default.
package com.mikepenz.iconics

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.mikepenz.iconics.typeface.IIcon
import kotlin.math.min

class IconicsDrawable(val context: Context, val icon: IIcon) : Drawable() {
    var color: Int = android.graphics.Color.BLACK
        set(value) { field = value; invalidateSelf() }
    var sizePx: Int = dpToPx(24)
        set(value) { field = value; invalidateSelf() }
    var paddingPx: Int = 0
        set(value) { field = value; invalidateSelf() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val glyph = Rect()

    init {
        if (Iconics.applicationContext == null) Iconics.applicationContext = context.applicationContext
        paint.typeface = icon.typeface.rawTypeface
    }

    fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * This stub draws only the glyph, in one colour. The library's IconicsDrawable can also draw a
     * contour, a background, rounded corners and a shadow.
     */
    override fun draw(canvas: Canvas) {
        val w = bounds.width() - 2 * paddingPx
        val h = bounds.height() - 2 * paddingPx
        if (w <= 0 || h <= 0) return
        val text = icon.character.toString()
        paint.color = color
        paint.textSize = h.toFloat()
        paint.getTextBounds(text, 0, 1, glyph)
        if (glyph.width() > 0 && glyph.height() > 0) {
            paint.textSize *= min(w / glyph.width().toFloat(), h / glyph.height().toFloat())
            paint.getTextBounds(text, 0, 1, glyph)
        }
        canvas.drawText(text, bounds.exactCenterX() - glyph.exactCenterX(), bounds.exactCenterY() - glyph.exactCenterY(), paint)
    }

    override fun getIntrinsicWidth() = sizePx
    override fun getIntrinsicHeight() = sizePx
    override fun setAlpha(alpha: Int) { paint.alpha = alpha; invalidateSelf() }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter; invalidateSelf() }
    @Deprecated("Deprecated in Drawable")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
