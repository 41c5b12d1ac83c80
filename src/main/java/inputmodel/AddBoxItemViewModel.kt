/*
 * A list row that wraps one DocumentItem for the add-box layout. Its input field starts with the
 * item's name.
 */
package inputmodel

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem
import app.base.ListItem

class AddBoxItemViewModel(val documentItem: DocumentItem) : ListItem {
    override val viewType get() = 0

    override val layoutRes: Int = R.layout.item_layout_add_box_item
    val nameState: InputText = InputText()

    init {
        nameState.text = documentItem.name
        // data binding id of text
        nameState.notifyPropertyChanged(305)
    }

    /**
     * Equality and hashCode depend only on documentItem. Two rows for equal items therefore
     * compare equal, whatever text was later typed into nameState.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddBoxItemViewModel) return false

        if (documentItem != other.documentItem) return false

        return true
    }

    override fun hashCode(): Int {
        return documentItem.hashCode()
    }

    override fun toString(): String {
        return "AddBoxItemViewModel(documentItem=$documentItem)"
    }
}
