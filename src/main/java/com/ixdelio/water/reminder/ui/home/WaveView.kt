/*
 * Draws a water level: a rectangle filling the view from the bottom to the progress fraction of
 * max. The setters store max and progress and request a redraw.
 */
package com.ixdelio.water.reminder.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Water level filling the view from the bottom in proportion to progress / max. */
class WaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x661BA3F7 }
    private var animationSpeed = 0
    private var max = 100
    private var progress = 0

    fun setAnimationSpeed(speed: Int) {
        animationSpeed = speed
    }

    fun setMax(value: Int) {
        max = value
        invalidate()
    }

    fun setProgress(value: Int) {
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The fraction is capped to 0..1 and a zero max shows empty. Progress 30 of 100 in a
        // 400-pixel view fills from y 280 to 400.
        val level = if (max > 0) (progress.toFloat() / max).coerceIn(0f, 1f) else 0f
        canvas.drawRect(0f, height * (1 - level), width.toFloat(), height.toFloat(), paint)
    }
}
