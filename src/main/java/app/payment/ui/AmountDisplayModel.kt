/*
 * Keeps a payment amount and the texts, colour, error and highlight flag shown for it, for data
 * binding. Each bindable setter stores the value and then notifies observers with its own property
 * id so bound views redraw. Setting errorText also calls the subclass's refreshState with true.
 */
package app.payment.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.melrinia.cashdesk.android.activity.R
import java.math.BigDecimal

abstract class AmountDisplayModel(
    context: Context
) : BaseObservable() {
    /**
     * Not bindable and has no custom setter, so changing it alone refreshes no view.
     */
    var amount: BigDecimal = BigDecimal.ZERO

    // notifyPropertyChanged получает идентификаторы свойств из BR
    @Bindable
    var amountText = "0,00 ₽"
        set(value) {
            field = value
            notifyPropertyChanged(584)
        }

    @Bindable
    var totalText = "0,00 ₽"
        set(value) {
            field = value
            notifyPropertyChanged(103)
        }

    @Bindable
    var textColor = ContextCompat
        .getColor(context, R.color.alfaAppBar)
        set(value) {
            field = value
            notifyPropertyChanged(104)
        }

    @Bindable
    var errorText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(95)
            refreshState(true)
        }

    @Bindable
    var highlighted = false
        set(value) {
            field = value
            notifyPropertyChanged(
                342
            )
        }

    abstract fun refreshState(validate: Boolean)
}
