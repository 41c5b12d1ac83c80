/*
 * Shows a popup with a contractor's name while one finger presses a view, and dismisses it on
 * release. On ACTION_DOWN it fills the caller's Ref holders with an inflater, the inflated popup
 * view, the size and the window, then shows the window. On ACTION_UP or ACTION_CANCEL it dismisses
 * the window and clears every holder. Because the holders come from the caller, the window created
 * on press is the one dismissed on release.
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
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import kotlin.jvm.internal.Ref

class ContractorPopupTouchListener(
    private val inflaterHolder: Ref.ObjectRef<LayoutInflater?>,
    private val context: Context,
    private val popupViewHolder: Ref.ObjectRef<View?>,
    private val widthHolder: Ref.ObjectRef<Int?>,
    private val heightHolder: Ref.ObjectRef<Int?>,
    private val popupWindowHolder: Ref.ObjectRef<PopupWindow?>,
    private val item: RemainderContractorItemViewModel
) :
    OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every single-pointer event is consumed, including ones this code ignores such as
        // ACTION_MOVE, so the popup stays up while the finger moves.
        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    inflaterHolder.element = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    popupViewHolder.element = inflaterHolder.element!!
                        .inflate(R.layout.popup_info, null)
                    widthHolder.element = ViewGroup.LayoutParams.WRAP_CONTENT
                    heightHolder.element = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The window wraps its content and is created focusable.
                    popupWindowHolder.element = PopupWindow(popupViewHolder.element,
                        widthHolder.element!!,
                        heightHolder.element!!,
                        true
                    )
                    // After the name is set, the window is anchored to the root view at the view's
                    // x. Its y offset is the view's screen y, minus 34 dp, minus the distance from
                    // the touch point to the view's bottom. For example, if dpToPx returns 102,
                    // then 500 - 102 - (100 - 40) = 338.
                    popupViewHolder.element!!
                        .findViewById<TextView>(R.id.infoTextView)!!.text = item.item.contractorName
                    // Shows the popup 34 dp above the touch point
                    popupWindowHolder.element!!.showAsDropDown(v.rootView, location[0],
                        AppSettings.dpToPx(34, context) * -1 + location[1]
                                - (v.height - event.y.toInt()),
                        Gravity.BOTTOM)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // The null check covers a release that arrives without an earlier press.
                    if (popupWindowHolder.element != null) {
                        popupWindowHolder.element!!.dismiss()
                    }
                    // Clearing all the holders drops the window and view, so the next press builds
                    // new ones.
                    inflaterHolder.element = null
                    popupViewHolder.element = null
                    widthHolder.element = null
                    heightHolder.element = null
                    popupWindowHolder.element = null
                }
            }
            return true
        }
        // Events with more than one pointer are not consumed and change nothing.
        return false
    }
}
