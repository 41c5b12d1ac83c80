/*
 * A one-argument function that writes a nullable Long as the purchase invoice filter's start date.
 */
package app.ui.invoicefilter

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoiceFilter
import kotlin.jvm.internal.Lambda

internal class DateFromSetter(private val filter: PurchaseInvoiceFilter) : Lambda<Unit>(1), Function1<Long?, Unit> {
    override fun invoke(p1: Long?): Unit {
        // A null argument throws NullPointerException here.
        filter.dateRange.startDate = p1!!
    }
}
