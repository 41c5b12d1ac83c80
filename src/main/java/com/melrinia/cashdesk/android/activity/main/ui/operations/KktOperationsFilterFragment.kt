/*
 * Shows the Kkt operations filter as a bottom sheet and ties its checkboxes to the operation types
 * held in an activity-scoped KktOperationsViewModel. onCreateView expands the sheet, inflates the
 * layout and gives it the view model. onViewCreated sets each checkbox from
 * viewModel.operationTypes and only then attaches the listeners, so the initial ticks do not
 * trigger them. The "all" checkbox gets a FilterCheckAllListener over the eight option boxes,
 * every option box shares one FilterCheckBoxStateListener, and the save button runs an
 * OperationClickHandler.
 */
package com.melrinia.cashdesk.android.activity.main.ui.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentKktOperationsFilterBinding
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.kkt.operations.BaseKktOperationsFilterFragment
import app.kkt.operations.FilterCheckAllListener
import app.kkt.operations.FilterCheckBoxStateListener
import app.kkt.operations.KktOperationsViewModel
import app.kkt.operations.OperationClickHandler

class KktOperationsFilterFragment: BaseKktOperationsFilterFragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so the chosen types outlive
     * this sheet and are shared with other fragments of that activity.
     */
    val viewModel: KktOperationsViewModel by activityViewModels()

    private lateinit var binding: FragmentKktOperationsFilterBinding

    var pendingState = false

    /**
     * The sheet is forced to STATE_EXPANDED only when the dialog is a BottomSheetDialog; for any
     * other dialog, or none, the as? cast yields null and nothing happens.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_kkt_operations_filter,
            container,
            false
        )

        binding.setModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The "all" box starts ticked only when operationTypes has as many entries as
        // KktOperationType has values. For example, if it holds every value once, the box is
        // ticked; with one value missing, it is not.
        val allChecked = viewModel.operationTypes.size == KktOperationType.values().size
        binding.allCheckBox.isChecked = allChecked

        // These states are applied before any listener is attached below, so these calls reach
        // neither FilterCheckAllListener nor FilterCheckBoxStateListener.
        binding.shiftOpeningCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.SHIFT_OPENING)
        )
        binding.shiftClosingCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.SHIFT_CLOSING)
        )
        binding.resultsReconciliationCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.RESULTS_RECONCILIATION)
        )
        binding.acceptingPaymentCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.ACCEPTING_PAYMENT)
        )
        binding.obvimexCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.OBVIMEX)
        )
        binding.xReportCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.X_REPORT)
        )
        binding.cashierProfileCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.CASHIER_PROFILE)
        )
        binding.checkOfdConnectionCheckBox.setChecked(
            viewModel.operationTypes.contains(KktOperationType.CHECK_OFD_CONNECTION)
        )

        // The same list instance goes to both listeners, so both see these eight boxes. A new
        // option checkbox must be added here, as well as given its initial state above, to take
        // part.
        val optionsList = mutableListOf(
            binding.shiftOpeningCheckBox,
            binding.shiftClosingCheckBox,
            binding.resultsReconciliationCheckBox,
            binding.acceptingPaymentCheckBox,
            binding.obvimexCheckBox,
            binding.xReportCheckBox,
            binding.cashierProfileCheckBox,
            binding.checkOfdConnectionCheckBox
        )

        binding.allCheckBox.setOnCheckedChangeListener(
            FilterCheckAllListener(this, optionsList)
        )
        // A single listener object serves every option box, and it also receives the binding and
        // this fragment.
        val stateListener = FilterCheckBoxStateListener(this, binding, optionsList)
        optionsList.forEach { cb ->
            cb.setOnCheckedChangeListener(stateListener)
        }

        // DEFAULT_VALUE, which is 0, is passed to OperationClickHandler together with the binding
        // and this fragment.
        binding.saveButton.setOnClickListener(OperationClickHandler(DEFAULT_VALUE, binding, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
