/*
 * Spaces items in a two-column grid: horizontal gaps are split between neighbouring columns, and
 * every row after the first gets a top gap.
 */
package app.format

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration constructor(
    val spacing: Int
) : RecyclerView.ItemDecoration() {

    val spanCount: Int = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // With spacing 16, column 0 gets left 0 and right 8, and column 1 gets left 8 and right 0,
        // so each gap between columns totals 16 and the outer edges get none.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }

}
