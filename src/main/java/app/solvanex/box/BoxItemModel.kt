/*
 * List item for a route sheet box order. It holds an expand callback that receives a Context, an
 * ImageSwitcher and a View, LiveData with the box's item strings and an expansion flag.
 */
package app.solvanex.box

import android.content.Context
import android.widget.ImageSwitcher
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.route_sheets.BoxOrder

data class BoxItemModel(
    val boxOrder: BoxOrder,
    val onExpand: (Context, ImageSwitcher, View) -> Unit,
) : ListItem {
    override val layoutId = R.layout.item_layout_box
    override val spanSize get() = 0
    /**
     * These properties sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    val items = MutableLiveData<List<String>>()

    val expansionState = ObservableFlag()
}
