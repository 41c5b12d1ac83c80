package app.main

import android.view.View
import android.widget.ExpandableListView
import androidx.navigation.NavController
import app.menu.MenuAdapter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

class DrawerGroupClickListener(
    private val adapter: MenuAdapter,
    private val activity: MainActivity,
    private val navController: NavController
) : ExpandableListView.OnGroupClickListener {

    /**
     * Always returns false, so the list view still runs its own expand or collapse after the
     * selection and navigation done here.
     */
    override fun onGroupClick(expandableListView: ExpandableListView?, view: View?, groupPosition: Int, id: Long): Boolean {
        // menu models are matched by their id against the clicked group position
        val menuModel = activity.menuModels.find { it.id == groupPosition.toLong() }

        // A null menu model also passes this check, so the app bar is updated even when no model
        // matches the position. The exit dialog opens over the current screen, which keeps its app bar.
        if (menuModel?.id != -1L && menuModel?.navId != R.id.exitDialog) {
            activity.updateAppBar(false)
        }

        // A child index of -1 marks the group itself as selected, not one of its children.
        adapter.selectChild(groupPosition, -1)

        if (menuModel != null) {
            val navId = menuModel.navId
            // Only the exit dialog destination is flagged as an exit button.
            activity.navigateToDestination(navId, menuModel.args, navController, isExitButton = navId in listOf(R.id.exitDialog))
        }
        return false
    }
}
