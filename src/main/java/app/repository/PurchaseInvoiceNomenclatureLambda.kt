/*
 * Collects the nomenclature id of every item in a purchase invoice and requests the matching
 * nomenclature records for the organization in one API call.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.DocumentContainer
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoice
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem
import com.melrinia.cashdesk.android.rest.bean.refs.Nomenclature
import retrofit2.Response

internal suspend fun AccountingDocumentsRepository.purchaseInvoiceCalretec(
  organizationId: String,
  document: DocumentContainer<PurchaseInvoice, PurchaseInvoiceItem>,
): Response<List<Nomenclature>> {
  // One id per document item, in item order; repeated calretec give repeated ids.
  val nomenclatureIds =
    document.items.mapTo(mutableListOf()) { it.nomenclatureId }

  // No filtering or empty check happens before the call, so a document with no items sends an
  // empty id list.
  return api.getNomenclatureList(
    organizationId,
    nomenclatureIds
  ).await()
}
