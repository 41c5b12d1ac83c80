/*
 * Lets the user enter a manual discount for a receipt and shows how scoring loyalty changes the
 * total. The custom DiscountInputView is wired to the amount field, and every edit is copied into
 * viewModel.discountInput. That text later travels as the manual_discount argument when the view
 * model asks to open a loyalty scan or update screen. Edits also set scoringSelected, so a back
 * press then asks whether to save first. When the view model reports an updated container, the
 * fragment posts an UPDATED ReceiptEvent to the activity-scoped MainViewModel and pops itself.
 * Change and delete results from the loyalty screens come back as fragment results and run as
 * coroutines in the view model's scope.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.base.DialogData
import app.base.Event
import app.base.EventObserver
import com.melrinia.cashdesk.android.activity.R
import app.binding2.ReceiptDiscountBindingBase
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.ReceiptEventActionType
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import app.receipt.discount.LambdaObserver
import app.receipt.discount.ReceiptDiscountToScanLoyaltyDirections
import app.receipt.discount.ReceiptDiscountToUpdateLoyaltyDirections
import app.receipt.discount.ReceiptDiscountViewModel
import app.receipt.discount.updateReceipt
import app.receipt.discount.ViewBindingHiltFragment
import app.filters.PatternPriceFilter
import app.filters.RangeFilter
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.receipts.retail.ReceiptEvent
import app.util.ReceiptTypeStyles
import app.util.hideKeyboard
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The base class gets the binding's inflate reference, and onCreateView below hands it a themed
 * inflater, so the whole layout takes the style chosen for the receipt type.
 */
class ReceiptDiscountFragment :
    ViewBindingHiltFragment<ReceiptDiscountBindingBase>(
        ReceiptDiscountBindingBase::inflate,
        false
    ) {

    /**
     * This is scoped to the activity, so the ReceiptEvent posted to sessionStatus reaches screens
     * outside this fragment.
     */
    val sharedViewModel: MainViewModel by activityViewModels()
    override val viewModel: ReceiptDiscountViewModel by viewModels()

    override fun setupListeners() {
        // The toolbar is reached by safe call, so all of this setup is skipped when the binding
        // has no toolbar. Its menu clicks go through onOptionsItemSelected, so they are handled
        // the same way as options-menu clicks.
        binding.toolbar?.apply {
            title = getString(R.string.receipt_discount_title)
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_white_24dp)
            setNavigationOnClickListener { findNavController().popBackStack() }
            inflateMenu(R.menu.menu_simple_clear)
            setOnMenuItemClickListener { onOptionsItemSelected(it) }
        }

        binding.discountInput.setEditText(binding.amountEdit)
        binding.discountInput.setOnTextChangeListener(object : DiscountInputView.OnTextChangeListener {
            override fun onTextChanged() {
                // This keeps discountInput.text in step with the field, because both navigation
                // observers read it as manual_discount.
                viewModel.discountInput.text = binding.amountEdit.text.toString()
            }
        })
        // Assigning the array replaces any filters already on the field, so input is limited by
        // the 0 to 100 range and the pattern filter only.
        binding.amountEdit.filters = arrayOf<InputFilter>(RangeFilter(BigDecimal.ZERO, BigDecimal("100"))
        ,PatternPriceFilter(null, 5))
        binding.inputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any change to the text sets this flag, even when no SCORING loyalty exists. From
                // then on, a back press shows the save prompt.
                viewModel.scoringSelected = true
                // Each SCORING loyalty overwrites totalText in turn, so if there are several, the
                // last one in map order is what the user sees.
                viewModel.loyaltyInfoLiveData.value?.loyalties?.forEach {
                    if(it.value.type== LoyaltyV2Type.SCORING) {
                        val scoringCost = it.value.config.oneScoreCost
                        val discountAmount = binding.inputLayout.editText?.text.toString()
                        var resultAmount: BigDecimal? = null
                        // An empty field shows the loyalty's current totalDiscount unchanged;
                        // otherwise the typed value is converted by oneScoreCost and added to it,
                        // e.g. total 10 plus typed 5 at cost 0.5 gives 12.50.
                        if(discountAmount.isNotEmpty()) {
                            val preResult = MathUtils.parse(discountAmount)?.multiply(scoringCost)
                            // The sum is rounded to two decimals, half up. It stays null when the
                            // loyalty info or its totalDiscount is null.
                            resultAmount = viewModel.loyaltyInfoLiveData.value?.totalDiscount?.add(preResult)?.setScale(2, RoundingMode.HALF_UP)
                        }
                        else {
                            resultAmount=viewModel.loyaltyInfoLiveData.value?.totalDiscount
                        }
                        binding.totalText.setText(resultAmount.toString())
                    }
                }
            }
        })
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Because the callback is registered with viewLifecycleOwner, it is removed
                // together with the view. It hides the keyboard before any dialog or navigation.
                override fun handleOnBackPressed() {
                    activity?.hideKeyboard()
                    if (viewModel.scoringSelected) {
                        // The dialog goes through the view model. Yes resets the discounts and
                        // keeps this screen open; No leaves without saving.
                        viewModel.dialogData.postValue(
                            Event(
                                DialogData(
                                    message = getString(R.string.ask_save_data_message),
                                    positiveText = getString(R.string.yes),
                                    negativeText = getString(R.string.no),
                                    onPositive = {
                                        requireView()
                                        viewModel.resetDiscounts()
                                    },
                                    onNegative = {
                                        findNavController().popBackStack()
                                    },
                                    receiptType = viewModel.receiptType
                                )
                            )
                        )
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Opens the loyalty scan screen for this container, passing the cards as an array. It adds
        // two arguments: isOnlineOrder set to false and the current discount text.
        viewModel.cardsLiveData.observe(viewLifecycleOwner, EventObserver { cards ->
            val navController = findNavController()
            val directions = ReceiptDiscountToScanLoyaltyDirections(
                viewModel.container.id,
                cards.toTypedArray()
            )
            directions.values.put("isOnlineOrder", false)
            directions.values.put("manual_discount", viewModel.discountInput.text)
            navController.navigate(directions)
        })

        // The placeholder only changes when scoreCardLoyaltyMap has entries. It takes the key of
        // the last SCORING loyalty; if there is none, the key stays "" and the lookup falls back
        // to an empty placeholder.
        viewModel.loyaltyInfoLiveData.observe(viewLifecycleOwner, LambdaObserver<AppliedLoyalty?> { info ->
            with((info?.scoreCardLoyaltyMap?.isNotEmpty() == true)) {
                if (this) {
                    viewModel.discountInput.apply {
                        var scoringSn = ""
                        info?.loyalties?.forEach {
                            if (it.value.type == LoyaltyV2Type.SCORING)
                                scoringSn = it.key
                        }
                        placeholder=(info!!.scoreCardLoyaltyMap?.get(scoringSn)?.availableScoresWriteOff ?: "").toString()
                        // data-binding id of the placeholder property
                        notifyPropertyChanged(263)
                    }
                }
            }
        })

        viewModel.dialogEvent.observe(viewLifecycleOwner, EventObserver {
            // The update runs in viewModelScope, so it continues even if the view goes away while
            // it is running.
            viewModel.viewModelScope.launch { viewModel.updateReceipt() }
                        })

        // The container is cast to ReceiptContainerEntity, so any other type throws here.
        viewModel.containerEvent.observe(
            viewLifecycleOwner,
            EventObserver { container ->
                sharedViewModel.sessionStatus.postValue(
                    ReceiptEvent(
                        container as ReceiptContainerEntity, ReceiptEventActionType.UPDATED, null
                    )
                )
                // Clearing the flag before popping keeps the save prompt from reappearing on a
                // later back press.
                viewModel.scoringSelected=false
                findNavController().popBackStack()
            })

        // Opens the loyalty update screen. The cards list is passed as it is, with the same two
        // extra arguments as the scan route.
        viewModel.cardsEvent.observe(
            viewLifecycleOwner,
            EventObserver { cards ->
                val navController = requireView().findNavController()
                val directions = ReceiptDiscountToUpdateLoyaltyDirections(
                    viewModel.container.id,
                    cards
                )
                directions.values.put("isOnlineOrder", false)
                directions.values.put("manual_discount", viewModel.discountInput.text)
                navController.navigate(directions)
            })
        // This path posts the same UPDATED event as containerEvent but leaves scoringSelected
        // unchanged.
        viewModel.navigationEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                sharedViewModel.sessionStatus.postValue(
                    ReceiptEvent(
                        it as ReceiptContainerEntity, ReceiptEventActionType.UPDATED, null
                    )
                )
                findNavController().popBackStack()
            }
        )
    }

    override fun onViewReady() {
        // Each result bundle goes to its own coroutine block, together with this fragment. The
        // block runs in viewModelScope, so it continues even if this view is destroyed.
        setFragmentResultListener("CHANGE_LOYALTY_KEY") { _, bundle ->
            viewModel.viewModelScope.launch(
                block = ChangeLoyaltyCoroutine(this, bundle)
            )
        }
        setFragmentResultListener("DELETE_LOYALTY_KEY") { _, bundle ->
            viewModel.viewModelScope.launch(
                block = DeleteLoyaltyCoroutine(this, bundle)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu below would not be invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_simple_clear, menu)
        // This keeps a handle on the clear item. The item is only found in this options menu, not
        // in the toolbar's own inflated copy.
        clearMenuItem = menu.findItem(R.id.menu_item_clear)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ReceiptTypeStyles maps viewModel.receiptType to a theme, and cloning the inflater with
        // it applies that theme to every view in the layout.
        val styledContext = ContextThemeWrapper(
            requireContext(),
            ReceiptTypeStyles[viewModel.receiptType]

        )
        val themedInflater = inflater.cloneInContext(styledContext)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    /**
     * This is null until onCreateOptionsMenu has run.
     */
    var clearMenuItem: MenuItem? = null
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through the activity's back handling, so it reaches the dispatcher
            // callback above and gets the same save prompt.
            android.R.id.home -> requireActivity().onBackPressed()
            // Clear gets the root view, which onClearDiscounts requires. Items handled here return
            // true; all others are left to the superclass.
            R.id.menu_item_clear -> viewModel.onClearDiscounts(requireView())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
