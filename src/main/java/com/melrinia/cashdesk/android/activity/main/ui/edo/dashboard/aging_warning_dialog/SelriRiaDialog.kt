/*
 * Shows a dialog inflated from the dialog_aging_warning layout with data binding, and closes it
 * when the exposedStatus of its view model delivers an event. The ExposedStatusViewModel comes
 * from viewModels(), so it is scoped to this dialog, and the binding and the observer share one
 * instance.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog

import com.melrinia.cashdesk.android.activity.R
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.selriria.BaseSelriRiaDialog
import app.selriria.ExposedStatusViewModel
import app.base.EventObserver
import app.binding2.DialogAgingWarningBinding

class SelriRiaDialog : BaseSelriRiaDialog() {
    private val viewModel: ExposedStatusViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return DataBindingUtil.inflate<DialogAgingWarningBinding>(
            inflater, R.layout.dialog_aging_warning,
            container,
            false
        ).apply {
            setModel(viewModel)
            // Gives the binding the view's lifecycle, so LiveData expressions in the layout update
            // only while the view exists.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda ignores the Boolean it receives, so any delivered value dismisses the dialog.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.exposedStatus.observe(viewLifecycleOwner, EventObserver<Boolean> { dismiss() })
    }

}
