/*
 * Runs the OFD connection check on the cash register after passing its logo to outputHolder. Once
 * the check returns, it records a CHECK_OFD_CONNECTION operation, clears loading and posts a done
 * message. If checkOfdConnection throws, none of the later steps run, so loading stays set unless
 * an error handler clears it.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.beans.DeviceSetting
import com.melrinia.cashdesk.android.core.beans.KktOperationType
import com.melrinia.cashdesk.android.core.kkm.KkmInterface
import app.base.Event

class CheckOfdConnectionAction constructor(
    val fragment: ReportsFragment,
) : Function2<KkmInterface, DeviceSetting, Unit> {
    override fun invoke(ki: KkmInterface, settings: DeviceSetting) {
        fragment.viewModel.outputHolder.setQrCode(ki.logo())
        ki.checkOfdConnection()
        fragment.viewModel.registerKktOperation(
            fragment.viewModel.kktOperationsRepository,
            KktOperationType.CHECK_OFD_CONNECTION
        )
        fragment.viewModel.loading.set(false)
        fragment.viewModel.infoMessage.postValue(Event(fragment.getString(R.string.operation_done)))
    }
}
