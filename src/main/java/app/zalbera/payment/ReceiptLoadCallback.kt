/*
 * Reacts to a fragment result carrying a receipt container as JSON. Only when isHorecaReceipt
 * accepts the receipt type does it replace the view model's receiptContainer with the decoded one,
 * retitle the action bar to the payment-sum prompt, and label, show and enable the pay button on
 * the shared amountState before detaching the action view's click listener; for other receipts it
 * does nothing.
 */
package app.zalbera.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson
import app.binding2.FragmentPaymentRetailCashBinding

class ReceiptLoadCallback(
    private val fragment : ZalbeRaPaymentFragment
): ((String, Bundle) -> Unit) {
    override fun invoke(key: String, bundle: Bundle) {
        if (ReceiptPrinter.isHorecaReceipt(fragment.prefs, fragment.viewModel.receiptType)) {
            // The !! makes a missing receiptContainer key throw NullPointerException instead of
            // storing a null container.
            fragment.viewModel.receiptContainer =
                bundle.getString("receiptContainer")?.let { gson.fromJson(it, ReceiptContainerEntity::class.java) }!!
            (fragment.activity as AppCompatActivity).supportActionBar?.title =
                fragment.getString(R.string.entering_payment_sum)
            // Data-binding property ids: 75 button text, 444 visibility, 221 enabled
            fragment.viewModel.amountState.buttonText = fragment.getString(R.string.pay)
            fragment.viewModel.amountState.notifyPropertyChanged(75)
            fragment.viewModel.amountState.visibility = View.VISIBLE
            fragment.viewModel.amountState.notifyPropertyChanged(444)
            fragment.viewModel.amountState.enabled = true
            fragment.viewModel.amountState.notifyPropertyChanged(221)
            (fragment.binding!! as FragmentPaymentRetailCashBinding).actionView.setOnClickListener(null)
        }
    }
}
