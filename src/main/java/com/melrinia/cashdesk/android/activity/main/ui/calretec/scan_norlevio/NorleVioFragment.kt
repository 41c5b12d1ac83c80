/*
 * Screen that receives a scanned code, either from the activity-wide scanner or as a fragment
 * result from the barcode-scan screen, and passes it to the view model for checking. When the view
 * model accepts a code, its result is turned into JSON, published as the fragment result
 * "ALCO_MARK_RESULT", and this screen pops itself. The view model's navigate event opens the scan
 * screen with the current receipt type. The layout is inflated under a colour theme chosen from
 * the receipt type.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import norlevio.ActionAlcoholMarkToScanBarcode
import norlevio.HiltAlcoholMarkFragment
import app.base.EventObserver
import app.binding2.FragmentAlcoholMarkBinding
import app.main.MainViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.toJson
import kotlinx.coroutines.launch

class NorleVioFragment : HiltAlcoholMarkFragment<FragmentAlcoholMarkBinding>(FragmentAlcoholMarkBinding::inflate, false) {

    private val alcoholMarkViewModel: NorleVioViewModel by viewModels()
    private val sharedViewModel: MainViewModel by activityViewModels()

    override val viewModel: NorleVioViewModel
        get() = alcoholMarkViewModel

    override fun setupListeners() {
        // The fragment result is set before popping, so the screen below already has the bundle
        // when it comes back into view.
        viewModel.resultEvent.observe(viewLifecycleOwner, EventObserver {
            setFragmentResult(
                "ALCO_MARK_RESULT", bundleOf(
                    "ALCO_MARK_BUNDLE" to it.toJson()
                )
            )
            findNavController().popBackStack()
        })

        viewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionAlcoholMarkToScanBarcode().setReceiptType(viewModel.receiptType)
            )
        })

        // Codes from the hardware scanner shared at activity level arrive here; codes typed on the
        // scan screen arrive through the listener below.
        sharedViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            processBarcode(result)
        }

        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val barcode = bundle.getString("barcode")!!
            processBarcode(barcode)
        }
    }

    private fun processBarcode(value: String) {
        val model = viewModel
        // Line breaks are dropped and spaces become the GS (0x1D) separator
        val barcode = Regex("[\\n\\r]").replace(value, "").replace(" ", "\u001d")
        // The check suspends on a repository load, so it runs in the view model's scope, not the
        // view's lifecycle.
        model.viewModelScope.launch {
            model.setBarcodeToReceiptItem(barcode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        val receiptType = viewModel.receiptType
        // For example, PURCHASE gives the blue theme, while SALE and any type not listed fall
        // through to the accent theme.
        val themeId = when (receiptType) {
            ReceiptType.SALE_RETURN, ReceiptType.CORRECTION_SALE_RETURN -> R.style.AppThemeOrange
            ReceiptType.PURCHASE -> R.style.AppThemeBlue
            ReceiptType.CORRECTION_PURCHASE -> R.style.AppThemeRed
            ReceiptType.PURCHASE_RETURN, ReceiptType.CORRECTION_PURCHASE_RETURN -> R.style.AppThemeGreen
            else -> R.style.AppThemeAccent
        }
        val contextThemeWrapper = ContextThemeWrapper(context, themeId)
        // Cloning the inflater is what applies the theme: the superclass inflates the binding with
        // whatever inflater it receives.
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

}
