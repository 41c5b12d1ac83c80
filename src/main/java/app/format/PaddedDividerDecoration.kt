/*
 * Draws the shape_divider_padding_16dp drawable beneath every attached child of a RecyclerView, on
 * top of the items, between the parent's left and right padding.
 */
package app.format

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.activity.R

class PaddedDividerDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once per decoration; the !! throws if the resource resolves to null.
     */
    val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_padding_16dp)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Unlike DrawableDividerDecoration, this loop includes the last child, so a divider is
        // also drawn after the final visible row.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

}
