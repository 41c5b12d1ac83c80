/*
 * Holds one menu group: label and icon resources, navigation target, sub-items and badge text.
 */
package app.menu

import android.os.Bundle

data class MenuModel(
    val id: Long,
    val groupId: Int = -1,
    val navId: Int,
    val icon: Int,
    val name: Int,
    val items: List<MenuSubItemModel> = emptyList(),
    val args: Bundle? = null,
    var unreadNotificationsText: String? = null
)
