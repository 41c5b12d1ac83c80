/*
 * Immutable data for one organization list row: display text, whether it is the user's current
 * organization, whether editing is allowed, and the row's detail and edit actions.
 */
package app.management.organizations

import android.content.Context
import app.base.ListItem
import com.melrinia.cashdesk.android.activity.R

data class OrganizationManagementItemModel constructor(
    val context: Context,
    val title: String,
    val address: String,
    val isCurrent: Boolean,
    val canEdit: Boolean,
    val detail: () -> Unit,
    val edit: () -> Unit
) : ListItem {
    override val layoutId: Int = R.layout.organization_management_item

}
