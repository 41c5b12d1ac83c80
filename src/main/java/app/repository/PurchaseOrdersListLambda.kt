/*
 * Requests purchase order documents for an organization between two instants, each sent as epoch
 * milliseconds from the Calendar's timeInMillis, so the calendars' time zones do not change the
 * values.
 */
package app.repository

import com.melrinia.cashdesk.android.core.purchase_order.PurchaseDocumentContainer
import retrofit2.Response
import java.util.Calendar

internal suspend fun AccountingDocumentsRepository.purchaseOrdersList(
  organizationId: String,
  fromCal: Calendar,
  toCal: Calendar,
): Response<List<PurchaseDocumentContainer>> {
  return api.getListPurchaseOrderDocument(
    organizationId,
    fromCal.timeInMillis,
    toCal.timeInMillis
  ).await()
}
