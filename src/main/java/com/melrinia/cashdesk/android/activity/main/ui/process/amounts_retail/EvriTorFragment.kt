/*
 * Builds and runs the retail payment screen, where the receipt total is split across cash, card,
 * prepayment, postpayment and other amounts. onCreateView inflates the layout in a theme chosen by
 * receipt type and prepares the five fixed amount fields. onViewCreated subscribes to the
 * RetailPaymentViewModel events, which restore stored payments, prefill totals, add custom payment
 * fields, and move through the print and fiscalize choices to navigation. Custom fields are built
 * in code by addPaymentField, which puts each one into one of three containers chosen by its
 * order. The options menu offers a receipt return and is shown only while fieldChangedCallback
 * allows it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.beans.GenerateFieldPosition
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.android.material.textfield.TextInputLayout

import app.binding2.FragmentPaymentRetailBinding
import app.base.DialogData
import app.base.Event
import app.base.EventObserver
import app.db.dao.OrganizationPropertyDao
import app.filters.PatternPriceFilter
import java.math.BigDecimal
import kotlin.math.floor
import app.main.MainViewModel
import com.melrinia.cashdesk.android.prefs.AppPreferences
import app.payment.retail.AmountTextWatcher
import app.payment.retail.BaseHiltFragment
import app.payment.retail.MelvoTixAction
import app.payment.retail.PaymentTextWatcher
import app.payment.retail.PrintReceiptAction
import app.payment.retail.onReceiptReturn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.payment.amounts.EditTextBindingCallback
import app.zalbera.payment.ReceiptsRetailAction
import app.payment.retail.EvriTorFocusListener
import u5.EvriTorViewModel as RetailPaymentViewModel
import app.util.AppSettings
import app.util.ReceiptPrinter
import app.util.ReceiptTypeStyles
import app.util.ReceiptTypeStyles.getFrameBackground
import app.util.ReceiptTypeStyles.getTextColor
import app.util.hideKeyboard
import app.util.showConfirmDialog
import app.util.showErrorSnackbar

/**
 * Fragment for the retail payment step; all state that outlives a single view lives in
 * amountsViewModel (fragment-scoped) and receiptViewModel (shared with the activity).
 */
class EvriTorFragment : BaseHiltFragment() {

    /**
     * Scoped to this fragment through the owner lambda, so each instance of the screen gets its
     * own view model, while receiptViewModel below is shared with the host activity.
     */
    val amountsViewModel by viewModels<RetailPaymentViewModel>({ this })

    private val receiptViewModel by activityViewModels<MainViewModel>()

    /**
     * lateinit, so any read before assignment, for example in onViewCreated or
     * fieldChangedCallback, throws UninitializedPropertyAccessException.
     */
    lateinit var prefs: AppPreferences

    /**
     * Read for FAST_PAYMENT_TYPE and permission checks; like prefs, it must be assigned before the
     * view is created.
     */
    lateinit var userContext : UserContext

    lateinit var paymentHelper : OrganizationPropertyDao

    /**
     * Assigned in onCreateView and reused by every later method, so none of them may run before
     * onCreateView.
     */
    lateinit var binding: FragmentPaymentRetailBinding

    /**
     * The five fixed amount fields from the layout, filled in onCreateView and used to clear focus
     * when payments are reset.
     */
    private val textInputLayouts: ArrayList<TextInputLayout> = ArrayList()

    /**
     * The payment fields built at runtime by addPaymentField, in the order they were added.
     */
    val paymentLayouts: ArrayList<TextInputLayout> = ArrayList()

    /**
     * Only takes effect while setHasOptionsMenu(true) is in force, which fieldChangedCallback
     * toggles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_payment_fragment, menu)
    }

    /**
     * Inflates through a cloned inflater so every view in the layout takes the receipt-type style,
     * then wires filters and the cash input.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The wrapper theme is the style ReceiptTypeStyles returns for the receipt type, so the
        // same layout looks different for each type.
        val themedContext = ContextThemeWrapper(
            requireContext(),
            ReceiptTypeStyles[amountsViewModel.receiptType]
        )
        val localInflater = inflater.cloneInContext(themedContext)

        binding = FragmentPaymentRetailBinding.inflate(localInflater, container, false).apply {
            viewModel = amountsViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // onCreateView runs again whenever the view is recreated from the back stack; without
        // clearing, the lists would keep layouts from the old, detached view.
        textInputLayouts.clear()
        paymentLayouts.clear()
        textInputLayouts.add(binding.textInputCard)
        textInputLayouts.add(binding.textInputCash)
        textInputLayouts.add(binding.textInputPrepayment)
        textInputLayouts.add(binding.textInputPostpayment)
        textInputLayouts.add(binding.textInputOther)

        // One filter array is shared by all five fixed fields; a field whose TextInputLayout has
        // no EditText is skipped.
        val priceFilters = arrayOf<InputFilter>(
            PatternPriceFilter(null, 2)
        )
        for (amountLayout in textInputLayouts) {
            val amountField = amountLayout.editText ?: continue
            amountField.filters = priceFilters
        }

        // Bind the cash input view to its edit text and recalculate the change on input
        binding.editTextInputCash.apply {
            binding.cashInput.setEditText(this)

            // Recalculates change on each cash edit; this listener is replaced by
            // EvriTorCashInputListener once customPaymentTypesLiveData delivers its types.
            binding.cashInput.setOnTextChangeListener(
                object : CashInputView.CashInputListener {
                    override fun onTextChanged() {
                        amountsViewModel.viewState.recalculateChange()
                    }
                }
            )
        }

        return binding.root
    }

    /**
     * Builds one TextInputLayout with an EditText for a custom payment type and registers it with
     * the view model through addField. It places the field by position: FIRST into contentLayout,
     * SECOND into keypadLayout, anything else into buttonsLayout. CASH fields also get a button
     * that fills in the total, and CARD fields fill in the total on tap. Listeners and filters are
     * attached last, and prefilled text is set again so they see it.
     */
    fun addPaymentField(name: String, customPaymentType: CustomPaymentType, position: GenerateFieldPosition) {

        // Throws if the type has no base type; addPaymentFieldIfPermitted only calls this for one
        // of the five known base types.
        val baseType = customPaymentType.basePaymentType!!
        var linearLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)

        // A THIRD non-cash field fills the row. A THIRD cash field keeps weight 1 and width 0 so
        // it shares a horizontal row with its fixed-width button.
        if (position == GenerateFieldPosition.THIRD && customPaymentType.basePaymentType != PaymentTypeEnum.CASH) {
            linearLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
        }

        // These margins are raw pixels, while the button width below is converted from dp.
        if (position == GenerateFieldPosition.FIRST) {
            linearLayoutParams.topMargin = 60
            linearLayoutParams.bottomMargin = 25
            linearLayoutParams.leftMargin = 40
            linearLayoutParams.rightMargin = 40
        } else {
            linearLayoutParams.topMargin = 27
            linearLayoutParams.bottomMargin = 17
            linearLayoutParams.leftMargin = 40
            linearLayoutParams.rightMargin = 40
        }

        val newTextInputLayout = TextInputLayout(requireContext())
        newTextInputLayout.layoutParams = linearLayoutParams
        newTextInputLayout.hint = customPaymentType.name

        val textInputLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val editText = EditText(activity)
        editText.layoutParams = textInputLayoutParams
        editText.textSize = 14F
        // The phone class gives a numeric keypad that still allows separators; suggestions are
        // turned off.
        editText.inputType =
            InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        editText.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)


        newTextInputLayout.addView(editText, textInputLayoutParams)

        // The returned holder ties this field to the view model; its text observable is bound to
        // the layout further down.
        val paymentTypeHolder = amountsViewModel.addField(customPaymentType.name!!, customPaymentType, newTextInputLayout)

        if (baseType == PaymentTypeEnum.CASH) {

            // Fast payment by cash: prefill the field with the receipt total
            if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "1") {
                val totalAmount = PriceFormat.formatPrice(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount))
                newTextInputLayout.editText?.setText(totalAmount)
            }

            // Used only in the THIRD branch, where the field and button are wrapped in one
            // horizontal row.
            val parentLayout = LinearLayout(context)
            if (position == GenerateFieldPosition.THIRD) {
                parentLayout.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                parentLayout.orientation = LinearLayout.HORIZONTAL
            }

            // The button is themed via a ContextThemeWrapper and a default style, then recoloured
            // for the receipt type below.
            val button = AppCompatButton(
                ContextThemeWrapper(activity, R.style.Button),
                null as AttributeSet?,
                R.style.ButtonFrame
            )

            button.background =
                getFrameBackground(amountsViewModel.receiptType, requireContext())
            button.setTextColor(
                getTextColor(amountsViewModel.receiptType, requireContext())
            )

            button.text = requireContext().getString(R.string.without_cashback)
            button.gravity = Gravity.CENTER
            // Matches the minimum size of the layout's cancel button so the two look alike.
            button.minWidth = binding.cancelButton.minWidth
            button.minHeight = binding.cancelButton.minHeight

            // Fixed width of 120 dp with weight 0, so the field beside it (weight 1) takes the
            // rest of the row.
            val px = AppSettings.dpToPx(120, requireContext())

            val buttonLayoutParams =
                LinearLayout.LayoutParams(px, LinearLayout.LayoutParams.WRAP_CONTENT, 0f)
            // In FIRST position the button sits 33 px lower to line up with the field's top margin
            // of 60.
            if (position == GenerateFieldPosition.FIRST) {
                buttonLayoutParams.setMargins(0, 33, 40, 0)
            } else {
                buttonLayoutParams.setMargins(40, 0, 40, 0)
            }

            button.layoutParams = buttonLayoutParams

            // Reads the total at click time, so a changed total is picked up, unlike a value
            // captured earlier.
            button.setOnClickListener {
                newTextInputLayout.editText?.setText(
                    PriceFormat.formatPrice(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount))
                )
            }

            when (position) {
                GenerateFieldPosition.FIRST -> {
                    binding.contentLayout.addView(newTextInputLayout)
                    binding.contentLayout.addView(button)
                }
                GenerateFieldPosition.SECOND -> {
                    binding.keypadLayout.addView(newTextInputLayout)
                    binding.keypadLayout.addView(button)
                }
                else -> {
                    parentLayout.addView(newTextInputLayout)
                    parentLayout.addView(button)

                    binding.buttonsLayout.addView(parentLayout)
                }
            }
        } else if (baseType == PaymentTypeEnum.CARD) {
            // Not focusable, so tapping opens no keyboard and instead fires the click listener
            // that writes the total.
            editText.isFocusable = false

            // Fast payment by card: prefill the field with the receipt total
            if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "2") {
                val text = PriceFormat.formatPrice(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount))
                newTextInputLayout.editText?.setText(text)
            }

            newTextInputLayout.editText?.setOnClickListener {
                newTextInputLayout.editText?.setText(
                    PriceFormat.formatPrice(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount))
                )
            }

            when (position) {
                GenerateFieldPosition.FIRST -> binding.contentLayout.addView(newTextInputLayout)
                GenerateFieldPosition.SECOND -> binding.keypadLayout.addView(newTextInputLayout)
                else -> binding.buttonsLayout.addView(newTextInputLayout)
            }
        } else {

            when (position) {
                GenerateFieldPosition.FIRST -> binding.contentLayout.addView(newTextInputLayout)
                GenerateFieldPosition.SECOND -> binding.keypadLayout.addView(newTextInputLayout)
                else -> binding.buttonsLayout.addView(newTextInputLayout)
            }
        }

        // Kept only for the fields that were actually built; a rejected type never reaches this
        // method.
        paymentLayouts.add(newTextInputLayout)

        // The focus listener, filters and watchers are attached only after the prefill setText
        // calls above. So the prefilled total is set again once they are in place, letting it
        // pass through the price filter and reach PaymentTextWatcher.
        editText.onFocusChangeListener =
            EvriTorFocusListener(this, editText)

        val priceFilters = arrayOf<InputFilter>(
            PatternPriceFilter(null, 2)
        )
        editText.filters = priceFilters

        // Carries changes of the holder's text observable back into this layout.
        paymentTypeHolder.text.addOnPropertyChangedCallback(
            EditTextBindingCallback(newTextInputLayout, paymentTypeHolder)
        )

        // The watcher receives the base type, so amounts are booked by CASH, CARD and the others
        // rather than by the custom type.
        editText.addTextChangedListener(
            PaymentTextWatcher(this, baseType, paymentTypeHolder)
        )

        // Only prefilled fields are rewritten; setText with the same string still passes through
        // the filters and fires the watcher.
        if (editText.text.isNotEmpty()) {
            editText.setText(editText.text.toString())
        }
    }

    /**
     * Runs on each change of amountsViewModel.loading. The menu is shown only when loading reads
     * false and the receipt is a Horeca receipt already fiscalized for Horeca; in every other case
     * it is hidden. invalidateOptionsMenu makes the activity rebuild the menu at once.
     */
    private val fieldChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            if (amountsViewModel.loading.get() == false) {
                setHasOptionsMenu(
                    ReceiptPrinter.isHorecaReceipt(prefs, amountsViewModel.receiptType) && amountsViewModel.receiptContainer.isFiscalizedForHoreca
                )
            } else {
                setHasOptionsMenu(false)
            }
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Returns true and builds the field only when the base type is CASH, CARD, PREPAY, POSTPAY or
     * OTHER and the user holds the matching permission. A null or other base type, or a missing
     * permission, gives false and adds nothing. The caller advances its position counter only on
     * true, so rejected types leave no gap.
     */
    fun addPaymentFieldIfPermitted(customPaymentType: CustomPaymentType, position: GenerateFieldPosition): Boolean {

        if (customPaymentType.basePaymentType == PaymentTypeEnum.CASH && userContext.hasPermission(Permission.RECEIPTS_CASH_PAYMENT)) {
            addPaymentField(PaymentTypeEnum.CASH.name, customPaymentType, position)
            return true
        }

        if (customPaymentType.basePaymentType == PaymentTypeEnum.CARD && userContext.hasPermission(Permission.RECEIPTS_CARD_PAYMENT)) {
            addPaymentField(PaymentTypeEnum.CARD.name, customPaymentType, position)
            return true
        }

        if (customPaymentType.basePaymentType == PaymentTypeEnum.PREPAY && userContext.hasPermission(Permission.RECEIPTS_PREPAY_PAYMENT)) {
            addPaymentField(PaymentTypeEnum.PREPAY.name, customPaymentType, position)
            return true
        }

        if (customPaymentType.basePaymentType == PaymentTypeEnum.POSTPAY && userContext.hasPermission(Permission.RECEIPTS_POSTPAY_PAYMENT)) {
            addPaymentField(PaymentTypeEnum.POSTPAY.name, customPaymentType, position)
            return true
        }

        if (customPaymentType.basePaymentType == PaymentTypeEnum.OTHER && userContext.hasPermission(Permission.RECEIPTS_OTHER_PAYMENT)) {
            addPaymentField(PaymentTypeEnum.OTHER.name, customPaymentType, position)
            return true
        }
        return false
    }

    /**
     * Wires all view model events for this view's lifetime; every observer is bound to
     * viewLifecycleOwner, so it stops when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootLayout.background = getFrameBackground(amountsViewModel.receiptType, requireContext())

        // Handles a loaded receipt: it sets the title, restores stored payments when they match
        // the current total, applies FAST_PAYMENT_TYPE and makes the fixed card field fill in on
        // tap.
        amountsViewModel.receiptLiveData.observe(viewLifecycleOwner, EventObserver { receipt ->

            if (ReceiptPrinter.isHorecaReceipt(prefs, amountsViewModel.receiptType)) {
                if (!receipt.isFiscalizedForHoreca) {
                    (activity as AppCompatActivity).supportActionBar?.title =
                        getString(R.string.obvimex_header)
                }
            }

            // Restore the stored payments only when they belong to the current total
            if (receipt.receipt.total != null && receipt.receipt.total == MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount)
                && !receipt.receipt.payments.isEmpty()
            ) {
                // Without custom amounts, each stored payment goes to the fixed field of the same
                // type; types not listed in the when are ignored.
                if (!amountsViewModel.usingCustomAmounts) {
                    for (payment in receipt.receipt.payments) {
                        when (payment.key) {
                            PaymentType.CASH -> binding.textInputCash.editText?.setText(
                                PriceFormat.formatPrice(payment.value)
                            )
                            PaymentType.CARD -> binding.textInputCard.editText?.setText(
                                PriceFormat.formatPrice(payment.value)
                            )
                            PaymentType.PREPAY -> binding.textInputPrepayment.editText?.setText(
                                PriceFormat.formatPrice(payment.value)
                            )
                            PaymentType.POSTPAY -> binding.textInputPostpayment.editText?.setText(
                                PriceFormat.formatPrice(payment.value)
                            )
                            PaymentType.OTHER -> binding.textInputOther.editText?.setText(
                                PriceFormat.formatPrice(payment.value)
                            )
                        }
                    }
                } else {
                    // With custom amounts, a payment is matched to a holder by name, for example
                    // PaymentType.CARD to a holder whose base type name is CARD. When several
                    // holders share a base type, the last one wins.
                    for (payment in receipt.receipt.payments) {
                        var field: TextInputLayout? = null

                        // Observers run on the main thread, where runOnUiThread executes the block
                        // at once, so field is set before it is read below.
                        requireActivity().runOnUiThread {
                            for (paymentHolder in amountsViewModel.amountFields) {
                                if (paymentHolder.paymentType?.basePaymentType?.name == payment.key.name) {
                                    field = paymentHolder.inputLayout
                                }
                            }
                        }

                        field?.editText?.setText(PriceFormat.formatPrice(payment.value))
                    }
                }
            }

            // Captured once here; the click listener below keeps writing this value even if the
            // total later changes, for example after rounding.
            val totalAmount = PriceFormat.formatPrice(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount))
            // Value "1" prefills cash and "2" prefills card; any other value leaves both amounts
            // untouched.
            if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "1") {
                amountsViewModel.viewState.cashAmount = totalAmount
            } else if (userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "2") {
                amountsViewModel.viewState.cardAmount = totalAmount
            }

            binding.textInputCard.editText?.isFocusable = false
            binding.textInputCard.editText?.setOnClickListener {
                amountsViewModel.viewState.cardAmount = totalAmount
            }
        })

        // Resets the form to pay everything in cash. It hides the keyboard, empties all five
        // amounts, recalculates change and drops focus before writing the cash amount.
        amountsViewModel.showCashPaymentEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                requireActivity().hideKeyboard()

                amountsViewModel.viewState.apply {
                    cashAmount = ""
                    cardAmount = ""
                    prepayAmount = ""
                    postPayAmount = ""
                    otherAmount = ""
                    amountsViewModel.viewState.recalculateChange()
                }

                for (amountField in textInputLayouts) {
                    amountField.editText?.clearFocus()
                }

                // The total is floored to whole units; for example 123.45 becomes 123.0 before
                // formatting. A negative total moves down, for example -1.5 to -2.0.
                val roundedPrice =
                    PriceFormat.formatPrice(BigDecimal(floor(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount).toDouble()).toString()))

                // With rounding option "2", both the cash field and the total itself take the
                // floored value, so change is computed against the rounded total. Otherwise cash
                // gets the unrounded total.
                if (prefs.getStringProperty(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING) == "2") {
                    binding.textInputCash.editText?.setText(roundedPrice)
                    amountsViewModel.viewState.apply {
                        totalAmount = roundedPrice
                        amountsViewModel.viewState.recalculateChange()
                    }
                } else {
                    amountsViewModel.viewState.cardAmount = ""
                    binding.textInputCash.editText?.setText(PriceFormat.formatPrice(MathUtils.parseOrZero(amountsViewModel.viewState.totalAmount)))
                }

                // Puts the cursor at the end of the cash text; the non-null assertion throws if
                // the cash layout has no EditText.
                binding.textInputCash.editText?.setSelection(
                    binding.textInputCash.editText?.length()!!
                )
            }
        )

        // Builds the custom payment fields and then one extra field for additional cash at the end
        // of buttonsLayout.
        amountsViewModel.customPaymentTypesLiveData.observe(
            viewLifecycleOwner,
            EventObserver { paymentTypes ->

                val paymentCount = paymentTypes.size
                var fieldIndex = 0

                // Replaces the listener set in onCreateView, so from here on cash edits go to
                // EvriTorCashInputListener.
                binding.cashInput.setOnTextChangeListener(EvriTorCashInputListener(this@EvriTorFragment))

                for (paymentIndex in 0 until paymentCount) {
                    // Position follows the count of fields already built, not the list index. For
                    // example, with [CASH without permission, CARD, PREPAY, OTHER], CARD goes
                    // FIRST, PREPAY SECOND and OTHER THIRD; every later field is THIRD as well.
                    val permitted = when(fieldIndex) {
                        0 -> addPaymentFieldIfPermitted(paymentTypes[paymentIndex], GenerateFieldPosition.FIRST)
                        1 -> addPaymentFieldIfPermitted(paymentTypes[paymentIndex], GenerateFieldPosition.SECOND)
                        else -> addPaymentFieldIfPermitted(paymentTypes[paymentIndex], GenerateFieldPosition.THIRD)
                    }

                    if (permitted) fieldIndex++
                }

                val linearLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 50
                    leftMargin = 40
                    rightMargin = 40
                }

                // The additional-cash field is built like a payment field but not registered with
                // the view model. Its input goes only to EvriTorTextWatcher.
                val newTextInputLayout = TextInputLayout(requireContext())
                newTextInputLayout.layoutParams = linearLayoutParams
                newTextInputLayout.hint = getString(R.string.additional_cash)

                val textInputLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val editText = EditText(activity)
                editText.layoutParams = textInputLayoutParams
                editText.textSize = 14F
                editText.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)


                newTextInputLayout.addView(editText, textInputLayoutParams)
                newTextInputLayout.editText!!.addTextChangedListener(
                    EvriTorTextWatcher(this@EvriTorFragment)
                )

                binding.buttonsLayout.addView(newTextInputLayout)
            }
        )

        // Clears focus only on the five fixed fields; fields in paymentLayouts keep theirs.
        amountsViewModel.clearPaymentsEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                for (amountField in textInputLayouts) {
                    amountField.editText?.clearFocus()
                }
            }
        )

        // Skipped when the fragment is no longer attached to an activity.
        amountsViewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver {
                activity?.let { context -> showErrorSnackbar(context, it) }
            }
        )

        amountsViewModel.returnAvailable.observe(
            viewLifecycleOwner,
            EventObserver {
                // Not a revert; the event value (a return receipt) makes it a return. This
                // throws if the host activity is not MainActivity.
                receiptViewModel.openSaleNavigation(
                    receiptId = amountsViewModel.receiptId,
                    orderId = amountsViewModel.receiptContainer.onlineOrderId,
                    navController = findNavController(),
                    kkmService = (activity as MainActivity).kkmService2,
                    revert = false,
                    isReturn = it,
                    afterCheck = true
                )
            }
        )

        // The pref picks the print behaviour: "3" opens the print dialog, "2" continues without
        // printing, and any other value continues with printing.
        amountsViewModel.continuePayEvent.observe(
            viewLifecycleOwner,
            EventObserver {

                if (amountsViewModel.prefs.getStringProperty(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "3") {
                    findNavController().navigate(PrintReceiptAction(amountsViewModel.receiptType))
                } else if (amountsViewModel.prefs.getStringProperty(StringPref.DISABLE_PRINT_RECEIPT_WITH_CLIENT_INFO) == "2") {
                    amountsViewModel.receiptContainer.receipt.printFlag = false
                    amountsViewModel.continuePay()
                } else {
                    amountsViewModel.receiptContainer.receipt.printFlag = true
                    amountsViewModel.continuePay()
                }

                // The dialog answers through these result keys. Registering a key again replaces
                // the earlier listener, so repeated events never stack listeners.
                setFragmentResultListener("YES_PRINT") { _, _ ->
                    amountsViewModel.receiptContainer.receipt.printFlag = true
                    amountsViewModel.continuePay()
                }

                setFragmentResultListener("NO_PRINT") { _, _ ->
                    amountsViewModel.receiptContainer.receipt.printFlag = false
                    amountsViewModel.continuePay()
                }
            }
        )

        // Same pattern as continuePayEvent, but for fiscalizing. "3" opens the MelvoTix dialog,
        // "2" continues unfiscalized, and any other value continues fiscalized; triggerContinue is
        // called in each case.
        amountsViewModel.dismissEvent3.observe(
            viewLifecycleOwner,
            EventObserver {

                if (amountsViewModel.prefs.getStringProperty(StringPref.RECEIPTS_OBVIMEX) == "3") {
                    findNavController().navigate(MelvoTixAction(amountsViewModel.receiptType))
                } else if (amountsViewModel.prefs.getStringProperty(StringPref.RECEIPTS_OBVIMEX) == "2") {
                    amountsViewModel.receiptContainer.receipt.fiscalizeFlag = false
                    amountsViewModel.triggerContinue()
                } else {
                    amountsViewModel.receiptContainer.receipt.fiscalizeFlag = true
                    amountsViewModel.triggerContinue()
                }

                setFragmentResultListener("YES_FISCALIZE") { _, _ ->
                    amountsViewModel.receiptContainer.receipt.fiscalizeFlag = true
                    amountsViewModel.triggerContinue()
                }

                setFragmentResultListener("NO_FISCALIZE") { _, _ ->
                    amountsViewModel.receiptContainer.receipt.fiscalizeFlag = false
                    amountsViewModel.triggerContinue()
                }
            }
        )

        // The single place that shows confirmation dialogs; the return menu item posts its dialog
        // here.
        amountsViewModel.dialogData.observe(
            viewLifecycleOwner,
            EventObserver {
                requireActivity().showConfirmDialog(it)
            }
        )

        // Reopens the retail receipts screen for the receipt type carried by the event.
        amountsViewModel.receiptTypeLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                findNavController().navigate(ReceiptsRetailAction().setReceiptType(it))
            }
        )

        // One watcher is shared by four fixed fields. Card is left out because it is not focusable
        // and gets its value from the click listener set for the loaded receipt.
        val amountWatcher =
            AmountTextWatcher(this)

        arrayOf(
            binding.textInputCash.editText,
            binding.textInputPrepayment.editText,
            binding.textInputPostpayment.editText,
            binding.textInputOther.editText
        ).filterNotNull().forEach { it.addTextChangedListener(amountWatcher) }

        // Starts hidden. The callback below fires only when loading changes, so the menu stays
        // hidden until the first change.
        setHasOptionsMenu(false)

        amountsViewModel.loading.addOnPropertyChangedCallback(fieldChangedCallback)
    }

    /**
     * Handles the receipt return item; true marks it as consumed, and other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_receipt_return -> {
                // The dialog is delivered through dialogData to the observer that shows it. The
                // return only starts on the positive answer.
                amountsViewModel.dialogData.postValue(
                    Event(
                        DialogData(
                            message = getString(R.string.receipt_refund_confirm),
                            positiveText = getString(R.string.yes),
                            negativeText = getString(R.string.cancel),
                            onPositive = {
                                amountsViewModel.viewModelScope.launch { amountsViewModel.onReceiptReturn() }
                            }
                        )
                    )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
