/*
 * Routes clicks from many unrelated screens through one View.OnClickListener: the integer type
 * picks a branch, and that branch casts the three untyped constructor arguments to the classes it
 * needs. Most menu branches hide every item of a Menu except the one passed in, while type 2 hands
 * the same Menu and item to the fragment instead. The other branches handle payment and discount
 * input: filling a payment field with the unpaid remainder, restoring or recalculating totals,
 * adding a button's leading number to an amount, printing a precheck and toggling a statistics
 * group tree. Nothing is stored between clicks beyond the constructor arguments.
 */
package app.displacement

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.displacements.displacement_documents.DisplacementDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.SupplyDocumentsFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.edit_box.RalbeVoFragment
import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.tare_opening.beer_keg_opening.list_beer_keg.ListBeerKegOpeningFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.cash_input.CashInputView
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.view.CashInputViewV2
import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.receipt_discount.input_view.DiscountInputView
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter.SalesGroupFilterFragment
import com.melrinia.cashdesk.android.core.beans.CustomPaymentType
import com.melrinia.cashdesk.android.core.enums.PaymentTypeEnum
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.android.material.textfield.TextInputLayout
import androidx.core.view.iterator
import app.util.hideKeyboard
import app.statistics.Group as StatisticsGroup
import app.scan.SearchScanFragment
import app.receipts.retail.ReceiptsRetailPagerAdapter
import app.receipts.retail.HideViewAction
import java.math.BigDecimal

/**
 * The arguments have no fixed type, so a caller must pass the classes its type's branch casts to;
 * a mismatch throws ClassCastException when the view is clicked, not when the handler is built.
 */
class ButtonClickHandler(
    private val text: Any,
    private val type: Int,
    private val fastPayments: Any,
    private val index: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val displacementDocumentsFragment2 =
                    text as DisplacementDocumentsFragment?
                val menu = fastPayments as Menu
                val item = index as MenuItem
                // Menu is iterated through the androidx iterator extension, and the comparison is
                // by identity, so only that exact item instance is left alone and its own
                // visibility is not changed.
                for (menuItem in menu) {
                    if (menuItem !== item) {
                        menuItem.setVisible(false)
                    }
                }
            }

            1 -> {
                val purchaseInvoicesFragment = text as PurchaseInvoicesFragment
                val menu2 = fastPayments as Menu
                val item2 = index as MenuItem
                for (menuItem2 in menu2) {
                    if (menuItem2 !== item2) {
                        menuItem2.setVisible(false)
                    }
                }
            }

            2 -> {
                val purchaseInvoiceFragment = text as PurchaseInvoiceFragment
                val menu3 = fastPayments as Menu
                val item3 = index as MenuItem
                // This branch does not loop itself and leaves the visibility change to the
                // fragment, passing false as the flag.
                purchaseInvoiceFragment.setMenuItemsVisible(
                    menu3,
                    item3,
                    false
                )
            }

            3 -> {
                val supplyDocumentsFragment2 = text as SupplyDocumentsFragment?
                val menu4 = fastPayments as Menu
                val item4 = index as MenuItem
                for (menuItem3 in menu4) {
                    if (menuItem3 !== item4) {
                        menuItem3.setVisible(false)
                    }
                }
            }

            4 -> {
                val supplyDocumentFragment = text as SupplyDocumentFragment
                val menu5 = fastPayments as Menu
                val item5 = index as MenuItem
                for (menuItem4 in menu5) {
                    if (menuItem4 !== item5) {
                        menuItem4.setVisible(false)
                    }
                }
            }

            5 -> {
                val ralbeVoFragment = text as RalbeVoFragment
                val menu6 = fastPayments as Menu
                val item6 = index as MenuItem
                for (menuItem5 in menu6) {
                    if (menuItem5 !== item6) {
                        menuItem5.setVisible(false)
                    }
                }
            }

            6 -> {
                val listBeerKegOpeningFragment = text as ListBeerKegOpeningFragment
                val menu7 = fastPayments as Menu
                val item7 = index as MenuItem
                for (menuItem6 in menu7) {
                    if (menuItem6 !== item7) {
                        menuItem6.setVisible(false)
                    }
                }
            }

            7 -> {
                val evriTorFragment = text as EvriTorFragment
                val textInputLayout = fastPayments as TextInputLayout
                val customPaymentType = index as CustomPaymentType
                // When this preference is on, every payment field is emptied and unfocused first,
                // so the amount filled in below ends up in only one field.
                if (evriTorFragment.prefs
                        .getBoolean(BoolPref.CONTROL_PAYMENT_TYPES_QUANTITY)
                ) {
                    for (textInputLayout2 in evriTorFragment.paymentLayouts) {
                        textInputLayout2.editText?.setText("")
                        textInputLayout2.editText?.clearFocus()
                    }
                }
                // When the FAST_PAYMENT_TYPE property is the string "1", each amount field whose
                // base payment type is CASH and whose string form is not empty is also cleared.
                if (evriTorFragment.userContext.getStringProperty(StringPref.FAST_PAYMENT_TYPE) == "1") {
                    for (amountField in evriTorFragment.amountsViewModel.amountFields) {
                        if (amountField.paymentType?.basePaymentType == PaymentTypeEnum.CASH && amountField.toString().length > 0) {
                            amountField.inputLayout?.editText
                                ?.setText("")
                        }
                    }
                }
                textInputLayout.editText?.setText("")
                val bigDecimal = evriTorFragment.amountsViewModel.enteredTotal
                customPaymentType.notCallTerminal
                val value =
                    MathUtils.parseOrZero(evriTorFragment.amountsViewModel.viewState.totalAmount)
                // Only a positive remainder is written: with a total of 1000 and 600 already
                // entered, the field gets the formatted 400, while if the entered amount reaches
                // or passes the total, the field stays empty.
                if (value.subtract(bigDecimal).compareTo(BigDecimal.ZERO) > 0) {
                    textInputLayout.editText
                        ?.setText(PriceFormat.formatPrice(MathUtils.subtract(value, bigDecimal)))
                }
                // The fragment may already be detached, in which case activity is null and the
                // keyboard is left as it is.
                val activity = evriTorFragment.activity
                if (activity != null) {
                    activity.hideKeyboard()
                }
            }

            8 -> {
                val evriTorFragment2 = text as EvriTorFragment
                val name = fastPayments as String
                val view2 = index as View
                val binding = evriTorFragment2.binding
                val editText = binding.textInputCash.editText
                if (editText != null) {
                    val enteredText = editText.text
                    // If the cash field is empty and the given string equals the saved total, that
                    // string becomes the total again and the saved total is reset to empty, with
                    // no recalculation.
                    if (enteredText != null && enteredText.length == 0 &&
                        name == evriTorFragment2.amountsViewModel.viewState.savedTotal
                    ) {
                        evriTorFragment2.amountsViewModel.viewState.updateTotalAmount(name)
                        evriTorFragment2.amountsViewModel.viewState.updateSavedTotal(
                            ""
                        )
                        return
                    }
                }
                // In every other case, including a null EditText, recalculation for the clicked
                // view is posted to the UI thread.
                evriTorFragment2.requireActivity().runOnUiThread {
                    evriTorFragment2.amountsViewModel.recalculateAmounts(view2)
                }
            }

            9 -> {
                val view3 = text as Button
                val onAmountAddedListener =
                    fastPayments as CashInputView.OnAmountAddedListener
                val cashInputView =
                    index as CashInputView
                // The button's label must begin with an integer token: a label such as "500 x"
                // splits into "500" and "x" and yields 500, while a non-numeric first token throws
                // NumberFormatException.
                onAmountAddedListener.onAmountAdded(
                    view3.getText().toString().split(" ")
                        .get(0).toInt()
                )
                // The text-change listener is optional and is told only after the amount has been
                // forwarded.
                if (cashInputView.textChangeListener != null) {
                    cashInputView.textChangeListener!!.onTextChanged()
                }
            }

            10 -> {
                val editTexts = text as Array<EditText?>
                val view4 = fastPayments as Button
                val cashInputViewV2 =
                    index as CashInputViewV2
                for (editText in editTexts) {
                    // A single field is always the target, whatever its focus, while with several
                    // fields only the focused ones receive the amount.
                    if (editText!!.hasFocus() || editTexts.size == 1) {
                        val amount = view4.getText().toString().split(" ").first().toInt()
                        // Selected text is cleared first, so a button press replaces a selection
                        // instead of adding to it.
                        if (editText.selectionEnd - editText.selectionStart > 0) {
                            editText.setText(null as CharSequence?)
                        }
                        var obj = editText.text.toString()
                        // An empty field is read as "0", so the sum starts from zero.
                        if (obj.length == 0) {
                            obj = "0"
                        }
                        if (obj.indexOf('.') == obj.length - 1) {
                            editText.setText(obj.substring(0, obj.length - 1))
                        }
                        // The field's text is parsed, the button's amount is added and the result
                        // is written back through PriceFormat: an empty field and a "50 x" button
                        // give the formatted 50, while "20" and the same button give the formatted
                        // 70.
                        editText.setText(
                            PriceFormat.formatPrice(
                                MathUtils.sum(MathUtils.parseOrZero(obj, 2), MathUtils.convert(amount))
                            )
                        )
                        // The cursor moves to the end of the new text, so later typing appends to
                        // it.
                        editText.setSelection(editText.text.length)
                    }
                }
            }

            11 -> {
                val viewHolder = text as ReceiptsRetailPagerAdapter.ReceiptViewHolder
                val retailAdapter2 =
                    fastPayments as ReceiptsRetailPagerAdapter
                val receiptContainerEntity =
                    index as ReceiptContainerEntity
                // The loading indicator is shown before the precheck is printed. The callback
                // receives a HideViewAction bound to this holder.
                viewHolder.binding.loadingView?.setVisibility(View.VISIBLE)
                val validateAction =
                    HideViewAction(viewHolder)
                retailAdapter2.onPrintPrecheckClick.invoke(
                    receiptContainerEntity,
                    validateAction
                )
            }

            12 -> {
                val button3 = text as Button
                val onDigitListener =
                    fastPayments as DiscountInputView.OnDigitListener
                val discountInputView =
                    index as DiscountInputView
                // As in the cash input branch, the first space-separated token of the label is
                // parsed and passed on, here as a digit for the discount input.
                onDigitListener.onDigit(
                    button3.getText().toString().split(" ")
                        .get(0).toInt()
                )
                if (discountInputView.textChangeListener != null) {
                    discountInputView.textChangeListener!!.onTextChanged()
                }
            }

            13 -> {
                val statisticsGroup = text as StatisticsGroup
                val salesGroupFilterFragment2 =
                    fastPayments as SalesGroupFilterFragment?
                val checkBox = index as CheckBox
                val isChecked = statisticsGroup.isChecked
                val subItems = statisticsGroup.subItems
                // A checked group that has a checked descendant has its children unchecked but
                // stays checked itself. A second click then finds no checked descendant and
                // unchecks the group. Clicking an unchecked group checks the group and all its
                // children.
                if (isChecked) {
                    if (with(SalesGroupFilterFragment) { statisticsGroup.hasCheckedDescendant() }) {
                        SalesGroupFilterFragment.setChildrenChecked(
                            subItems,
                            false
                        )
                    } else {
                        statisticsGroup.isChecked = false
                    }
                } else {
                    statisticsGroup.isChecked = true
                    SalesGroupFilterFragment.setChildrenChecked(
                        subItems,
                        true
                    )
                }
                // The checkbox is set from the model afterwards, so what it shows always matches
                // the group's final state.
                checkBox.setChecked(statisticsGroup.isChecked)
            }

            else -> {
                val searchScanFragment = text as SearchScanFragment
                val menu8 = fastPayments as Menu
                // The item may be null here, and then no menu item is identical to it, so every
                // item is hidden.
                val item8 = index as MenuItem?
                for (menuItem7 in menu8) {
                    if (menuItem7 !== item8) {
                        menuItem7.setVisible(false)
                    }
                }
            }
        }
    }
}
