/*
 * Drives the form for opening a beer keg. The layout is bound to BeerKegOpeningViewModel, and its
 * formData fields are written from three sources: the navigation mark argument, barcodes that
 * arrive as a fragment result or through the activity-wide MainViewModel, and a nomenclature
 * picked on another screen. Each write to formData is followed by notifyPropertyChanged so the
 * bound views refresh. Five inputs share one watcher that enables retryButton only when all of
 * them hold values, and the numbered buttons pass their clicks to KegOpeningClickListener.
 * View-model events then drive navigation: errors show a snackbar, loading events pop the back
 * stack, and a keg-opening result opens the next screen with that result as JSON.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.beer_keg_opening

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper
import com.melrinia.cashdesk.android.core.toJson
import app.binding2.FragmentBeerKegOpeningBinding
import androidx.databinding.DataBindingUtil
import app.base.EventObserver
import app.formfields.ActionBeerKegOpeningToOpenedTalvoZo
import app.formfields.ActionBeerKegOpeningToScanBarcodeFragment
import app.formfields.BeerKegOpeningFragmentArgs
import app.formfields.BeerKegOpeningViewModel
import app.formfields.InjectedBeerKegOpeningFragment
import app.formfields.KegOpeningClickListener
import app.main.DrawableClickListener
import app.main.MainViewModel
import androidx.core.text.trimmedLength
import app.util.hideKeyboard
import app.util.showErrorSnackbar
import kotlin.math.roundToInt

class BeerKegOpeningFragment : InjectedBeerKegOpeningFragment() {
    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every listener set up there
     * can use it; reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBeerKegOpeningBinding
    private val viewModel: BeerKegOpeningViewModel by viewModels()
    private val navigationArgs: BeerKegOpeningFragmentArgs by navArgs()

    private val sharedViewModel: MainViewModel by activityViewModels()

    companion object {


        // Single entry point for barcodes, used both for the scan screen's fragment result and for
        // MainViewModel.scannerResult; null or empty input is ignored.
        private fun onBarcodeScanned(fragment: BeerKegOpeningFragment, barcode: String?) {
            if (!barcode.isNullOrEmpty()) {
                var barcodeProcessed = barcode.replace("[\\n\\r]".toRegex(), "")

                // Input made only of whitespace hides the keyboard, but the blank text is still
                // written to the form afterwards.
                if (barcodeProcessed.trimmedLength() == 0) {
                    fragment.activity?.hideKeyboard()
                }

                // Drop a leading group separator (GS) character
                if (barcodeProcessed.startsWith("\u001d")) {
                    barcodeProcessed = barcodeProcessed.substring(1)
                }

                // Writes to the view model rather than the view, so the binding shows the value
                // after the change notification.
                fragment.viewModel.formData.apply {
                    text2 = barcodeProcessed
                    notifyPropertyChanged(299)
                }
            }

        }

        // Builds a focusable popup with the hint text, anchored at the touched view's left edge
        // and placed above the touch point.
        @Suppress("DEPRECATION")
        private fun showHintTooltip(
            fragment: BeerKegOpeningFragment,
            view: View,
            event: MotionEvent,
            hint: String
        ) {
            val positions = IntArray(2)
            view.getLocationOnScreen(positions)
            val hint_tooltip_layout = R.layout.beer_keg_opening_tooltip_layout
            val inflater =
                fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewGroup = view.findViewById<ViewGroup>(android.R.id.content)
            val popup: View = inflater.inflate(hint_tooltip_layout, viewGroup, false)
            val pw = PopupWindow(popup, WRAP_CONTENT, WRAP_CONTENT, true)

            val hintText: TextView = popup.findViewById<TextView>(R.id.hint_text)!!
            hintText.text = hint

            // Density comes from xdpi / 160; for example, xdpi 320 gives 2, so yOffset is -68 px.
            val scaleDensity = fragment.requireActivity().resources.displayMetrics.xdpi / 160
            val yOffset = -(34 * scaleDensity).roundToInt()
            // Example: a view at screen y 500, 100 px tall, touched at event.y 60, with yOffset
            // -68, gives 500 - 68 - 40 = 392.
            val y = positions[1] + yOffset - (view.height - event.y.toInt())

            val displayMetrics = DisplayMetrics()
            fragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            val screenHeight = displayMetrics.heightPixels

            val popupHeight = popup.height

            // When y plus the popup's current height is past the screen height, the popup's top is
            // set to screenHeight minus that height.
            val finalY = if (y + popupHeight > screenHeight ) {
                // Popup will go off the screen, adjust it
                screenHeight - popupHeight
            } else {
                y
            }

            // With a background drawable set, a tap outside the popup dismisses it.
            pw.isOutsideTouchable = true
            pw.setBackgroundDrawable(ColorDrawable())
            pw.showAtLocation(view.rootView, Gravity.NO_GRAVITY, positions[0], finalY)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // When a mark is passed in, it fills the scanned-code field and that input is disabled, so
        // a different code can't replace it here.
        if (navigationArgs.mark != null) viewModel.formData.apply {
            text2 = navigationArgs.mark!!
            notifyPropertyChanged(299)

            val scanDrawable = ContextCompat.getDrawable(requireActivity().applicationContext,
                R.drawable.ic_barcode_scan_gray_24dp
            )

            binding.pinInput.setCompoundDrawablesWithIntrinsicBounds(null, null, scanDrawable, null)
            binding.pinInput.isEnabled = false
        }


        // A tap on this field's compound drawable shows the name hint instead of editing the text.
        binding.cardInput.setOnTouchListener(object : DrawableClickListener(binding.pinLayout.editText!!) {
            override fun onDrawableClick(vV: View, event: MotionEvent) {
                showHintTooltip(this@BeerKegOpeningFragment, vV, event, getString(R.string.opening_keg_name_hint))
            }
        })

        // The drawable opens the barcode scanner, whose answer comes back through the
        // ScanBarcodeFragmentResult listener below.
        binding.pinInput.setOnTouchListener(object : DrawableClickListener(binding.pinLayout.editText!!) {
            override fun onDrawableClick(vV: View, event: MotionEvent) {
                findNavController().navigate(
                    ActionBeerKegOpeningToScanBarcodeFragment()
                )
            }
        })

        // A plain click goes to KegOpeningClickListener with code 0, while a tap on the drawable
        // shows the nomenclature hint.
        binding.phoneInput.setOnClickListener(KegOpeningClickListener(this, 0))

        binding.phoneInput.setOnTouchListener(object : DrawableClickListener(binding.phoneLayout.editText!!) {
            override fun onDrawableClick(vV: View, event: MotionEvent) {
                showHintTooltip(this@BeerKegOpeningFragment, vV, event, getString(R.string.opening_keg_nomenclature_hint))
            }
        })

        // Each button gets its own listener instance with a distinct integer code.
        binding.submitButton.setOnClickListener(KegOpeningClickListener(this, 1))
        binding.clearButton.setOnClickListener(KegOpeningClickListener(this, 2))
        binding.backButton.setOnClickListener(KegOpeningClickListener(this, 3))
        binding.nextButton.setOnClickListener(KegOpeningClickListener(this, 4))
        binding.cancelButton.setOnClickListener(KegOpeningClickListener(this, 5))

        val editTextWatcher = object : TextWatcher{
            override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(editable: Editable?) {
                // phoneInput shows the choose_nomenclature text until a nomenclature is set, so it
                // is compared with that text instead of checked for emptiness.
                val inputFilled = binding.cardInput.text.toString().isNotEmpty()
                        && binding.pinInput.text.toString().isNotEmpty()
                        && binding.phoneInput.text.toString() != getString(R.string.choose_nomenclature)
                        && binding.amountInput.text.toString().isNotEmpty()
                        && binding.emailInput.text.toString().isNotEmpty()

                binding.retryButton.isEnabled = inputFilled
            }
        }

        binding.cardInput.addTextChangedListener(editTextWatcher)
        binding.pinInput.addTextChangedListener(editTextWatcher)
        binding.phoneInput.addTextChangedListener(editTextWatcher)
        binding.amountInput.addTextChangedListener(editTextWatcher)
        binding.emailInput.addTextChangedListener(editTextWatcher)

        // Listeners are registered on every onViewCreated; each key keeps only the latest
        // listener.
        setFragmentResultListener("ScanBarcodeFragmentResult") { _, bundle ->
            val barcode: String? = bundle.getString("barcode")
            onBarcodeScanned(this, barcode)
        }

        setFragmentResultListener("CALRETEC_RESULT") { _, bundle ->
            val bundleData: CalretecDataWrapper = bundle["CALRETEC_BUNDLE"] as CalretecDataWrapper
            // Only the first entry of the returned map is used; an empty map makes first() throw,
            // and a value of another type fails the cast.
            val nomenclature: NomenclatureData = bundleData.data.values.first() as NomenclatureData
            viewModel.nomenclature = nomenclature
            viewModel.formData.apply {
                text3 = viewModel.nomenclature.name!!
                notifyPropertyChanged(312)
            }
        }

        // Pops two entries, this form and the screen below it, once the opened-keg dialog reports
        // back.
        setFragmentResultListener("OPENED_BEER_KEG_DIALOG_RESULT") { _, bundle ->
            findNavController().popBackStack()
            findNavController().popBackStack()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            activity?.showErrorSnackbar(it)
        })

        // A completed load pops two entries; any other outcome pops only this form.
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isCompleted ->
            if (isCompleted) {
                findNavController().popBackStack()
                findNavController().popBackStack()
            }else{
                findNavController().popBackStack()
            }
        })

        // The result is passed on serialized to JSON; a null from toJson throws at the !! call.
        viewModel.kegOpeningResult.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                ActionBeerKegOpeningToOpenedTalvoZo(it.toJson()!!)
            )
        })

        // Barcodes published on the activity-scoped view model take the same path as those from
        // the scan screen.
        sharedViewModel.scannerResult.observe(viewLifecycleOwner) {
            onBarcodeScanned(this, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Binds the view model and a lifecycle owner so LiveData-backed bindings update only while
        // the view exists.
        binding = DataBindingUtil.inflate<FragmentBeerKegOpeningBinding>(inflater, R.layout.fragment_beer_keg_opening, container, false)
            .apply {
                setModel(viewModel)
                lifecycleOwner = viewLifecycleOwner
            }
        //Убираем стандартный фон текста
        binding.phoneInput.background = null
        return binding.root
    }


}
