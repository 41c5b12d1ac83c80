/*
 * Click handler on the add-box screen. It first collapses the action menu. If the view model has
 * no box rows, it warns that the selected pallet has no linked boxes; otherwise it opens the
 * box-choosing dialog with a list of box names. The constructor's mode only sets the boolean
 * passed in ChooseBoxWrapper; both branches otherwise run the same steps.
 */
package addbox.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import app.binding2.FragmentAddBoxBinding
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box.ChooseBoxWrapper
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment

/**
 * The fragment's binding must be a FragmentAddBoxBinding, because the cast on each click throws
 * ClassCastException otherwise.
 */
class ChooseBoxClickListener(
    val fragment: AddBoxFragment,
    val mode : Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Mode 0 opens the box chooser with the flag set, any other mode without it
        if(mode == 0){
            (fragment.binding as FragmentAddBoxBinding).actionMenu.collapseImmediately()
            // A null list and an empty list both lead to the error snackbar, and the !! on the
            // next lines relies on this check.
            if (fragment.viewModel.boxRowsView.value.isNullOrEmpty()) {
                fragment.activity?.showErrorSnackbar("У выбранного паллета отсутствуют привязанные коробки")
            } else {
                // "Все" is always first, so every box name sits one index after its position in
                // calretec.
                var names = mutableListOf("Все")
                names.addAll(fragment.viewModel.boxRowsView.value!!.map {
                    // A row whose documentItem.name is null throws NullPointerException here.
                    it.documentItem.name!!
                })
                // For example, rows named A and B give the list ["Все", "A", "B"].
                fragment.findNavController().navigate(
                    ActionAddBoxFragmentToChooseBoxDialog(
                        ChooseBoxWrapper(names, true)
                    )
                )
            }
        } else {
            (fragment.binding as FragmentAddBoxBinding).actionMenu.collapseImmediately()
            if (fragment.viewModel.boxRowsView.value.isNullOrEmpty()) {
                fragment.activity?.showErrorSnackbar("У выбранного паллета отсутствуют привязанные коробки")
            } else {
                var names = mutableListOf("Все")
                names.addAll(fragment.viewModel.boxRowsView.value!!.map {
                    it.documentItem.name!!
                })
                fragment.findNavController().navigate(
                    ActionAddBoxFragmentToChooseBoxDialog(
                        ChooseBoxWrapper(names, false)
                    )
                )
            }
        }
    }
}
