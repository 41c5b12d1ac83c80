/*
 * Handles clicks on the boxes screen's action buttons, choosing the action from the integer kind
 * given at construction: 0 opens the delete confirmation dialog, 1 opens the accept confirmation
 * dialog, and any other value starts scanning the selected boxes. Every branch first collapses the
 * fragment's floating action menu. The scan branch then reads the selection state shared through
 * the fragment's view model to decide whether to navigate.
 */
package app.solvanex.boxes

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.BoxesFragment
import com.melrinia.cashdesk.android.core.toJson

class BoxesClickHandler(
    private val fragment: BoxesFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.binding.fabMenu.collapseImmediately()
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_boxesFragment_to_confirmDeleteDialog))
            }
            1 -> {
                fragment.binding.fabMenu.collapseImmediately()
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_boxesFragment_to_confirmAcceptDialog))
            }
            else -> {
                fragment.binding.fabMenu.collapseImmediately()
                // Boxes already scanned (in boxIdsToDelete) or kept are not counted, so an empty result
                // means every selected box has been handled.
                val selectedBoxes = fragment.viewModel.selection.run {
                    selectedBoxIds
                        .filter { it !in boxIdsToDelete && it !in keptBoxIds }
                }
                if (selectedBoxes.isEmpty()) {
                    // When nothing is left to scan, the user only gets a snackbar and stays on
                    // this screen; the snackbar is skipped if the fragment has no activity.
                    fragment.activity?.showMessageSnackbar(
                        "Все боксы отсканированы"
                    )
                } else {
                    val controller = fragment.findNavController()
                    // only boxes that are neither scanned nor kept yet
                    val remainingBoxes = fragment.viewModel.selection.run {
                        selectedBoxIds
                            .filter { it !in boxIdsToDelete && it !in keptBoxIds }
                    }
                    // The remaining ids go to the scan screen as a single JSON string argument.
                    // The !! makes a null serialization throw here instead of navigating.
                    val directions = BoxesToScanBoxDirections(
                        remainingBoxes.toJson()!!
                    )
                    controller.navigate(directions)
                }
            }
        }
    }
}
