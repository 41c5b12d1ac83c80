/*
 * Routes a click to one of several actions picked by kind, casting target and extra to whatever
 * that action needs, so a mismatched pair fails with a cast exception only when the view is
 * clicked. Kinds 0 to 3 are handled explicitly. Any other value treats extra as a click listener,
 * runs it with the clicked view, and only then dismisses target as a Snackbar.
 */
package app.kkt.operations

import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.binding2.FragmentKktOperationsFilterBinding
import app.payment.retail.EvriTorActionRunnable
import app.util.hideKeyboard
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.operations.KktOperationsFilterFragment
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecFragment
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.utils.MathUtils
import com.melrinia.cashdesk.android.core.utils.PriceFormat
import com.melrinia.cashdesk.android.prefs.StringPref
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal

class OperationClickHandler(val kind: Int,
                       val target: Any,
                       val extra: Any
                       ) :View.OnClickListener{

    override fun onClick(view: View) {
        // kind выбирает обработчик: фильтр операций, меню номенклатуры, сумма оплаты, раскрытие блока, действие Snackbar
        when (kind) {
            0 -> {
                // Варинт клика на кнопке устновки фильтра.
                val binding = target as FragmentKktOperationsFilterBinding
                val fragment = extra as KktOperationsFilterFragment

                // Builds the list in a fixed order, one entry per ticked box; with nothing ticked,
                // an empty array is passed to loadData.
                val selectedTypes: MutableList<KktOperationType> = ArrayList()
                if (binding.shiftOpeningCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.SHIFT_OPENING)
                }
                if (binding.shiftClosingCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.SHIFT_CLOSING)
                }
                if (binding.resultsReconciliationCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.RESULTS_RECONCILIATION)
                }
                if (binding.acceptingPaymentCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.ACCEPTING_PAYMENT)
                }
                if (binding.obvimexCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.OBVIMEX)
                }

                if (binding.xReportCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.X_REPORT)
                }

                if (binding.cashierProfileCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.CASHIER_PROFILE)
                }

                if (binding.checkOfdConnectionCheckBox.isChecked) {
                    selectedTypes.add(KktOperationType.CHECK_OFD_CONNECTION)
                }
                // The filter goes to the view model first and then the dialog closes, so one click
                // both applies the filter and dismisses it.
                fragment.viewModel.loadData(selectedTypes.toTypedArray())
                fragment.dismiss()
            }
            1 -> {
                val fragment = target as CalretecFragment
                val menu = extra as Menu

                // Скрываем лишние кнопки меню
                for (id in listOf(
                        R.id.menu_item_update,
                        R.id.menu_item_reload,
                        R.id.menu_item_hide_groups,
                        R.id.menu_item_delete,
                        R.id.menu_item_move_to_group,
                        R.id.menu_item_add_free_price)) {

                    // findItem returns null for IDs absent from this menu, and the safe call skips
                    // those, so the same ID list works for menus that lack some of these items.
                    menu.findItem(id)?.apply {
                        isVisible = false
                    }
                }

                fragment.menuBarcodeButton.visibility = View.VISIBLE
            }
            2 -> {
                val fragment = target as EvriTorFragment
                val edtSum2 = extra as TextInputLayout

                // The keyboard is hidden only when the fragment is attached to an activity.
                val activity: FragmentActivity? = fragment.activity
                if (activity != null) {
                    activity.hideKeyboard()
                }

                // Since onClick runs on the UI thread, runOnUiThread executes
                // EvriTorActionRunnable with argument 0 at once, before amountEditing is set.
                fragment.requireActivity().runOnUiThread(EvriTorActionRunnable(fragment,0))

                fragment.amountsViewModel.amountEditing = true
                // Makes the field focusable before requesting focus, since requestFocus has no
                // effect on a view that cannot take focus.
                edtSum2.editText?.setFocusable(true)
                edtSum2.editText?.setFocusableInTouchMode(true)
                edtSum2.editText?.requestFocus()

                // Drops the fractional part of the total: for 123.45, floor gives 123.0, which
                // becomes the string 123.0 and then a BigDecimal for formatPrice.
                var roundedMoney = PriceFormat.formatPrice( BigDecimal(
                        Math.floor(
                                MathUtils.parseOrZero(fragment.amountsViewModel.viewState.totalAmount).toDouble()).toString()))
                // Only when the rounding preference equals "2" is the floored sum written back to
                // the view state. Otherwise the field shows the formatted unrounded total, and
                // roundedMoney is recomputed from it.
                val isByNgOfCurrency = fragment.prefs.getStringProperty(StringPref.TYPE_OF_RECEIPT_TOTAL_ROUNDING) == "2"
                if (isByNgOfCurrency) {
                    edtSum2.editText?.setText(roundedMoney)
                    fragment.amountsViewModel.viewState.totalAmount = roundedMoney
                    // Notifies bound views with the given property ID, then recalculates change
                    // from the floored total.
                    fragment.amountsViewModel.viewState.notifyPropertyChanged(584)
                    fragment.amountsViewModel.viewState.recalculateChange()
                } else {
                    roundedMoney = PriceFormat.formatPrice(MathUtils.parseOrZero(fragment.amountsViewModel.viewState.totalAmount))
                    edtSum2.editText?.setText(roundedMoney)
                }

                // Puts the cursor after the last character of the amount; this is skipped if the
                // field has no EditText.
                edtSum2.editText?.text?.length?.let {
                    edtSum2.editText?.setSelection(
                            it
                    )
                }

            }
            3 -> {
                val layoutAmount = target as LinearLayout
                val imgArrow = extra as ImageView
                // Toggles the block between VISIBLE and GONE and swaps the arrow icon; any state
                // other than VISIBLE, including INVISIBLE, opens it.
                if (layoutAmount.visibility == View.VISIBLE) {
                    layoutAmount.visibility = View.GONE
                    imgArrow.setImageResource(R.drawable.ic_expand_less_grey_24dp)
                } else {
                    layoutAmount.visibility = View.VISIBLE
                    imgArrow.setImageResource(R.drawable.ic_expand_more_grey_24dp)
                }
            }
            else -> {
                (extra as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
        }
    }
}
