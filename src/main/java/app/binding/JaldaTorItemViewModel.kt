/*
 * Wraps a DocumentItem as a list row whose bound text is set once to the item's name at
 * construction, with span size 0.
 */
package app.binding

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.BR
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem

data class JaldaTorItemViewModel(
    val documentItem: DocumentItem
): ListItem {
    override val layoutId: Int get() = R.layout.item_layout_box_item

    val state = ObservableText().apply {
        text = documentItem.name
        notifyPropertyChanged(BR.text)
    }

    override val spanSize: Int get() = 0

}
