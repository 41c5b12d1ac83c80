/*
 * Chooses the next step of an online order return from the payments in orderLiveData, either
 * opening a dialog through the given view's navigation controller or posting an OrderPaymentInfo
 * event to paymentInfoLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.orders.order

import android.view.View
import androidx.navigation.findNavController
import app.base.Event
import com.melrinia.cashdesk.android.activity.GlobalDirections
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentMethod
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel.OrderPaymentInfo
import onlineorder.nav.ActionOnlineOrderToSeldeVoDialog

/**
 * Продолжение процесса возврата онлайн заказа.
 */
internal fun OnlineOrderViewModel.deliveryReturnProcess(view: View) {
    val paymentsList = orderLiveData.value?.onlineOrderPayments
    // No order or no payments: the dialog opens with only the order id, and !! throws if
    // orderLiveData holds no onlineOrder.
    if (paymentsList.isNullOrEmpty()) {
        view.findNavController()
            .navigate(ActionOnlineOrderToSeldeVoDialog(orderLiveData.value!!.onlineOrder!!.id))
    } else {
        when (paymentsList.size) {
            1 -> {
                val payment = paymentsList.first()
                // One payment: cash opens the same dialog with its id added as a string; any other
                // method posts its id, which must not be null.
                if (payment.paymentMethod == OnlineOrderPaymentMethod.CASH) {
                    view.findNavController().navigate(
                            ActionOnlineOrderToSeldeVoDialog(
                                    orderLiveData.value!!.onlineOrder!!.id
                            ).apply {
                                this.arguments.put("orderPaymentId", payment.id.toString())
                            }
                    )
                } else {
                    paymentInfoLiveData.postValue(Event(OrderPaymentInfo(payment.id!!)))
                }
            }
            else -> {
                // Two or more payments: if every one is completed, an OrderPaymentInfo with a null
                // id is posted; otherwise the user picks one in a dialog.
                val paymentsToReturnList = paymentsList.filter { !it.paymentCompleted }
                if (paymentsToReturnList.isNullOrEmpty()) {
                    paymentInfoLiveData.postValue(Event(OrderPaymentInfo(null)))
                } else {
                    view.findNavController()
                            .navigate(GlobalDirections.ActionGlobalChooseOnlineOrderPaymentDialog(orderLiveData.value!!.onlineOrder!!.id))
                }

            }
        }
    }
}
