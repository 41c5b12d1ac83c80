/*
 * Shows a search form bound to a FormState view model and turns its events into the dialog's
 * outcome. When the view model emits receipts, their dates, keyword and session flag are copied
 * into a DocumentsFilter and posted as a fragment result before dismissal. The close event
 * dismisses without posting anything.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.binding2.DialogSearchOnServerBinding
import app.base.EventObserver
import app.ui.period.DocumentsFilter
import app.ui.period.FormState
import app.ui.period.HiltReceiptsSearchDialog

class ReceiptsSearchDialog : HiltReceiptsSearchDialog() {
    val viewModel: FormState by viewModels()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DialogSearchOnServerBinding.inflate(inflater, container, false).apply {
        formState = viewModel
        // Setting the view's lifecycle owner lets LiveData expressions in the layout refresh while
        // the view exists and stop when it is destroyed.
        lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are sent under "SEARCH KEY" with payload "SEARCH BUNDLE", as the DocumentsFilter
        // its listeners read; the dialog closes only after posting.
        viewModel.receipts.observe(viewLifecycleOwner, EventObserver {
            val args = bundleOf("SEARCH BUNDLE" to DocumentsFilter(it.beginDate, it.endDate, it.keyWord, it.internalSession))
            setFragmentResult("SEARCH KEY", args)
            dismiss()
        })
        // Closing this way sets no result, so "SEARCH KEY" listeners receive nothing when the form
        // is dismissed without a search.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            dismiss()
        })
    }
}
