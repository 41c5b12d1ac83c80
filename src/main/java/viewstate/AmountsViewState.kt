package viewstate

import android.content.Context
import android.view.View
import com.melrinia.cashdesk.android.activity.R

/**
 * What the payment amounts screen shows: labels, the receipt total, the tax systems, the amount
 * typed for each payment type, the change, and which payment fields are shown and enabled.
 * Fields that need a permission start hidden; the view model shows them when the user has it.
 */
class AmountsViewState(context: Context) {
    var changeLabel: String? = null
    var payLabel: String? = context.getString(R.string.to_pay)
    var total: String? = null
    var taxSystem: String? = null
    var taxSystems: List<String> = emptyList()
    var additionalText: String? = null

    var cashAmount: String? = null
    var cardAmount: String? = null
    var prepayAmount: String? = null
    var postpayAmount: String? = null
    var otherAmount: String? = null
    var change: String? = null

    var cashEnabled = true
    var cardEnabled = true

    var cashButtonVisibility = View.GONE
    var cardButtonVisibility = View.VISIBLE
    var cashAmountVisibility = View.VISIBLE
    var cardAmountVisibility = View.VISIBLE
    var prepayVisibility = View.GONE
    var postpayVisibility = View.GONE
    var additionalVisibility = View.GONE
    var otherVisibility = View.GONE
    var extraPaymentsVisibility = View.VISIBLE
    var prepayInfoVisibility = View.GONE
    var postpayInfoVisibility = View.GONE
}
