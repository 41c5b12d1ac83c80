/*
 * A list row for one user, carrying the callback that is invoked with the row's view and model
 * when deletion is requested.
 */
package users

import android.view.View
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.UserEntity

data class UserItemModel(
    val user: UserEntity,
    val onDelete: (UserItemWrapper) -> Unit
) : ListItem {

    override val layoutId = R.layout.item_layout_user

    data class UserItemWrapper(var view: View, var userItemModel: UserItemModel)
}
