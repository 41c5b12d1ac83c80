/*
 * Shows the private-customer form in a theme picked from the receipt type. Once the view model
 * reports a successful save, it hands the updated receipt to the activity-wide view model and
 * returns to the receipts screen. The binding gets the view model and lifecycle owner in
 * onCreateView, and the save observer is tied to the same view lifecycle.
 */
package app.receipts.customerinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import app.main.MainViewModel
import app.receipts.retail.ReceiptEvent
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentAddPrivateCustomerInfoBinding
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType.*
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivateCustomerInfoFragment: InjectableFragment() {

    private val viewModel by viewModels<PrivateCustomerInfoViewModel>()

    /**
     * Shared with the activity, so the receipts screen sees the status set here.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = requireContext()

        // The themed inflater must exist before inflation, because the layout takes its colours
        // from the context it is inflated with; for example PURCHASE gives the blue theme and SALE
        // falls to the accent theme.
        val themeInflater: LayoutInflater = inflater.cloneInContext(
            ContextThemeWrapper(
                view, when (viewModel.receiptType) {
                    SALE_RETURN, CORRECTION_SALE_RETURN -> R.style.AppThemeOrange
                    CORRECTION_PURCHASE -> R.style.AppThemeRed
                    PURCHASE -> R.style.AppThemeBlue
                    PURCHASE_RETURN, CORRECTION_PURCHASE_RETURN -> R.style.AppThemeGreen
                    else -> R.style.AppThemeAccent
                }
            )
        )
        val binding: FragmentAddPrivateCustomerInfoBinding = FragmentAddPrivateCustomerInfoBinding.inflate(
            themeInflater, container, false
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.saveResult.observe(viewLifecycleOwner, EventObserver {
            // The receipts screen saves its session's copy of the receipt again when it comes back.
            mainViewModel.sessionStatus.value = ReceiptEvent(viewModel.receiptContainer.value!!, ReceiptEventActionType.UPDATED)
            // false keeps the receipts screen itself on the stack and pops only the screens above
            // it.
            findNavController().popBackStack(R.id.receiptsRetailFragment, false)
        })
    }
}
