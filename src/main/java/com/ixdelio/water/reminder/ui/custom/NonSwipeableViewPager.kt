/*
 * A ViewPager that ignores touch input unless allowSwipe is set, so swiping is off by default.
 */
package com.ixdelio.water.reminder.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    // while false, touch events are ignored and the pages cannot be swiped
    var allowSwipe = false

    /**
     * Returning false stops the pager from taking over touches from its child pages.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (allowSwipe) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    /**
     * Returning false leaves the event unconsumed, so it goes back to the parent views.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (allowSwipe) {
            super.onTouchEvent(event)
        } else false
    }
}
