/*
 * Holds the bindable state of a cash entry or payout form: amount text, note, error text, an
 * enabled flag and the selected type, with option lists taken from the description of every
 * PayCashType and FootingIntroType value.
 */
package app.payments.intro

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.FootingIntroType
import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.enums.PayCashType

class IntroductionPaymentData() : BaseObservable() {

    @get:Bindable
    var enabled = false

    @get:Bindable
    var errorText: String? = null

    @get:Bindable
    var total = ""

    @get:Bindable
    var note = ""

    val payTypes = PayCashType.values().map { it.description }
    var footingTypes = FootingIntroType.values().map { it.description }

    @get:Bindable
    var selectedType = PayCashType.ENTRY.description
        set(value) {
            // Only this setter notifies binding of its own change; assigning the other fields does
            // not notify by itself.
            field = value
            notifyPropertyChanged(145)
        }
}
