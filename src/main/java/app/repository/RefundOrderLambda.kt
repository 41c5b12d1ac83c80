/*
 * Sends a refund for a stored order. The organization id comes from the user context, and the
 * order's uuid is used as the order id. Items, params and the refund reason are wrapped in nested
 * request objects together with the fixed value "client".
 */
package app.repository

import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.Item
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.OrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.Param
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundOrderResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundRequest
import retrofit2.Response

internal suspend fun ValvotraRepository.refundOrder(
  authorization: String,
  order: ValvotraOrderEntity,
  items: List<Item>,
  params: List<Param>,
  refundReason: String,
): Response<RefundOrderResponse> {
  val organizationId: String = userContext.requiredOrgId()
  val orderId: String = order.uuid

  // The authorization string is forwarded exactly as given, and the nesting RefundOrderRequest,
  // OrderRequest, RefundRequest is built fresh for each call.
  return api.refundOrder(
    authorization,
    organizationId,
    orderId,
    RefundOrderRequest(
      OrderRequest(
        RefundRequest(
          "client",
          items,
          params,
          refundReason,
        )
      )
    )
  ).await()
}
