/*
 * Prepares and starts the shift-report print. It loads the current organization and the local
 * cashier name, then hands PrintShiftReportAction and PrintErrorHandler to the activity's KKM
 * service.
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.payments

import app.util.AppSettings
import com.melrinia.cashdesk.android.activity.main.MainActivity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import kotlin.jvm.internal.Ref

internal class ShiftReportPrintCoroutine(
    private val fragment: IntroductionPaymentFragment,
    private val activity: MainActivity
) {

    suspend fun print() {
        // The empty holder is shared with the action, which passes it on to ActionNomenclatureDao.
        val tradeObjectRef: Ref.ObjectRef<EvneVexEntity?> = Ref.ObjectRef()
        AppSettings
        val organization: OrganizationEntity? = fragment.viewModel.organizationRepository
            .fetchOrganization(fragment.userContext.currentOrganization!!)

        // Loading is turned on here. It is cleared by the action when it finishes, or by
        // PrintErrorHandler.
        fragment.viewModel.loading.set(true)
        // Repository messages are routed to the info and warning snackbar handlers.
        val result = fragment.viewModel.onlineOrdersRepository
            .getLocalCashierName(
                fragment.prefs,
                fragment.userContext,
                ShowInfoMessageHandler(fragment),
                ShowWarningMessageHandler(fragment)
            )
        val cashierName = result

        activity.kkmService.execute(
            PrintShiftReportAction(
                fragment,
                cashierName,
                organization,
                tradeObjectRef
            ),
            PrintErrorHandler(fragment)
        )
    }

}
