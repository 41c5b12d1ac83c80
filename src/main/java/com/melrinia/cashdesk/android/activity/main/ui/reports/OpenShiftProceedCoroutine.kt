/*
 * Creates the local receipt session after the device step and posts a shift document for the slip.
 * FP and emulator devices open a session with no number and post a document for it. Real devices
 * first run checkShiftExpiry, which may post a document for the session it passes back, then open
 * a session under the device's shift number and return without posting.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.core.kkm.beans.KkmCurrentState
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.sdk.KkmService
import kotlin.jvm.internal.Ref

internal suspend fun ReportsViewModel.OpenShiftProceedCoroutine(
    kkmService: KkmService,
    userName: String?,
    shiftStateRef: Ref.ObjectRef<KkmCurrentState?>
) {
    val entity: ReceiptSessionEntity?

    val organization: OrganizationEntity? = organizationRepository.fetchOrganization(userContext.currentOrganization!!)
    // Always null here, so every ShiftDocument built in this function carries no EvneVex entity.
    val evneVex: EvneVexEntity? = null

    if (kkmService.isFp() || kkmService.isEmulator()) {
        entity = receiptSessionsRepository.openSession(null) { message ->
            ProviderHelper.postMessage(message, errorMessage)
        }
    } else {
        receiptSessionsRepository.checkShiftExpiry(true, { receiptSession ->
            val cashierName = userName ?: userContext.userForCashdesk
            // organization!! throws inside the callback if fetchOrganization returned null.
            val shiftDocument = ReportsViewModel.ShiftDocument(cashierName, organization!!, evneVex, receiptSession)
            this.shiftDocument.postValue(Event(shiftDocument))
        }, { message ->
            ProviderHelper.postMessage(message, errorMessage)
        })
        // Null when no state was collected, in which case the session is opened with a null
        // number.
        val number: Long? = shiftStateRef.element?.shiftNumber
        receiptSessionsRepository.openSession(number) { message ->
            ProviderHelper.postMessage(message, errorMessage)
        }
        // The result of this openSession is not used, so no slip is posted for the newly opened
        // session on real devices.
        return
    }

    // сессия не открылась - слип не выводится
    if (null == entity) return
    val cashierName = userName ?: userContext.userForCashdesk
    // The same !! rule holds here: a null organization throws before anything is posted.
    val shiftDocument = ReportsViewModel.ShiftDocument(cashierName, organization!!, evneVex, entity)

    this.shiftDocument.postValue(Event(shiftDocument))
}
