/*
 * Captures List<RelatedDocument> for Gson, keeping the element type that erasure would drop.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument
import com.google.gson.reflect.TypeToken

class MigratePurchaseInvoicesDocumentListType: TypeToken<List<RelatedDocument>>()
