/*
 * Touch handler for a sales item view. It builds a popup with the item's category on press and
 * tears it down on release or cancel. The inflater, popup view, width, height and popup live in
 * Ref holders supplied by the caller. The ACTION_DOWN branch fills them, and the ACTION_UP or
 * ACTION_CANCEL branch dismisses through popupRef and then nulls all five. Only single-pointer
 * events are handled.
 */
package app.dashboard

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import android.widget.TextView
import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.R
import kotlin.jvm.internal.Ref

// Shows the category name in a popup while the item is pressed and hides it on release
class SalesItemPopupTouchListener internal constructor(
    val inflaterRef: Ref.ObjectRef<LayoutInflater?>,
    val context: Context,
    val viewRef: Ref.ObjectRef<View?>,
    val widthRef: Ref.ObjectRef<Int?>,
    val heightRef: Ref.ObjectRef<Int?>,
    val popupRef: Ref.ObjectRef<PopupWindow?>,
    val salesItem: SalesItemViewModel
) : OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Events with more than one pointer return false, so this listener does not consume them.
        if (event.pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)

                    inflaterRef.element = context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater?
                    viewRef.element = inflaterRef.element!!.inflate(R.layout.popup_info, null)
                    widthRef.element = LayoutParams.WRAP_CONTENT
                    heightRef.element = LayoutParams.WRAP_CONTENT
                    popupRef.element = PopupWindow(
                        viewRef.element,
                        widthRef.element!!,
                        heightRef.element!!,
                        true
                    )
                    viewRef.element!!.findViewById<TextView>(R.id.infoTextView)!!.text =
                        salesItem.item.categoryName
                    // The vertical offset lifts the popup 34dp above the view's screen top, less
                    // the gap from the touch point to the view's bottom. If dpToPx gives 102, with
                    // top 500, height 120 and touch y 40, the offset is -102+500-80=318.
                    popupRef.element!!
                        .showAsDropDown(
                            v.rootView,
                            location[0],
                            AppSettings.dpToPx(34, context) * -1 + location[1] - (v.height - event.y.toInt()),
                            Gravity.BOTTOM
                        )
                    // Returning true consumes DOWN, so the view keeps receiving the later UP or
                    // CANCEL that dismisses the popup.
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // popupRef is null when no DOWN built a popup before this event.
                    popupRef.element?.dismiss()
                    inflaterRef.element = null
                    viewRef.element = null
                    widthRef.element = null
                    heightRef.element = null
                    popupRef.element = null
                    return true
                }

                else -> return true
            }
        }
        return false
    }
}
