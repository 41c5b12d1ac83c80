/*
 * A LinearLayout that inflates item_sales into itself and exposes the description, count and price
 * TextViews, so an adapter or caller can set their text directly.
 */
package app.documents

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.melrinia.cashdesk.android.activity.R

class SalesItemView(context: Context) : LinearLayout(context, null, 0) {
    val descriptionView: TextView
    val countView: TextView
    val priceView: TextView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, the inflated views become children of this LinearLayout and the
        // call returns this layout, so the lookups below search those children.
        val view = inflater.inflate(R.layout.item_sales, this, true)
        // findViewById returns null for an id that is not present, so the !! makes construction
        // throw if item_sales lacks any of the three ids.
        descriptionView = view.findViewById<TextView>(R.id.text_description)!!
        countView = view.findViewById<TextView>(R.id.text_count)!!
        priceView = view.findViewById<TextView>(R.id.text_price)!!
    }
}
