/*
 * Labels a Vat by its description text, for dropdowns that take an ItemLabeler.
 */
package app.format

import com.melrinia.cashdesk.android.core.kkm.receipt.Vat

object VatLabelFormatter : ItemLabeler<Vat> {
    override fun label(item: Vat): String {
        return item.description
    }
}
