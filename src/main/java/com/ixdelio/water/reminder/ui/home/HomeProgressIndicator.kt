/*
 * Draws a circular progress ring: a full faint track, then coloured arcs for the filled share. The
 * setters store the goal and the per-drink segments and request a redraw, and onDraw does all the
 * geometry. Each segment is a share of the filled arc with a two-colour gradient.
 */
package com.ixdelio.water.reminder.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Pair
import android.view.View

/** Ring showing the day's progress towards the goal, one gradient segment per drink type. */
class HomeProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    /**
     * Starts at 1.0 so a ring drawn before the goal is set doesn't divide by zero.
     */
    private var maxProgress = 1.0
    private var progress = 0.0
    /**
     * Each entry is the segment's share of the filled sweep and its start and end gradient
     * colours.
     */
    private var segments: List<Pair<Float, Pair<Int, Int>>> = emptyList()

    fun setMaxProgress(max: Double) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(value: Double, parts: ArrayList<Pair<Float, Pair<Int, Int>>>) {
        progress = value
        segments = parts
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is 8% of the width, and the oval is inset by it on every side: with width
        // 500, stroke is 40 and the oval spans 40 to 460.
        val stroke = width * 0.08f
        paint.strokeWidth = stroke
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.shader = null
        paint.color = 0x331E88E5
        canvas.drawArc(oval, 0f, 360f, false, paint)
        // The ratio is capped to 0..1 and a zero goal draws nothing: 1500 of 2000 gives 270
        // degrees, and 2500 of 2000 still gives 360.
        val sweep = if (maxProgress > 0) 360f * (progress / maxProgress).coerceIn(0.0, 1.0).toFloat() else 0f
        // -90 degrees is the top of the circle, and arcs run clockwise from there.
        var start = -90f
        // The track's colour left the paint translucent, and paint alpha also scales shaders, so
        // it is reset before the segments.
        paint.alpha = 255
        for (segment in segments) {
            val colors = segment.second
            paint.shader = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colors.first, colors.second, Shader.TileMode.CLAMP)
            // Shares 0.6 and 0.4 of a 270-degree sweep draw 162 then 108 degrees back to back. The
            // arcs fill the sweep only when the shares add up to 1.
            canvas.drawArc(oval, start, sweep * segment.first, false, paint)
            start += sweep * segment.first
        }
    }
}
