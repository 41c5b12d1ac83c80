/*
 * Declares the Retrofit calls for terminal orders under the VALVOTRA plugin: create, query info,
 * cancel and refund. Every path begins with "/", so it resolves from the host root regardless of
 * the base URL's path. Every call sends the organization as a query parameter and an
 * X-Correlation-ID header taken from the caller. The calls for an existing order also put the
 * order id in the path. Each returns Deferred (aliased Call2) of a Response.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.rest.bean.valvotra.cancel.CancelOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.cancel.CancelOrderResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.create.CreateTerminalOrderResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.info.InfoOrderResponse
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundOrderRequest
import com.melrinia.cashdesk.android.rest.bean.valvotra.refund.RefundOrderResponse
import kotlinx.coroutines.Deferred as Call2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ValvotraApi {

    /**
     * Creation has no order id in the path. The new order's data comes back in
     * CreateTerminalOrderResponse, and its order id is what the later path-based calls take.
     */
    @POST("/plugins-api/protected/VALVOTRA/execute/orders/create_terminal")
    fun createTerminalOrder(
        @Query("organization_id") organizationId: String,
        @Header("X-Correlation-ID") correlationId: String,
        @Body request: CreateTerminalOrderRequest
    ): Call2<Response<CreateTerminalOrderResponse>>

    /**
     * A GET with no body, so the order is identified only by the path segment and the organization
     * query parameter.
     */
    @GET("/plugins-api/protected/VALVOTRA/execute/orders/{orderId}/info")
    fun getOrderInfo(
        @Path("orderId") orderId: String,
        @Query("organization_id") organizationId: String,
        @Header("X-Correlation-ID") correlationId: String
    ): Call2<Response<InfoOrderResponse>>

    /**
     * The order id is percent-encoded into the path, and the cancel request object is sent as the
     * body.
     */
    @POST("/plugins-api/protected/VALVOTRA/execute/orders/{orderId}/cancel")
    fun cancelOrder(
        @Path("orderId") orderId: String,
        @Query("organization_id") organizationId: String,
        @Header("X-Correlation-ID") correlationId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): Call2<Response<CancelOrderResponse>>

    /**
     * Same URL shape as cancel, with a RefundOrderRequest body and a RefundOrderResponse result.
     */
    @POST("/plugins-api/protected/VALVOTRA/execute/orders/{orderId}/refund")
    fun refundOrder(
        @Path("orderId") orderId: String,
        @Query("organization_id") organizationId: String,
        @Header("X-Correlation-ID") correlationId: String,
        @Body cancelOrderRequest: RefundOrderRequest
    ): Call2<Response<RefundOrderResponse>>
}
