/*
 * Click listener that runs the action only when at least debounceMillis have passed since the last
 * accepted click; clicks it drops do not move that timestamp.
 */
package app.util

import android.view.View

class DebouncedClickListener(
    private val debounceMillis: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With 400 ms, clicks at 1000 and 1300 run the action once, because 300 < 400; a click at
        // 1450 runs it again, because 450 ≥ 400.
        if (now - lastClickTime < debounceMillis) return
        lastClickTime = System.currentTimeMillis()
        action()
    }
}
