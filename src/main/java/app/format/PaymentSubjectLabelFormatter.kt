/*
 * Labels a PaymentSubject by its desc text, for dropdowns that take an ItemLabeler.
 */
package app.format

import com.melrinia.cashdesk.android.core.enums.PaymentSubject

object PaymentSubjectLabelFormatter : ItemLabeler<PaymentSubject> {
    override fun label(item: PaymentSubject): String {
        return item.desc
    }
}
