/*
 * Queries the device with kkmInfo and builds the arguments on the thread that calls the callback.
 * Only the navigate call is moved to the activity's UI thread, because navigation has to run on
 * the main thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

/**
 * Callback run with a connected KKM that opens the buyer details with the receipt id, FFD version and receipt type.
 */
class KkmReceiptBundleAction(
    private val activity: MainActivity,
    private val receiptId: Long,
    private val fragment: ReceiptsRetailFragment
) : (KkmInterface, DeviceSetting) -> kotlin.Unit {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting): kotlin.Unit {
        connection.kkmInfo().let { info ->
            val args = bundleOf(
                "receiptId" to receiptId,
                "ffdVersion" to info.ffdVersion.toJson(),
                "receiptType" to fragment.viewModel.receiptType
            )
            // This is the same destination that ReceiptDetailsNavigationHandler opens directly
            // when the KKM is not ready, where ffdVersion is null.
            activity.runOnUiThread { fragment.findNavController().navigate(R.id.action_receiptsRetailFragment_to_addCustomerInfoFragment, args) }
        }
    }

}
