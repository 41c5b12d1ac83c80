/*
 * Reads a JSON EDI document from the saved-state entry "new_upd" and exposes its products as
 * ProductItem rows. The JSON is parsed once to learn its document type and again with the content
 * class for that type. Each row's callback records the edited product's uuid and keeps a pending
 * quantity only when it differs from the original, then rebuilds the whole list. Properties
 * initialise in declaration order, so `document`, `editedUuids` and `pendingQuantities` must stay
 * above the `init` block that calls loadProducts.
 */
package com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.new_upds.new_upd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.base.Event
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocType
import com.melrinia.cashdesk.android.core.documents.new_upd.EdiDocument
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiAgreementContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiArbitraryContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiContractContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiInvoicePaymentContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiInvoicePaymentUnformalizedContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiOutcomeTransferDocumentContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiOutcomeTransferDocumentUnformalizedContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiProductsTransferDocumentContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiProductsTransferDocumentUnformalizedContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalAdjustingDocumentContent
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocument820Content
import com.melrinia.cashdesk.android.core.documents.new_upd.content.EdiUniversalTransferDocumentContent
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import app.repository.AccountingDocumentsRepository
import java.math.BigDecimal
import productitems.ProductItem

class NewUpdViewModel(
    private val accountingDocumentsRepository: AccountingDocumentsRepository,
    state: SavedStateHandle
) : BaseViewModel() {

    // The document is parsed once to read its type, then again with the matching content class
    private val document: EdiDocument<EdiUniversalTransferDocumentContent> = state
        .get<String>("new_upd")!!.let {
            // The saved-state value must exist, because the `!!` throws before any parsing
            // happens. The first parse uses a wildcard content type and is only used to read
            // `type`.
            when (
                gson.fromJson<EdiDocument<*>>(it, object : TypeToken<EdiDocument<*>>() {}.type).type
            ) {
                EdiDocType.UNIVERSAL_ADJUSTING_DOCUMENT -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiUniversalAdjustingDocumentContent::class.java).type)
                }
                EdiDocType.INVOICE_PAYMENT -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiInvoicePaymentContent::class.java).type)
                }
                EdiDocType.INVOICE_PAYMENT_UNFORMALIZED -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiInvoicePaymentUnformalizedContent::class.java).type)
                }
                EdiDocType.PRODUCTS_TRANSFER_DOCUMENT -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiProductsTransferDocumentContent::class.java).type)
                }
                EdiDocType.PRODUCTS_TRANSFER_DOCUMENT_UNFORMALIZED -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiProductsTransferDocumentUnformalizedContent::class.java).type)
                }
                EdiDocType.OUTCOME_TRANSFER_DOCUMENT -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiOutcomeTransferDocumentContent::class.java).type)
                }
                EdiDocType.OUTCOME_TRANSFER_DOCUMENT_UNFORMALIZED -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiOutcomeTransferDocumentUnformalizedContent::class.java).type)
                }
                EdiDocType.ARBITRARY -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiArbitraryContent::class.java).type)
                }
                EdiDocType.AGREEMENT -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiAgreementContent::class.java).type)
                }
                EdiDocType.CONTRACT -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiContractContent::class.java).type)
                }
                EdiDocType.UNIVERSAL_TRANSFER_DOCUMENT_820 -> {
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiUniversalTransferDocument820Content::class.java).type)
                }
                else -> {
                    // Any type not listed above is parsed with the universal transfer document
                    // content class.
                    gson.fromJson(it, TypeToken.getParameterized(EdiDocument::class.java,
                        EdiUniversalTransferDocumentContent::class.java).type)
                }
            }
        }

    /**
     * Holds the rows the screen shows, starting out empty until loadProducts posts the document's
     * products.
     */
    private val _products: MutableLiveData<List<ProductItem>> = MutableLiveData(emptyList())
    val visibleProducts = _products

    /**
     * Holds the uuid of every product whose quantity callback has fired at least once. An entry is
     * never removed, even when the quantity is set back to the original.
     */
    private val editedUuids: MutableSet<String> = linkedSetOf()
    /**
     * Maps a product uuid to its new quantity, but only while that quantity differs from the
     * document's value.
     */
    private val pendingQuantities: MutableMap<String, BigDecimal> = linkedMapOf()

    init {
        loadProducts()
    }

    val blockingError = MutableLiveData<Event<Any>>()
    val nonBlockingResult = MutableLiveData<Event<Any>>()

    fun loadProducts() {
        val products = document.content?.products
        // A document with no content or no products posts nothing, leaving the list as it was.
        if (products.isNullOrEmpty()) return
        // Using postValue lets this run both from init and from row callbacks, whatever the
        // thread.
        _products.postValue(
            products.map {
                // Each row gets the product, whether it was edited, whether a differing quantity
                // is pending, and that pending quantity (null when there is none).
                ProductItem(
                    it,
                    it.uuid in editedUuids,
                    pendingQuantities.containsKey(it.uuid),
                    pendingQuantities[it.uuid]
                ) { newQuantity ->
                    pendingQuantities.remove(it.uuid)
                    // The old entry is dropped first, so returning to the original quantity clears
                    // it. For example, original 5 set to 7 stores 7; setting it back to 5 removes
                    // it and stores nothing, while the uuid stays in editedUuids. A product
                    // without a uuid throws here.
                    editedUuids.add(it.uuid!!)
                    // Only a quantity that differs from the original one is kept
                    if (it.quantity?.compareTo(newQuantity) != 0) {
                        // BigDecimal.compareTo ignores scale, so 5.0 against 5.00 counts as
                        // unchanged. When the original quantity is null, the comparison yields
                        // null, which is not 0, so any new value is kept.
                        pendingQuantities[it.uuid!!] = newQuantity
                    }
                    // Rebuilds every row so each one picks up the current edited and pending
                    // flags.
                    loadProducts()
                }
            }
        )
    }
}
