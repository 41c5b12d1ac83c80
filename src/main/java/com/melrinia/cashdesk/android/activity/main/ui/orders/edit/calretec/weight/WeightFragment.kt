/*
 * Shows a quantity and price entry screen for one receipt item, themed by the receipt type, and
 * reacts to events from its WeightViewModel. onCreateView inflates the binding through a themed
 * inflater, binds the view model, marks the form not ready and attaches listeners to the three
 * inputs. onViewCreated then sets input filters and initial focus from the nomenclature state. It
 * sends each later event back to the caller as a fragment result, to another destination, or to a
 * snackbar. Values from the activity-scoped MainViewModel are written into the form quantity.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.EventObserver
import app.binding2.WeightBinding
import app.filters.DecimalSeparatorFilter
import app.filters.MaxLengthInputFilter
import app.filters.PatternPriceFilter
import app.main.MainViewModel
import app.util.ReceiptTypeStyles
import app.util.hideKeyboard
import app.util.requestFocusDelayed
import app.util.showErrorSnackbar
import app.weight.HiltWeightFragment
import app.weight.WeightEditorActionListener
import app.weight.WeightFocusListener
import app.weight.WeightFragmentArgs
import app.weight.WeightViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.toJson
import java.math.BigDecimal

class WeightFragment : HiltWeightFragment() {

    /**
     * Scoped to this fragment; its receiptType is read in onCreateView, so the theme is known
     * before any view is inflated.
     */
    internal val viewModel: WeightViewModel by viewModels()
    private val args by navArgs<WeightFragmentArgs>()
    /**
     * Scoped to the activity, so other screens of the same activity share this instance.
     */
    private val sharedViewModel: MainViewModel by activityViewModels()

    /**
     * Set in onCreateView; the observers in onViewCreated rely on that order, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: WeightBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The style comes from ReceiptTypeStyles for the current receipt type, so views inflated
        // through this wrapper take their attributes from that style.
        val contextThemeWrapper =
            ContextThemeWrapper(
                context,
                ReceiptTypeStyles[viewModel.receiptType],
            )
        // Cloning leaves the passed inflater unchanged, so only this fragment's views get the
        // receipt theme.
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = WeightBinding.inflate(localInflater, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout bindings would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        // The form is reset to not ready each time the view is built, and bindings observing that
        // property are told to refresh.
        viewModel.weightForm.apply {
            ready = false
            notifyPropertyChanged(486)
        }
        // Each input gets its own listener holding this fragment and a distinct index.
        val priceFocusListener = WeightFocusListener(this, 0)
        binding.firstInput.onFocusChangeListener = priceFocusListener
        val quantityFocusListener = WeightFocusListener(this, 1)
        binding.secondInput.onFocusChangeListener = quantityFocusListener
        val totalFocusListener = WeightFocusListener(this, 2)
        binding.thirdInput.onFocusChangeListener = totalFocusListener

        // Only the first and second inputs get editor-action listeners; the third has none.
        val quantityEditorActionListener = WeightEditorActionListener(this, 0)
        binding.secondInput.setOnEditorActionListener(quantityEditorActionListener)
        val priceEditorActionListener = WeightEditorActionListener(this, 1)
        binding.firstInput.setOnEditorActionListener(priceEditorActionListener)
        return binding.root
    }

    /**
     * Hides the keyboard however the screen is left, including back navigation that no observer
     * below handles.
     */
    override fun onDetach() {
        super.onDetach()
        requireActivity().hideKeyboard()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.nomenclatureState.observe(viewLifecycleOwner, EventObserver {
            // A null or UNKNOWN mark type leaves the controls enabled; nothing here enables them
            // again once disabled.
            if (it.markType != null && it.markType != MarkType.UNKNOWN && !it.isWeightMark()) {
                binding.clearImage.isEnabled = false
                binding.applyButton.isEnabled = false
                binding.confirmButton.isEnabled = false
            }
            if (it.weighted) {
                // Assigning a new array replaces every filter already on the input, including any
                // set in the layout.
                binding.secondInput.filters = arrayOf(PatternPriceFilter(
                    mi = 6, ma = 3)
                )
                binding.thirdInput.isFocusable = true
                binding.thirdInput.isFocusableInTouchMode = true
            } else {
                binding.secondInput.filters = arrayOf(
                    DecimalSeparatorFilter(mode = 1),
                    MaxLengthInputFilter(6)
                )
            }
            // compareTo ignores scale, so a price of 0.00 counts as zero and sends focus to the
            // first input, which equals would not do.
            if (it.sellingPrice != null && it.sellingPrice?.compareTo(BigDecimal.ZERO) != 0) {
                binding.secondInput.requestFocusDelayed()
            } else {
                binding.firstInput.isFocusable = true
                binding.firstInput.isFocusableInTouchMode = true
                binding.firstInput.requestFocusDelayed()
            }
        })
        viewModel.nomenclatureDataUpdates.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigateUp()
            // The result is kept by the fragment manager until the receiving listener is started,
            // so setting it after navigateUp still reaches the caller.
            setFragmentResult("WEIGHT_RESULT",
                bundleOf("WEIGHT_BUNDLE" to data)
            )
            requireActivity().hideKeyboard()
        })
        viewModel.nomenclatureDataEvents.observe(viewLifecycleOwner, EventObserver { data ->
            findNavController().navigateUp()
            setFragmentResult("SHOW_DATAMATRIX_FRAGMENT",
                bundleOf("SHOW_DATAMATRIX_FRAGMENT_BUNDLE" to data.toJson())
            )
            requireActivity().hideKeyboard()
        })
        viewModel.modifiersLiveData.observe(viewLifecycleOwner, EventObserver {
            requireActivity().hideKeyboard()
            // If toJson returns null, nothing navigates, though the keyboard is already hidden.
            it.toJson()?.let { json ->
                val action = WeightFragmentDirections.actionToModifiersFragment(
                        json,
                        viewModel.receiptType
                    ).setNomenclatureData(viewModel.nomenclatureData)
                findNavController().navigate(action)
            }
        })
        viewModel.relatedGoodsLiveData.observe(viewLifecycleOwner, EventObserver {
            requireActivity().hideKeyboard()
            it.toJson()?.let { json ->
                val action = WeightFragmentDirections.actionToRelatedGoodsFragment(
                    json,
                    viewModel.receiptType
                ).setNomenclatureData(viewModel.nomenclatureData)
                findNavController().navigate(action)
            }
        })
        viewModel.nomenclatureDataRefresh.observe(viewLifecycleOwner, EventObserver {
            val bundle = bundleOf(
                "ADD_NOMENCLATURE_TO_RECEIPT_BUNDLE" to it.toJson()
            )
            setFragmentResult("ADD_NOMENCLATURE_TO_RECEIPT", bundle)
            // Pops back to receiptsRetailFragment and keeps it on the stack when opened from
            // ElreLia; otherwise goes back one step.
            if (args.openedFromElreLia) {
                findNavController().popBackStack(R.id.receiptsRetailFragment, false)
            } else {
                findNavController().navigateUp()
            }
            requireActivity().hideKeyboard()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            // Uses activity? so the message is skipped if the fragment is no longer attached.
            activity?.showErrorSnackbar(it)
        })
        viewModel.completionEvent.observe(viewLifecycleOwner, EventObserver {
            requireActivity() as MainActivity
            // Shows a fixed Russian message saying the scales are not connected.
            activity?.showErrorSnackbar("Весы не подключены")
        })
        // A plain observer, so LiveData also hands over the latest value when the view is
        // recreated, overwriting any quantity typed before.
        sharedViewModel.printerResult.observe(viewLifecycleOwner) {
            viewModel.weightForm.quantity = it
        }
    }
}
