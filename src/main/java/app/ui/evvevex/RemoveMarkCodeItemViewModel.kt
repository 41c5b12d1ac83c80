/*
 * A list item holding a mark code, its count, a weight flag and the removal callback.
 */
package app.ui.evvevex

import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class RemoveMarkCodeItemViewModel(
    val count: Int,
    val markCode: String,
    val isWeight: Boolean,
    val removeMarkCode: (String) -> Unit,
) : ListItem {

    override val layoutId: Int = R.layout.item_layout_remove_mark_code

    override val viewType: Int
        get() = 0
}
