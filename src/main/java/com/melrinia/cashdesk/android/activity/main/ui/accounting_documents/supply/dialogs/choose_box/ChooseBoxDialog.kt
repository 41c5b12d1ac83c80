/*
 * Shows a dropdown of checkboxes built from the boxes in the navigation arguments, and reports
 * which ones were ticked. A booleanEvents emission closes the dialog and sends an empty "Comment"
 * result. An events emission closes it and returns a ChooseBoxWrapper under "BOXES_WRAPPER",
 * holding the ticked items and the original scanAction. The lateinit binding is assigned in
 * onCreateView, which must run before onViewCreated reads binding.dropdownInput.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.dialogs.choose_box

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.DialogChooseBoxBinding
import app.checkbox.dropdown.CheckBoxListAdapter
import app.checkbox.dropdown.ChooseBoxDialogArgs
import app.checkbox.dropdown.HiltChooseBoxDialog
import app.checkbox.dropdown.SelectionViewModel
import com.melrinia.cashdesk.android.activity.R

/**
 * Диалог выбора ящиков; отмеченные ящики возвращаются через результат фрагмента.
 */
class ChooseBoxDialog : HiltChooseBoxDialog() {

    companion object {
        /**
         * The item at this position is never returned, even when ticked: with items [A, B, C] and
         * checked [true, true, false], the result is [B].
         */
        const val defaultIndex: Int = 0
    }

    val viewModel: SelectionViewModel by viewModels()

    val navArgs: ChooseBoxDialogArgs by navArgs()

    lateinit var binding: DialogChooseBoxBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme_MaterialDialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DialogChooseBoxBinding.inflate(inflater, container, false)

        binding.data = viewModel;

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter receives the dropdown input view as well as the box list, and keeps the
        // checked state that the events observer reads later.
        val adapter = CheckBoxListAdapter(requireContext(), navArgs.chooseBoxWrapper.boxes, binding.dropdownInput)
        binding.dropdownInput.setAdapter(adapter)

        viewModel.booleanEvents.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
            setFragmentResult("Comment", bundleOf())
        })


        // The filter reads adapter.checked at every index of adapter.items, so checked must be at
        // least as long as items, or the lookup throws.
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()

            // Список отмеченных галочками ящиков
            val checkedNameList = adapter.items.filterIndexed { index, _ ->
                adapter.checked[index] && index != defaultIndex
            }.toMutableList()

            setFragmentResult(
                "BOXES_WRAPPER",
                bundleOf(
                    "BOXES_WRAPPER" to ChooseBoxWrapper(checkedNameList, navArgs.chooseBoxWrapper.scanAction)
                )
            )
        })

    }

}
