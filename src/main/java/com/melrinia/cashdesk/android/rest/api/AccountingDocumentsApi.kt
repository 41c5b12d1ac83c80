/*
 * Declares the Retrofit endpoints for accounting documents: inventory, displacement, purchase
 * order and purchase invoice documents, invoices built from EdiDocument content, nomenclature
 * lookup and the generic v2 documents. Every method returns a Deferred of a Retrofit Response, so
 * the calls work only once a call adapter producing Deferred is registered, and a non-success
 * status arrives as a Response to be checked rather than as an exception. Paths have no leading
 * slash, so they resolve against the path of the configured base URL; most put the organization id
 * in the path, while the v2 and nomenclature calls send it as a query parameter.
 */
package com.melrinia.cashdesk.android.rest.api

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument
import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementItem
import com.melrinia.cashdesk.android.core.documents.document.Document
import com.melrinia.cashdesk.android.core.documents.document.enums.AttributeName
import com.melrinia.cashdesk.android.core.documents.document.enums.DocumentType
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocument
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryItem
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseDocumentContainer
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocument
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountingDocumentsApi {

    /**
     * The {organization} and {id} placeholders are filled from the annotated parameters; the
     * result pairs an InventoryDocument with its InventoryItem type inside one DocumentContainer.
     */
    @GET("protected/{organization}/inventory_documents/{id}")
    fun getInventoryDocument(
        @Path("organization") organizationId: String,
        @Path("id") documentId: Long
    ): Deferred<Response<DocumentContainer<InventoryDocument, InventoryItem>>>

    @POST("protected/{organization}/inventory_documents/list/read")
    fun getListInventoryDocument(
        @Path("organization") organizationId: String,
        @Query("begin_date") beginDate: Long,
        @Query("end_date") endDate: Long
    ): Deferred<Response<List<InventoryDocument>>>

    @POST("protected/{organization}/displacement_document/list/read")
    fun getListDisplacementDocument(
        @Path("organization") organizationId: String,
        @Query("begin_date") beginDate: Long,
        @Query("end_date") endDate: Long
    ): Deferred<Response<List<DisplacementDocument>>>

    /**
     * Unlike the other list reads this one targets a details path and returns
     * PurchaseDocumentContainer entries rather than bare documents.
     */
    @POST("protected/{organization}/purchase_order_document/list/read/details")
    fun getListPurchaseOrderDocument(
        @Path("organization") organizationId: String,
        @Query("begin_date") beginDate: Long,
        @Query("end_date") endDate: Long
    ): Deferred<Response<List<PurchaseDocumentContainer>>>

    /**
     * execute has no default here, so every caller must choose it, and it is sent as execute=true
     * or execute=false; the response body is only a Long, not the saved container.
     */
    @POST("protected/{organization}/inventory_documents")
    fun createInventoryDocument(
        @Path("organization") organizationId: String,
        @Body documentContainer: DocumentContainer<InventoryDocument, InventoryItem>,
        @Query("execute") execute: Boolean
    ): Deferred<Response<Long>>

    /**
     * Returns a DocumentContainer with the same type parameters as the one sent, so the response
     * body can take the place of the container the caller built.
     */
    @POST("protected/{organization}/purchase_order_document")
    fun createDocument(
        @Path("organization") organizationId: String,
        @Body documentContainer: DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>
    ): Deferred<Response<DocumentContainer<PurchaseOrderDocument, PurchaseOrderItem>>>

    @GET("protected/{organization}/displacement_document/{id}")
    fun getDisplacementDocument(
        @Path("organization") organizationId: String,
        @Path("id") documentId: Long
    ): Deferred<Response<DocumentContainer<DisplacementDocument, DisplacementItem>>>

    @POST("protected/{organization}/displacement_document")
    fun createDisplacementDocument(
        @Path("organization") organizationId: String,
        @Body documentContainer: DocumentContainer<DisplacementDocument, DisplacementItem>
    ): Deferred<Response<DocumentContainer<DisplacementDocument, DisplacementItem>>>

    @PUT("protected/{organization}/displacement_document/{id}")
    fun updateDisplacementDocument(
        @Path("id") documentId: Long,
        @Path("organization") organizationId: String,
        @Body documentContainer: DocumentContainer<DisplacementDocument, DisplacementItem>
    ): Deferred<Response<DocumentContainer<DisplacementDocument, DisplacementItem>>>

    /**
     * from and to are named differently from the begin_date and end_date pairs used by the other
     * range queries in this interface.
     */
    @GET("protected/{organization}/purchase_invoices/unrelated_upd")
    fun getUnrelatedUpdList(
        @Path("organization") organizationId: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Deferred<Response<List<EdiDocument<EdiUniversalTransferDocumentContent>>>>

    /**
     * Posts one EdiDocument as the body, with trade_object_id and accepted_with_difference in the
     * query string; only a Long comes back.
     */
    @POST("protected/{organization}/purchase_invoices/upd")
    fun createFromUpd(
        @Path("organization") organizationId: String,
        @Query("trade_object_id") evneVexId: String,
        @Query("accepted_with_difference") acceptedWithDifference: Boolean,
        @Body upd: EdiDocument<EdiUniversalTransferDocumentContent>
    ): Deferred<Response<Long>>

    @POST("protected/{organization}/purchase_invoices/list/read")
    fun getPurchaseInvoiceList(
        @Path("organization") organizationId: String,
        @Query("trade_object_id") evneVexId: String
    ): Deferred<Response<List<PurchaseInvoice>>>

    @GET("protected/{organization}/purchase_invoices/{id}")
    fun getPurchaseInvoiceDocument(
        @Path("organization") organizationId: String,
        @Path("id") id: Long
    ): Deferred<Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>>

    /**
     * execute defaults to true, and because it precedes the body parameter, a Kotlin caller who
     * omits it must pass documentContainer by name; the default is filled in on the caller's side,
     * so Retrofit always receives a value.
     */
    @POST("protected/{organization}/purchase_invoices")
    fun createPurchaseInvoice(
        @Path("organization") organizationId: String,
        @Query("execute") execute: Boolean = true,
        @Body documentContainer: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>
    ): Deferred<Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>>

    /**
     * Same default and named-argument rule as createPurchaseInvoice, with the document id added to
     * the path and PUT as the method.
     */
    @PUT("protected/{organization}/purchase_invoices/{id}")
    fun editPurchaseInvoice(
        @Path("organization") organizationId: String,
        @Path("id") documentId: Long,
        @Query("execute") execute: Boolean = true,
        @Body documentContainer: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>
    ): Deferred<Response<DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>>>

    /**
     * The ids list is serialized as the request body, and organization_id is a query parameter
     * here, not a path segment.
     */
    @POST("protected/calretec/list/read")
    fun getNomenclatureList(
        @Query("organization_id") organizationId: String,
        @Body ids: List<Long>
    ): Deferred<Response<List<Nomenclature>>>

    @POST("protected/documents/v2/list/read")
    fun getDocuments(
        @Query("organization_id") organizationId: String,
        @Query("begin_date") beginDate: Long,
        @Query("end_date") endDate: Long,
        @Query("document_type") documentType: DocumentType,
        @Query("related_document_type") relatedDocumentType: DocumentType? = null,
        @Query("min_date") minDate: Long? = null,
        @Query("attribute") attribute: AttributeName? = null,
        @Body evneVexIds: List<String> = emptyList()
    ): Deferred<Response<List<Document>>>

    @GET("protected/documents/v2/{id}")
    fun getDocument(
        @Path("id") documentId: Long,
        @Query("organization_id") organizationId: String
    ) : Deferred<Response<Document>>

    /**
     * execute defaults to false, the opposite of createPurchaseInvoice and editPurchaseInvoice;
     * one endpoint serves both create and update, with no id in the path.
     */
    @POST("protected/documents/v2")
    fun createOrUpdateDocument(
        @Query("execute") execute: Boolean = false,
        @Body document: Document
    ): Deferred<Response<Document>>

}
