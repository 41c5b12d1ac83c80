/*
 * Looks up strong alcohol by barcode and shows the outcome to the user. Barcodes reach
 * viewModel.findStrongAlcohol from two sources: the scan screen's fragment result and the
 * activity-wide scanner result in MainViewModel. Tapping the input field's drawable opens the scan
 * screen. Info and error events from the view model appear as snackbars on the host activity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.strong_alcohol_opening

import app.ui.alcoholopening.HiltInjectedFragment
import app.ui.alcoholopening.ActionStrongAcloholOpeningFragmentToScanBarcodeFragment
import app.ui.alcoholopening.StrongAlcoholOpeningViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.FragmentStrongAlcoholOpeningFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.DrawableClickListener
import app.main.MainViewModel
import app.util.showErrorSnackbar
import app.util.showMessageSnackbar

class StrongAlcoholOpeningFragment : HiltInjectedFragment() {
    private lateinit var binding: FragmentStrongAlcoholOpeningFragmentBinding
    private val viewModel: StrongAlcoholOpeningViewModel by viewModels()
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<FragmentStrongAlcoholOpeningFragmentBinding>(
            inflater,
            R.layout.fragment_strong_alcohol_opening_fragment,
            container,
            false,
        ).apply {
            setData(viewModel)
            // Using the view lifecycle lets LiveData bindings in the layout stop updating once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if inputLayout has no EditText.
        val editText = binding.inputLayout.editText!!
        binding.inputField.setOnTouchListener(object : DrawableClickListener(editText) {
            override fun onDrawableClick(v: View, event: MotionEvent) {
                val action =
                    ActionStrongAcloholOpeningFragmentToScanBarcodeFragment()
                findNavController().navigate(action)
            }
        })

        // The key must match the one the scan screen uses when it sets its result. A missing
        // "barcode" entry reaches findStrongAlcohol as null.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.findStrongAlcohol(bundle.getString("barcode"))
            }
        }

        mainViewModel.scannerResult.observe(viewLifecycleOwner) { result ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.findStrongAlcohol(result)
            }
        }

        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver {
            // With no attached activity, the message is dropped.
            activity?.showMessageSnackbar(it)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })
    }
}
