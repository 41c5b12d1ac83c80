/*
 * Loads the order's reporting container, stores the new print flag on it and saves the order with
 * its edited copy, then continues the delivery return flow. If loading yields null, nothing is
 * saved.
 */
package onlineorder.nav

import android.view.View
import app.database.migrations.ProviderHelper.postMessage
import app.util.AppSettings.isNetworkAvailable
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.deliveryReturnProcess
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel

suspend fun OnlineOrderViewModel.setPrintFlagCoroutine(
    printFlag: Boolean, view: View) {
    val orderReportingContainer = onlineOrdersRepository.loadOrderReporting(
        orderId
    ) {
        // Load errors are only shown while the network is up.
        if (isNetworkAvailable(context)) {
            postMessage(it, errorMessage)
        }
    }

    orderReportingContainer?.onlineOrder?.printFlag = printFlag

    orderReportingContainer?.also {
        onlineOrdersRepository.saveOrder(
            it,
            it.edited()
        )
    }

    // Runs whether or not a container was loaded and saved.
    deliveryReturnProcess(view)

}
