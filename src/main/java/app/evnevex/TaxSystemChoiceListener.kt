/*
 * Writes each picker toggle into the view model's taxSystemChecked at the toggled ordinal; the
 * text is recomputed later.
 */
package app.evnevex

import android.content.DialogInterface

class TaxSystemChoiceListener(private val viewModel: CreateEvneVexViewModel) :
    DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface, i: Int, b: Boolean) {
        viewModel.taxSystemChecked[i] = b
    }
}
