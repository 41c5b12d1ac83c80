/*
 * Wraps one sub-status entity as a data-bound list row with an optional click callback.
 */
package app.ui.radio

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.base.ListItem

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity

data class ChooseOrderSubStatusItemViewModel(
        val item: OnlineOrderSubStatusEntity,
        val click: ((ChooseOrderSubStatusItemViewModel) -> Unit)?,
) : BaseObservable(), ListItem {

    override val layoutId: Int = R.layout.item_layout_substatus_dialog_item

    override val viewType: Int = 0

    /**
     * Declared outside the constructor, so equals and copy ignore it; the selection view model
     * flips it and notifies bindings.
     */
    @get:Bindable
    var selected: Boolean = false
}
