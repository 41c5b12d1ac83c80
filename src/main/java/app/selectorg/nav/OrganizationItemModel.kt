/*
 * Wraps an organization and an optional user role as a list item that always uses view type 0 and
 * the organization item layout.
 */
package app.selectorg.nav

import androidx.annotation.LayoutRes
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

data class OrganizationItemModel(
    val org: OrganizationEntity,
    val userRole: String?
): ListItem {
    override val viewType: Int
        get() = 0

    @get:LayoutRes
    override val layoutId get() = R.layout.item_layout_organization
}
