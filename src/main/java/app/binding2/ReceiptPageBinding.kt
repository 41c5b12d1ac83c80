package app.binding2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melrinia.cashdesk.android.activity.R

/**
 * Views of one receipt page of the retail pager: the item list and one progress bar, which is
 * both the loading view shown while the precheck prints and the optional view hidden afterwards, and
 * the buttons that open the catalogue, the buyer's contacts, the comment and the discount for the page's receipt.
 */
class ReceiptPageBinding(
    val root: View,
    val itemsList: RecyclerView,
    val optionalView: View?,
    val loadingView: View?,
    val addButton: View,
    val customerContacts: View,
    val commentButton: View,
    val discountButton: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ReceiptPageBinding {
            val context = inflater.context
            val root = FrameLayout(context)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // the comment, discount and contacts buttons stand in a finger-high row along the top, the list below them
            val row = (48 * context.resources.displayMetrics.density).toInt()
            val itemsList = RecyclerView(context)
            itemsList.layoutManager = LinearLayoutManager(context)
            root.addView(itemsList, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply { topMargin = row })
            val loadingView = ProgressBar(context)
            loadingView.visibility = View.GONE
            root.addView(loadingView)
            val addButton = FloatingActionButton(context).apply { id = R.id.addButton; setImageResource(android.R.drawable.ic_input_add) }
            root.addView(addButton, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
            val customerContacts = android.widget.ImageView(context).apply { id = R.id.image_customer_contacts; setImageResource(android.R.drawable.ic_menu_myplaces) }
            root.addView(customerContacts, FrameLayout.LayoutParams(row, row, Gravity.TOP or Gravity.END))
            val commentButton = android.widget.ImageView(context).apply { id = R.id.commentButton; setImageResource(android.R.drawable.ic_menu_edit) }
            root.addView(commentButton, FrameLayout.LayoutParams(row, row, Gravity.TOP or Gravity.START))
            val discountButton = android.widget.ImageView(context).apply { id = R.id.image_receipt_discount; setImageResource(android.R.drawable.btn_star_big_on) }
            root.addView(discountButton, FrameLayout.LayoutParams(row, row, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            if (attachToParent) parent.addView(root)
            return ReceiptPageBinding(root, itemsList, loadingView, loadingView, addButton, customerContacts, commentButton, discountButton)
        }
    }
}
