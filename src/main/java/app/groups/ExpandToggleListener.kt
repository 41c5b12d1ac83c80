/*
 * Toggles a LinearLayout on each click and sets the arrow to match: a visible section collapses
 * and shows the expand-more icon, and a hidden one opens and shows expand-less; simpleIcons or
 * hasQuery true picks the plain icon pair, otherwise the no_query pair.
 */
package app.groups

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.melrinia.cashdesk.android.activity.R

class ExpandToggleListener(private val content: LinearLayout,
                           private val simpleIcons: Boolean,
                           private val arrow: ImageView,
                           private val hasQuery: Boolean?) : View.OnClickListener {


    override fun onClick(v: View) {
        // Read once before anything changes, so the icon and the new visibility both follow the
        // pre-click state.
        val visible = content.visibility == View.VISIBLE
        when (simpleIcons) {
            true -> arrow.setImageResource(
                    if (visible) R.drawable.ic_expand_more_sales_group_filter else R.drawable.ic_expand_less_sales_group_filter
            )
            else -> when (hasQuery) {
                true -> arrow.setImageResource(
                        if (visible) R.drawable.ic_expand_more_sales_group_filter else R.drawable.ic_expand_less_sales_group_filter
                )
                else -> arrow.setImageResource(
                        if (visible) R.drawable.ic_expand_more_sales_group_filter_no_query else R.drawable.ic_expand_less_sales_group_filter_no_query
                )
            }
        }
        content.visibility = if (visible) View.GONE else View.VISIBLE
    }

}
