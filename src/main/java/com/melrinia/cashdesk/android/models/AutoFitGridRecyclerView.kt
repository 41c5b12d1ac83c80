package com.melrinia.cashdesk.android.models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoFitGridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var columnWidth: Int = -1
    private val layoutManager = GridLayoutManager(context, 1)

    init {
        if (attrs != null) {
            val attrsArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnWidth))
            columnWidth = attrsArray.getDimensionPixelSize(0, -1)
            attrsArray.recycle()
        }
        setLayoutManager(layoutManager)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // Runs on every measure with a known width, so later width changes (rotation, resize)
        // update the span count. Without columnWidth the grid stays at one span.
        if (columnWidth > 0 && measuredWidth > 0) {
            // Span count is whole columns that fit, at least one; e.g. 1080 px wide with 300 px
            // columns gives 3.
            val spanCount = maxOf(1, measuredWidth / columnWidth)
            if (layoutManager.spanCount != spanCount) {
                layoutManager.spanCount = spanCount
            }
        }
    }
}
