/*
 * Declares the Retrofit endpoints for online orders: reading orders one at a time, in lists or in
 * pages, searching, updating containers, items and status, giving and locking orders, and adding
 * or updating payment transactions. Each method returns a Deferred (Call2) of a Retrofit Response.
 * The many Void results report their outcome only through the status code. getAvailableOrders and
 * getMyOrders each have an unpaged and a paged overload, and the two forms call different paths.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.beans.OnlineOrderPaymentTransactionStatus
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrder
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderPaymentTransaction
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatus
import com.melrinia.cashdesk.android.core.documents.orders.Page
import common.EmptyResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OnlineOrdersApi {

    @GET("protected/online_orders/details/{id}")
    fun getOnlineOrderContainer(@Path("id") onlineOrderId: Long): Call2<Response<OnlineOrderContainer>>

    @GET("protected/online_orders/available")
    fun getAvailableOrders(@Query("organization_id") organizationId: String): Call2<Response<List<OnlineOrderContainer>>>

    /**
     * In the paged form, limit and offset are optional. For example, limit 20 and offset 40 add
     * limit=20&offset=40 after organization_id, and null values are left out of the query.
     */
    @GET("protected/online_orders/available/page")
    fun getAvailableOrders(@Query("organization_id") organizationId: String, @Query("limit") limit: Long?, @Query("offset") offset: Long?): Call2<Response<Page<OnlineOrderContainer>>>

    @GET("protected/online_orders/my_orders")
    fun getMyOrders(@Query("organization_id") organizationId: String): Call2<Response<List<OnlineOrderContainer>>>

    @GET("protected/online_orders/finished")
    fun getFinishedOrders(@Query("organization_id") organizationId: String): Call2<Response<List<OnlineOrderContainer>>>

    @GET("protected/online_orders/my_orders/page")
    fun getMyOrders(@Query("organization_id") organizationId: String, @Query("limit") limit: Long?, @Query("offset") offset: Long?): Call2<Response<Page<OnlineOrderContainer>>>

    /**
     * A List query parameter is repeated once per element. For example, evneVexIds ["7", "9"]
     * gives trade_object_id=7&trade_object_id=9, and an empty list adds no trade_object_id at all.
     */
    @POST("protected/online_orders/list/read")
    fun getOrganizationOnlineOrderList(
            @Query("organization_id") organizationId: String,
            @Query("trade_object_id") evneVexIds: List<String>
    ): Call2<Response<List<OnlineOrder>>>

    @PUT("protected/online_orders/{id}/full")
    fun updateOnlineOrderContainer(
            @Path("id") onlineOrderId: Long,
            @Body onlineOrderContainer: OnlineOrderContainer
    ): Call2<Response<Void>>

    @PUT("protected/online_orders/list/full")
    fun updateOnlineOrderContainers(
            @Body onlineOrderContainers: List<OnlineOrderContainer>
    ): Call2<Response<Void>>

    /**
     * Sends exactly the same PUT to protected/online_orders/list/full as
     * updateOnlineOrderContainers.
     */
    @PUT("protected/online_orders/list/full")
    fun updateOnlineOrders(
            @Body onlineOrderContainers: List<OnlineOrderContainer>
    ): Call2<Response<Void>>

    /**
     * begin_date and end_date are Long values put into the query string unchanged.
     * lorreRenDocumentId goes out as route_sheet_document_id.
     */
    @POST("protected/online_orders/list/read/extended-details")
    fun getOrganizationOnlineOrderContainerListByRouteSheetDocumentId(
            @Query("organization_id") organizationId: String,
            @Query("trade_object_id") evneVexIds: List<String>,
            @Query("route_sheet_document_id") lorreRenDocumentId: Long,
            @Query("begin_date") beginDate: Long,
            @Query("end_date") endDate: Long
    ): Call2<Response<List<OnlineOrderContainer>>>

    /**
     * externalId is passed as a query parameter next to the repeated trade_object_id values, and
     * the POST body is empty.
     */
    @POST("protected/online_orders/list/read/details")
    fun search(
            @Query("organization_id") organizationId: String,
            @Query("trade_object_id") evneVexIds: List<String>,
            @Query("external_id") externalId: String
    ): Call2<Response<List<OnlineOrderContainer>>>

    @PUT("protected/online_orders/{id}/give")
    fun giveOrder(@Path("id") onlineOrderId: Long): Call2<Response<Void>>

    /**
     * A null lockTime leaves lock_time out of the query.
     */
    @PUT("protected/online_orders/{id}/lock")
    fun lockOrder(@Path("id") onlineOrderId: Long, @Query("lock_time") lockTime: Long?): Call2<Response<Void>>

    /**
     * Acts on the given organization, with no order id in the path. lock_time is optional here,
     * just as in lockOrder.
     */
    @PUT("protected/online_orders/lock")
    fun lockOrders(@Query("organization_id") organizationId: String, @Query("lock_time") lockTime: Long?): Call2<Response<Void>>

    @POST("protected/online_orders/transactions")
    fun addOnlineTransaction(@Body onlineOrderPaymentTransaction: OnlineOrderPaymentTransaction): Call2<Response<Long>>

    /**
     * The path variable here is the online order id, while updateOnlineTransaction below takes the
     * transaction id.
     */
    @PUT("protected/online_orders/transactions/{online_order_id}/status")
    fun updateOnlineTransactionStatuses(
            @Path("online_order_id") onlineOrderId : Long, @Body status: OnlineOrderPaymentTransactionStatus
    ): Call2<Response<EmptyResult>>

    @PUT("protected/online_orders/transactions/{online_order_payment_transaction_id}")
    fun updateOnlineTransaction(
            @Path("online_order_payment_transaction_id") onlineOrderPaymentTransactionId : Long, @Body onlineOrderPaymentTransaction: OnlineOrderPaymentTransaction
    ): Call2<Response<EmptyResult>>

    @PUT("protected/online_orders/{id}/status")
    fun updateOnlineOrderStatus(
            @Path("id") onlineOrderId: Long,
            @Body status: OnlineOrderStatus
    ): Call2<Response<Void>>

    /**
     * Sends the item list as the request body for the order whose id is in the path.
     */
    @PUT("protected/online_orders/{id}/items")
    fun updateOnlineOrderItems(
            @Path("id") onlineOrderId: Long,
            @Body items: List<OnlineOrderItem>
    ): Call2<Response<Void>>

}
