/*
 * Handles a fragment result by switching the mixed-payment screen into pay mode. It does so only
 * when ReceiptPrinter.isHorecaReceipt holds for the fragment's prefs and receipt type. It then
 * restores the receipt container from the bundle's JSON, retitles the action bar and enables the
 * pay button.
 */
package app.draveren

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding2.FragmentPaymentRetailMixedBinding
import app.util.ReceiptPrinter
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.utils.gson

class RestoreReceiptHandler(private val fragment: DraveRenFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val isFfdLessThan105 = ReceiptPrinter.isHorecaReceipt(
            fragment.prefs,
            fragment.viewModel.receiptType
        )
        if (isFfdLessThan105) {
            // checkNotNull throws IllegalStateException if the "receiptContainer" key is missing
            // or gson yields null. The sender must include that key whenever this branch runs.
            fragment.viewModel.receiptContainer = checkNotNull(
                bundle.getString("receiptContainer")?.let {
                    gson.fromJson(it, ReceiptContainerEntity::class.java)
                }
            )
            (fragment.activity as AppCompatActivity).supportActionBar?.title =
                fragment.getString(R.string.entering_payment_sum)
            // Each assignment is followed by notifyPropertyChanged with its field id, so
            // data-bound views refresh. Without it the button would keep its old text, visibility
            // and state.
            fragment.viewModel.paymentState.apply {
                buttonText = fragment.getString(R.string.pay)
                notifyPropertyChanged(75)
                visibility = View.VISIBLE
                notifyPropertyChanged(444)
                paymentEnabled = true
                notifyPropertyChanged(221)
            }
            (fragment.binding!! as FragmentPaymentRetailMixedBinding).cashInput.setOnClickListener(null)
        }
    }
}
