/*
 * Handles a tap on a nested menu item. It marks the item selected in the adapter, finds the
 * matching group model in the activity and asks the activity to navigate to that item's
 * destinations. The second controller is held in a Ref and read at click time, so a controller
 * assigned after this listener was built is still used.
 */
package app.main

import android.view.View
import android.widget.ExpandableListView
import androidx.navigation.NavController
import app.menu.MenuAdapter
import com.melrinia.cashdesk.android.activity.main.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Обработчик нажатий на вложенные элементы меню
 */
class MenuChildClickListener(
    private val adapter: MenuAdapter,
    private val activity: MainActivity,
    private val navController: NavController,
    private val navControllerSecond: Ref.ObjectRef<NavController?>
) : ExpandableListView.OnChildClickListener {
    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        adapter.selectChild(groupPosition, childPosition)
        // The model is matched by groupId against the group's list position. If no model matches,
        // the item is still selected but no navigation happens.
        val menuItem = activity.menuModels.find { it.groupId == groupPosition }
        // Only the group with id 2 updates the app bar first.
        if (menuItem?.groupId == 2) {
            activity.updateAppBar(true)
        }
        if (menuItem != null) {
            activity.navigateToDestination(
                navId = menuItem.items[childPosition].navId,
                args = menuItem.items[childPosition].args,
                navController = navController,
                navIdSecond = menuItem.items[childPosition].navSecondId,
                navControllerSecond = navControllerSecond.element
            )
        }
        // Returns false, so the list view does not treat the click as consumed.
        return false
    }
}
