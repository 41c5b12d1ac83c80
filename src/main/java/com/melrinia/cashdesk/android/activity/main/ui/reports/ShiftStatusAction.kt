/*
 * Reads the cash register's state, passes whether the shift is open to outputHolder.setHasReceipt,
 * then clears the loading flag.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.kkm.KkmInterface

class ShiftStatusAction constructor(
    val fragment: ReportsFragment,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(ki: KkmInterface, settings: DeviceSetting) {
        fragment.viewModel.outputHolder.setHasReceipt(
            ki.collectKkmState().shiftOpen
        )
        fragment.viewModel.loading.set(false)
    }
}
