package app.main

import android.view.View
import android.widget.FrameLayout
import android.view.ViewTreeObserver
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * Отступ сверху списка пункт меню под видимую часть заголовка
 */
class HeaderMarginListener(private val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs on each layout pass, because the header height is known only after it is measured;
     * before that the margin is zero.
     */
    override fun onGlobalLayout() {

        val params = activity.binding.expandableList.layoutParams as FrameLayout.LayoutParams
        val top = activity.binding.navigationView.findViewById<View>(R.id.headerRootLayout)!!.measuredHeight
        // Only a new top margin asks for layout: assigning the params again would lay the drawer out again on every pass.
        if (params.topMargin == top) return
        params.setMargins(
            0,
            top,
            0,
            0
        )
        // The params are assigned back so the new top margin causes a layout request.
        activity.binding.expandableList.layoutParams = params
    }
}
