/*
 * Handles a click that opens the box chooser for the selected pallet. It collapses the action
 * menu, builds a list with a fixed first entry followed by each item's name, and navigates with
 * that list wrapped in a ChooseBoxWrapper. The two branches are identical except for the wrapper's
 * boolean, which is true only when action equals DEFAULT_POSITION. If the item list is missing or
 * empty, an error snackbar is shown instead of navigating.
 */
package app.jaldator

import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_pallet.JaldaTorFragment

class ChooseBoxClickListener(private val fragment: JaldaTorFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // For example, action 0 passes true, while action 1 or any other value falls to the
            // else branch and passes false.
            DEFAULT_POSITION -> {
                (fragment.binding as app.binding2.FragmentAddPalletBinding).actionMenu.collapseImmediately()
                // The snackbar after the elvis operator runs when the value is null or empty,
                // because takeIf returns null for an empty list.
                fragment.viewModel.itemListView.value
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val boxesList = mutableListOf("Все")
                        // This reads the LiveData value again instead of using the checked list,
                        // and any item whose name is null throws here.
                        fragment.viewModel.itemListView.value!!
                            .mapTo(boxesList) { it.documentItem.name!! }
                        val wrapper =
                            ChooseBoxWrapper(boxesList, true)
                        fragment.findNavController()
                            .navigate(
                                ChooseBoxAction(wrapper)
                            )
                    }
                    ?: fragment.activity?.showErrorSnackbar("У выбранного паллета отсутствуют привязанные коробки")
            }
            else -> {
                (fragment.binding as app.binding2.FragmentAddPalletBinding).actionMenu.collapseImmediately()
                fragment.viewModel.itemListView.value
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val boxesList = mutableListOf("Все")
                        fragment.viewModel.itemListView.value!!
                            .mapTo(boxesList) { it.documentItem.name!! }
                        val wrapper =
                            ChooseBoxWrapper(boxesList, false)
                        fragment.findNavController()
                            .navigate(
                                ChooseBoxAction(wrapper)
                            )
                    }
                    ?: fragment.activity?.showErrorSnackbar("У выбранного паллета отсутствуют привязанные коробки")
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}
