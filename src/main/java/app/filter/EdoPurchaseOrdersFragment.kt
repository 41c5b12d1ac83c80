/*
 * Shows the EDO purchase orders screen. The layout is inflated through data binding and gets this
 * fragment's view model. Error and info messages from that view model then become snackbars on the
 * host activity. Observation starts in onViewCreated, once the view lifecycle owner exists.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.EventObserver
import app.binding2.EdoPurchaseOrdersFragmentBinding
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.edo.purchase_orders.EdoPurchaseOrdersViewModel

class EdoPurchaseOrdersFragment : BaseHiltFragment() {

    private val viewModel by viewModels<EdoPurchaseOrdersViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: EdoPurchaseOrdersFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_edo_purchase_orders, container, false)

        binding.viewModel = viewModel
        // Tying the binding to the view lifecycle, not the fragment, lets LiveData bindings in the
        // layout update the view and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A snackbar appears only while an activity is attached. Without one, the message is
        // dropped.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { v -> showErrorSnackbar(v, message) }
        })

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver { message ->
            activity?.let { v -> showMessageSnackbar(v, message) }
        })
    }
}
