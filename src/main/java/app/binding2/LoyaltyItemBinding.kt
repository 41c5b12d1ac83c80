/*
 * Binds one loyalty row: a title, a subtitle describing the reward, and an icon whose click
 * removes the row's card through the view model. Changes are tracked in a dirty-flag bit set.
 * setVariable and invalidateAll set bits and request a rebind, and executeBindings later takes and
 * clears the flags under a lock, builds the texts from the view model and writes them to the
 * views. The subtitle depends on the loyalty type and discount type, and falls back to score-card
 * points.
 */
package app.binding2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.database.migrations.ProviderHelper as StringFormatter
import app.loyalty2.LoyaltyItemViewModel
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Views come from the array filled by mapBindings, by index: indices 3, 1 and 2 go to the base
 * class as the icon and two text views, and index 0 is the root layout whose tag init clears.
 */
class LoyaltyItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, localFieldObjects: Array<Any?>) : LoyaltyItemBindingBase(
    bindingComponent, view, localFieldObjects[3] as ImageView, localFieldObjects[1] as TextView, localFieldObjects[2] as TextView) {
    /**
     * The value 1 bit marks a new view model and the value 2 bit a full invalidation; the field
     * starts as all ones until init calls invalidateAll, which replaces it with 2.
     */
    @JvmField
    var dirtyFlags = -1L

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null))

    /**
     * Clears the tags mapBindings read, links the root to this binding and schedules the first
     * bind.
     */
    init {
        this.loyaltyIcon.setTag(null)
        (localFieldObjects[0] as ConstraintLayout).setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Created on the first bind that has a view model and reused on later binds; only its
     * viewModel is replaced.
     */
    @JvmField
    var clickListener: LoyaltyClickListener? = null

    override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are swapped out under the same lock setVariable uses, so a change arriving
        // mid-bind sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var name: String? = null
        var clickAdapterLink: LoyaltyClickListener? = null
        var textAdapterItem = null as String?
        var loyalty: LoyaltyV2? = null
        // Mask 3 covers both bits, so either a new view model or invalidateAll rebuilds every
        // text; with a null view model the locals stay null and the views are cleared.
        if ((dirtyFlags and 3L) != 0L) {
            if (viewModel != null) {
                // read viewModel.loyalty
                loyalty = viewModel.loyalty
                // read loyalty.name.toString()
                name = loyalty.name.toString()
                var root: View = this.getRoot()
                var context: Context = root.getContext()
                // read loyalty.type
                if (loyalty.type == LoyaltyV2Type.GIFT) {
                    textAdapterItem = context.getString(R.string.gift)
                } else {
                    // read loyalty.config.discountType
                    var type = loyalty.config.discountType
                    if (type == DiscountType.PERCENT) {
                        // read context.getString(R.string.discount)
                        var localizedResId: String = context.getString(R.string.discount)
                        // read loyalty.config.discountValue
                        var percentValue = loyalty.config.discountValue
                        var formattedValue = ""
                        if (percentValue != null) {
                            // Rounds half up to two places with the separators forced to comma and
                            // space regardless of locale: 12.345 becomes "12,35" and 1234.5
                            // becomes "1 234,50". A null value leaves an empty number after the
                            // label.
                            formattedValue = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply {
                                decimalSeparator = ','
                                groupingSeparator = ' '
                            }).format(percentValue.setScale(2, BigDecimal.ROUND_HALF_UP))
                        }
                        var concatenated: String = StringFormatter.concatFour(localizedResId, " ", formattedValue, "%")
                        textAdapterItem = concatenated
                    } else {
                        // read loyalty.config.discountType
                        var type = loyalty.config.discountType
                        if (type == DiscountType.SUM) {
                            // read context.getString(R.string.discount)
                            var amountResId: String = context.getString(R.string.discount)
                            // read loyalty.config.discountValue
                            var amountValue = loyalty.config.discountValue
                            var amountFormatted = ""
                            if (amountValue != null) {
                                // Same formatting as the percent branch, followed by a fixed
                                // suffix instead of the percent sign.
                                amountFormatted = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply {
                                    decimalSeparator = ','
                                    groupingSeparator = ' '
                                }).format(amountValue.setScale(2, BigDecimal.ROUND_HALF_UP))
                            }
                            var amountString: String = StringFormatter.concatFour(amountResId, " ", amountFormatted, " \u20bd")
                            textAdapterItem = amountString
                        } else {
                            // read viewModel.scoreCardLoyalty
                            var loyaltyCard = viewModel.scoreCardLoyalty
                            if (loyaltyCard != null) {
                                // read loyaltyCard.cardToLoyalty.score
                                var pointsValue: String? = loyaltyCard.cardToLoyalty.score
                                // A missing score shows as 0, giving "<points label> 0; <available
                                // label> 15 " when availableScoresWriteOff is 15.
                                if (pointsValue == null) pointsValue = "0"
                                var pointsText: String = context.getString(R.string.points) + " " + pointsValue + "; " +
                                        context.getString(R.string.points_available) + " " + loyaltyCard.availableScoresWriteOff + " "
                                textAdapterItem = pointsText
                            } else {
                                textAdapterItem = ""
                            }
                        }
                    }
                }
                if (this.clickListener == null) {
                    clickListener = LoyaltyClickListener()
                }
                // Refreshed on every bind so that a reused row's click acts on the current view
                // model.
                clickListener!!.viewModel = viewModel
                clickAdapterLink = clickListener
            }
        }
        if ((dirtyFlags and 3L) != 0L) {
            this.loyaltyIcon.setOnClickListener(clickAdapterLink)
            TextViewBindingAdapter.setText(this.titleText, name)
            TextViewBindingAdapter.setText(this.subtitleText, textAdapterItem)
        }
    }

    /**
     * True while any bit is set, including the one from the initial invalidation.
     */
    override fun hasPendingBindings() = synchronized(this) {
        dirtyFlags != 0L
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending value 1 bit is dropped; the value 2 bit alone
            // still passes the mask in executeBindings.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int) = false
    /**
     * Only variable id 266 is accepted; other ids return false so the caller knows this binding
     * does not hold them.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = if (266 == variableId) {
        viewModel = variable as LoyaltyItemViewModel?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(266)
        super.requestRebind()
        true
    } else {
        false
    }

    class LoyaltyClickListener : View.OnClickListener {
        @JvmField
        var viewModel: LoyaltyItemViewModel? = null

        /**
         * The listener is attached only after its viewModel is set, so the assertion holds for
         * icon clicks; the click passes the view model's card to its delete.
         */
        override fun onClick(view: View) {
            with(viewModel!!) {
                delete(card)
            }
        }
    }
}
