/*
 * Gives a TextView a touch handler that fires only when a press lands on its right compound
 * drawable. A subclass supplies onDrawableClick, and init picks the drawable from the given view.
 */
package app.main

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

abstract class DrawableClickListener(textView: TextView) : View.OnTouchListener {
    var drawable: Drawable? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_DOWN) {
            drawable?.let { drawable ->
                val x = event.x.toInt()
                val y = event.y.toInt()
                // The hit area includes a 10px margin around the drawable. For example, with a
                // 300px-wide view, a 40px drawable and 0 right padding, x from 250 to 310 counts
                // as a hit. Outside presses return false, so the view still handles them.
                if (x >= view.width - drawable.bounds.width() - 10 && x <= view.width - view.paddingRight + 10) {
                    if (y >= view.paddingTop - 10 && y <= view.height - view.paddingBottom + 10) {
                        onDrawableClick(view, event)
                        return true
                    }
                }
            }
        }
        return false
    }

    abstract fun onDrawableClick(view: View, event: MotionEvent)

    /**
     * compoundDrawables are ordered left, top, right, bottom, so index 2 is the right one. It may
     * be null, in which case onTouch never reports a click.
     */
    init {
        textView.compoundDrawables.let {
            if (it.size == 4) {
                drawable = it[2] // right
            }
        }
    }
}
