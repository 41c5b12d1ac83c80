/*
 * Labels a MarkType by its desc text, for dropdowns that take an ItemLabeler.
 */
package app.format

import com.melrinia.cashdesk.android.core.enums.MarkType

object MarkTypeLabelFormatter : ItemLabeler<MarkType> {
    override fun label(item: MarkType): String {
        return item.desc
    }
}
