package app.scanner.bluetooth2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch of the pager's inner list, so the setup steps move only by their buttons;
 * source tells which pager it is set on (0 step pager, 1 images pager).
 */
class TouchConsumer(private val source: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent) = true
}
