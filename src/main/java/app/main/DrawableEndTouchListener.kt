/*
 * Detects presses on a TextView near its right-hand compound drawable, captured once at
 * construction, and hands them to a subclass callback whose return becomes the touch result.
 */
package app.main

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.TextView

abstract class DrawableEndTouchListener(textView: TextView) : OnTouchListener {
    private var endDrawable: Drawable? = null

    init {
        val drawables = textView.compoundDrawables
        if (drawables.size == 4) {
            // Index 2 is the right slot of left, top, right, bottom.
            endDrawable = drawables[2]
        }
    }

    final override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && endDrawable != null) {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val bounds = endDrawable!!.bounds
            // A tenth of the width beside the drawable, e.g. 500px view, 40px drawable gives 46,
            // so hits start at x=404.
            val touchCheckCompensation = (v.width - bounds.width()) / 10
            // Hit test on the end drawable, widened by DELTA and the compensation
            if (x >= v.width - bounds.width() - touchCheckCompensation - DELTA &&
                x <= v.width - v.paddingRight + DELTA + touchCheckCompensation &&
                y >= v.paddingTop - DELTA && y <= v.height - v.paddingBottom + DELTA
            ) {
                return onDrawableEndClick(v, event)
            }
        }
        // Other actions and misses stay unconsumed.
        return false
    }

    abstract fun onDrawableEndClick(v: View?, event: MotionEvent?): Boolean

    companion object {
        private const val DELTA = 10
    }
}
