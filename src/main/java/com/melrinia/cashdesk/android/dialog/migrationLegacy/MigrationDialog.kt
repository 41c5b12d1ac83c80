package com.melrinia.cashdesk.android.dialog.migrationLegacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.DialogMigrateBindingImpl
import migration.MigrationBaseDialog
import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel

class MigrationDialog : MigrationBaseDialog() {

    // region Creation
    private val viewModel by viewModels<MigrationViewModel>()

    /**
     * The binding gets the shared view model so the layout can call it and read its state.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View =
        DialogMigrateBindingImpl.inflate(inflater, parent, false)
            .apply { setViewModel(this@MigrationDialog.viewModel) }
            .root

    override fun onViewCreated(root: View, state: Bundle?) {
        super.onViewCreated(root, state)

        // Back and outside taps cannot dismiss the dialog, so it stays open until the migration
        // reports its result.
        isCancelable = false
        // The migration's result, success or failure, closes the dialog and reports back to the caller
        viewModel.migrationResultLiveData.observe(viewLifecycleOwner, EventObserver { result ->
            findNavController().navigateUp()
            // The caller receives the outcome under "MigrateResult"; the bundle's "result" is
            // false when the migration failed.
            setFragmentResult(
                "MigrateResult",
                bundleOf("result" to result)
            )
        })
    }
    // endregion
}
