/*
 * Wraps the payment service API for the cash desk. It reads the plugin settings from organization
 * properties, creates terminal orders within an amount range, checks status, cancels and refunds
 * orders, and rebuilds orders that are missing locally. Each network call runs through
 * ApiCallWrapper.safeApiCall and getOrThrow, so a failure becomes an exception that the method
 * catches and passes to onError. The stored ValvotraOrderEntity keeps the uuid that later calls
 * send for the same order. Status, cancel and refund therefore need a stored row, because their !!
 * throws when the row is missing.
 */
package app.repository

import android.content.Context
import app.util.ApiCallWrapper
import app.util.AppSettings
import app.db.dao.OrganizationPropertyDao
import app.db.dao.ValvotraOrderDao
import app.db.dao.ReceiptDao
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.beans.OrganizationProperty
import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus
import com.melrinia.cashdesk.android.core.utils.DateUtils
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import com.melrinia.cashdesk.android.rest.api.ValvotraApi
import com.melrinia.cashdesk.android.rest.bean.valvotra.cancel.CancelOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.OrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.SubPartnerInfo
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.Item
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.Param
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.math.BigDecimal
import java.util.UUID

/**
 * context is used only to load error strings, and prefs only for the terminal id.
 */
class ValvotraRepository(
    private val context: Context,
    val userContext: UserContext,
    val api: ValvotraApi,
    private val organizationProperties: OrganizationPropertyDao,
    val orders: ValvotraOrderDao,
    private val receipts: ReceiptDao,
    private val prefs: AppPreferences
) {

    /**
     * A missing VALVOTRA_PLUGIN property yields a null value, and the result depends on how
     * fromJsonMap treats null; the plugin counts as connected only when "valid" is the exact
     * string "true".
     */
    suspend fun valvotraPluginConnected() =
        AppSettings.fromJsonMap(
            organizationProperties.findProperty(
                userContext.requiredOrgId(),
                OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name
            )?.propertyValue,
            String::class.java,
            String::class.java
        )["valid"] == "true"

    /**
     * Reads the "login" key from the same plugin property as valvotraPluginConnected and falls
     * back to an empty string when the key is absent or null.
     */
    suspend fun getSubPartnerLogin() =
        AppSettings.fromJsonMap(
            organizationProperties.findProperty(
                userContext.requiredOrgId(),
                OrganizationProperty.PropertyName.VALVOTRA_PLUGIN.name
            )?.propertyValue,
            String::class.java,
            String::class.java
        )["login"] as String?
            ?: ""

    suspend fun createOrder(amount: BigDecimal, onError: (String) -> Unit, onSuccess: (ValvotraOrderEntity) -> Unit) {
        try {
            // Allowed order amount range
            when {
                // error() throws IllegalStateException with the localized text, and the catch
                // below passes it to onError. Both limits use strict comparisons, so 250 is
                // rejected while 300 and 30000 pass.
                amount < BigDecimal(300) -> error(context.getString(R.string.valvotra_error_small_amount))
                amount > BigDecimal(30000) -> error(context.getString(R.string.valvotra_error_large_amount))
            }

            val subPartnerLogin = getSubPartnerLogin()
            // A fresh random UUID per order is stored in the entity and sent again by
            // getOrderStatus, cancelOrder and refundOrder.
            val orderUUID = UUID.randomUUID().toString()
            // A missing terminal id becomes an empty string, and it is both sent and stored that
            // way.
            val terminalId = prefs.get(StringPref.TERMINAL_ID) ?: ""

            val request = CreateTerminalOrderRequest(
                SubPartnerInfo(subPartnerLogin),
                OrderRequest(amount, false),
                terminalId
            )

            val response = ApiCallWrapper.safeApiCall {
                api.createTerminalOrder(userContext.requiredOrgId(), orderUUID, request).await()
            }.getOrThrow()

            // The id comes from the service response. The status is always CREATED and the date is
            // the device's current time, not values from the response.
            val orderEntity = ValvotraOrderEntity(
                id = response.order.id,
                organizationId = userContext.requiredOrgId(),
                uuid = orderUUID,
                terminalId = terminalId,
                subPartnerLogin = subPartnerLogin,
                redirectUrl = response.redirectUrl,
                status = ValvotraOrderStatus.CREATED,
                date = System.currentTimeMillis(),
                amount = amount
            )

            orders.insert(orderEntity)

            onSuccess.invoke(orderEntity)
        } catch (e: Exception) {
            // When the exception has no message, toString() turns the null into the text "null".
            onError.invoke(e.message.toString())
        }
    }

    suspend fun getOrderStatus(orderId: String, onError: (String) -> Unit, onSuccess: (ValvotraOrderStatus) -> Unit) {
        try {
            // Throws NullPointerException when the order is not stored locally, and the catch
            // below reports it through onError.
            val order = orders.getOrderById(orderId)!!
            val status = ApiCallWrapper.safeApiCall {
                api.getOrderInfo(orderId, userContext.requiredOrgId(), order.uuid).await()
            }.getOrThrow().order.status
            // The row is written only when the service's status differs from the stored one.
            if (order.status != status) {
                orders.update(order.copy(status = status))
            }
            onSuccess.invoke(status)
        } catch (e: Exception) {
            onError.invoke(e.message.toString())
        }
    }

    suspend fun cancelOrder(orderId: String, onError: (String) -> Unit, onSuccess: () -> Unit) {
        try {
            val order = orders.getOrderById(orderId)!!
            val status = ApiCallWrapper.safeApiCall {
                // The cancel reason is always "shop", and the response status is stored directly.
                api.cancelOrder(orderId, userContext.requiredOrgId(), order.uuid, CancelOrderRequest("shop")).await()
            }.getOrThrow().status
            if (order.status != status) {
                orders.update(order.copy(status = status))
            }
            onSuccess.invoke()
        } catch (e: Exception) {
            onError.invoke(e.message.toString())
        }
    }

    suspend fun refundOrder(
        orderId: String,
        receiptId: Long,
        reason: String,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        try {
            val order = orders.getOrderById(orderId)!!
            val receipt = receipts.findById(receiptId)!!
            // Each receipt line becomes an Item carrying its total price for all units and its
            // name.
            val items = receipt.receipt.items.map { Item(it.getPriceForAll(), it.name) }
            // MID and TID come from the stored order, not from the current preferences.
            val params = listOf(Param("MID", order.subPartnerLogin), Param("TID", order.terminalId))
            val status = ApiCallWrapper.safeApiCall {
                // Calls the five-argument refundOrder overload, not this method, and its result
                // supplies refund.totalRefundedAmount.
                refundOrder(orderId, order, items, params, reason)
            }.getOrThrow()

            // The status becomes REFUNDED whatever amount the service reports as refunded.
            orders.update(
                order.copy(
                    status = ValvotraOrderStatus.REFUNDED,
                    refundDate = System.currentTimeMillis(),
                    refundAmount = status.refund.totalRefundedAmount
                )
            )

            onSuccess.invoke()
        } catch (e: Exception) {
            // Unlike the other methods, onError receives no message here.
            onError.invoke()
        }
    }

    suspend fun findOrderForRefund(orderId: String): ValvotraOrderEntity? {
        // Uses findOrderById, which returns null for a missing order, rather than the getOrderById
        // plus !! used elsewhere.
        val order = orders.findOrderById(orderId)

        if (order != null) {
            return order
        } else {
            // The order is not stored locally: restore it from the service
            try {
                val subPartnerLogin = getSubPartnerLogin()
                // The order's original uuid is not known here, so a new one is generated, sent
                // with getOrderInfo and stored for later calls.
                val orderUUID = UUID.randomUUID().toString()
                val terminalId = prefs.get(StringPref.TERMINAL_ID) ?: ""

                val response = ApiCallWrapper.safeApiCall {
                    api.getOrderInfo(orderId, userContext.requiredOrgId(), orderUUID).await()
                }.getOrThrow()

                val orderEntity = ValvotraOrderEntity(
                    id = orderId,
                    organizationId = userContext.requiredOrgId(),
                    uuid = orderUUID,
                    terminalId = terminalId,
                    subPartnerLogin = subPartnerLogin,
                    redirectUrl = "",
                    status = response.order.status,
                    date = DateUtils.isoStringToTimestamp(response.order.date),
                    amount = response.order.amount
                )

                orders.insert(orderEntity)
                return orderEntity
            } catch (e: Exception) {
                // Any failure, including a failed insert, yields null instead of an error
                // callback.
                return null
            }
        }
    }
}
