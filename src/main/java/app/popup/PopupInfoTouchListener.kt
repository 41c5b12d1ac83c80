/*
 * Shows a popup with the category name of infoHolder.item while one finger presses a view, and
 * dismisses it on release. It uses the same holder flow as ContractorPopupTouchListener: fill the
 * holders and show the window on ACTION_DOWN, then dismiss and clear them on ACTION_UP or
 * ACTION_CANCEL. The difference is placement. Here the window is shown with showAtLocation at the
 * view's own screen position, with no offset for the touch point.
 */
package app.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.melrinia.cashdesk.android.activity.R
import kotlin.jvm.internal.Ref

class PopupInfoTouchListener(
    private val inflaterHolder: Ref.ObjectRef<LayoutInflater?>,
    private val context: Context,
    private val popupViewHolder: Ref.ObjectRef<View?>,
    private val widthHolder: Ref.ObjectRef<Int?>,
    private val heightHolder: Ref.ObjectRef<Int?>,
    private val popupWindowHolder: Ref.ObjectRef<PopupWindow?>,
    private val infoHolder: PopupInfoItem
) :
    OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every single-pointer event is consumed, even ones with no branch below, so the view does
        // no other handling of them.
        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val location = IntArray(2)
                    // The screen position is read and used to place the popup.
                    v.getLocationOnScreen(location)
                    // The nullable cast is followed by `!!` on the next use, so a missing inflater
                    // throws on press.
                    inflaterHolder.element = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    popupViewHolder.element = inflaterHolder.element!!
                        .inflate(R.layout.popup_info, null)
                    widthHolder.element = ViewGroup.LayoutParams.WRAP_CONTENT
                    heightHolder.element = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The window is created with focusable set and shown at the view's screen
                    // position.
                    popupWindowHolder.element = PopupWindow(
                        popupViewHolder.element,
                        widthHolder.element!!,
                        heightHolder.element!!,
                        true
                    )
                    popupViewHolder.element!!
                        .findViewById<TextView>(R.id.infoTextView)!!.text = infoHolder.item.categoryName.toString()
                    // With NO_GRAVITY, the popup's top-left corner lands on the view's top-left,
                    // covering the view instead of sitting above it.
                    popupWindowHolder.element!!
                        .showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1])
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The null check covers a release that arrives with no window shown.
                    if (popupWindowHolder.element != null) {
                        popupWindowHolder.element!!.dismiss()
                    }
                    // Resetting every holder lets the next press start from nothing.
                    inflaterHolder.element = null
                    popupViewHolder.element = null
                    widthHolder.element = null
                    heightHolder.element = null
                    popupWindowHolder.element = null
                }
            }
            return true
        }
        // Multi-pointer events return false and leave the holders as they are.
        return false
    }
}
