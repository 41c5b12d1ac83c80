/*
 * Holds one child menu entry: label resource, navigation targets and arguments.
 */
package app.menu

import android.os.Bundle

data class MenuSubItemModel(
    val name: Int,
    val navId: Int,
    val args: Bundle? = null,
    val navSecondId: Int? = null
)
