/*
 * Binds the correction form to CorrectionViewModel and shows its errors in a snackbar. When the
 * view model signals that the requisites are stored, it hands the receipt to MainViewModel's
 * resumeEvriTorProcess as a full payment. The hand-off runs in the activity-scoped view model, so
 * it continues after this screen is left.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import app.binding2.FragmentCorrectionBinding
import app.correction.CorrectionFragmentBase
import app.main.MainViewModel
import app.main.resumeEvriTorProcess
import app.util.showErrorSnackbar
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.beans.OrderAction
import kotlinx.coroutines.launch

/**
 * Requisites of a correction receipt (reason, date and number of the document it corrects, FN
 * and fiscal sign, VAT for FFD 1.05). Once they are stored the receipt goes on to payment
 * without coming back here.
 */
class CorrectionFragment : CorrectionFragmentBase() {

    val viewModel: CorrectionViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    lateinit var binding: FragmentCorrectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentCorrectionBinding>(inflater, R.layout.fragment_correction, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is null once the fragment is detached, and the message is then dropped.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { activity?.showErrorSnackbar(it) })
        viewModel.correctionResult.observe(viewLifecycleOwner, EventObserver {
            // The nav controller and register service are taken while the fragment is still
            // attached, because the coroutine below may outlive it.
            val navController = findNavController()
            val kkmService = (requireActivity() as MainActivity).kkmService
            mainViewModel.viewModelScope.launch {
                // Only the receipt id comes from this screen. The other arguments are fixed, with
                // -1L in both id positions.
                mainViewModel.resumeEvriTorProcess(
                    -1L, OrderAction.FULL_PAYMENT, viewModel.receiptId, false, navController, kkmService,
                    true, true, false, -1L
                )
            }
        })
    }
}
