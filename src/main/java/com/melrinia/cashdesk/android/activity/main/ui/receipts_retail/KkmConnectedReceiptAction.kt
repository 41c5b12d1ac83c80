/*
 * Callback run with a KKM connection. It reads kkmInfo on the thread that calls it, then passes
 * the stored entity and that info to fragment.onReceiptItemSelected on the UI thread.
 */
package com.melrinia.cashdesk.android.activity.main.ui.receipts_retail

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity

class KkmConnectedReceiptAction(
    private val fragment: ReceiptsRetailFragment,
    private val entity: ReceiptContainerEntity
) : (KkmInterface, DeviceSetting) -> Unit {

    override fun invoke(connection: KkmInterface, kkmSetting: DeviceSetting): Unit {
        connection.kkmInfo().let { info ->
            fragment.requireActivity().runOnUiThread {
                fragment.onReceiptItemSelected(entity, info)
            }
        }
    }

}
