/*
 * When isKkmReady2 is true, the request goes through kkmService2.execute with a connection
 * callback and an error callback. Otherwise the handler navigates at once from the calling thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

/**
 * Opens the receipt's buyer details, asking the KKM for the FFD version only when it is ready.
 */
class ReceiptDetailsNavigationHandler(
    private val activity: MainActivity,
    private val fragment: ReceiptsRetailFragment
) : (Long) -> kotlin.Unit {

    override fun invoke(receiptId: Long): kotlin.Unit {
        if (activity.isKkmReady2()) {
            // KkmReceiptBundleAction navigates once the device info is read.
            // ReconciliationErrorLogger writes the error and dump to the fragment's logger.
            activity.kkmService2.execute(
                KkmReceiptBundleAction(activity, receiptId, fragment),
                ReconciliationErrorLogger(fragment)
            )
        } else {
            // This branch passes the same keys but sets ffdVersion to null, so the destination
            // gets no FFD version here.
            fragment.findNavController().navigate(R.id.action_receiptsRetailFragment_to_addCustomerInfoFragment, bundleOf(
                "receiptId" to receiptId,
                "ffdVersion" to null,
                "receiptType" to fragment.viewModel.receiptType
            ))
        }
    }

}
