/*
 * Builds a two-line list row describing a client's loyalty card. The title is the program name.
 * The subtitle depends on the loyalty type and ends with a masked card number. All text is
 * computed once in init, and equality uses all three constructor values.
 */
package textpair

import android.content.Context
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Type
import app.base.ListItem

/**
 * Данные строк с информацией о карте клиента
 */
class LoyaltyCardItemModel(
    private val context: Context,
    private val loyalty: LoyaltyV2,
    val cardContainer: LoyaltyCardContainer,
) : ListItem {
    override val viewType get() = 0

    override val layoutRes: Int = R.layout.item_layout_client_loyalty_card
    val displayModel = TextPair()

    init {
        displayModel.title = "${loyalty.name} - "
        // data binding ids: 578 is title, 606 is subtitle
        displayModel.notifyPropertyChanged(578)

        when (loyalty.type) {
            LoyaltyV2Type.SCORING -> {
                val pointsValue = cardContainer.score?.let { "$it;" } ?: "0 "
                displayModel.subtitle = "${context.getString(R.string.points)} $pointsValue"
                displayModel.notifyPropertyChanged(606)
            }
            LoyaltyV2Type.DISCOUNT, LoyaltyV2Type.COUPON -> {
                // When the program has no discountValue, the subtitle becomes "-" instead.
                loyalty.config.discountValue?.let { discountValue ->
                    val currency = if (loyalty.config.discountType == DiscountType.PERCENT) "%" else "₽"

                    displayModel.subtitle = "${context.getString(R.string.loyalty_discount)} $discountValue $currency"
                    displayModel.notifyPropertyChanged(606)
                } ?: kotlin.run {
                    displayModel.subtitle = "-"
                    displayModel.notifyPropertyChanged(606)
                }
            }
            LoyaltyV2Type.GIFT -> {
                displayModel.subtitle = context.getString(R.string.client_loyalty_gift)
                displayModel.notifyPropertyChanged(606)
            }
        }

        var cardNum = cardContainer.loyaltyCard.cardNumber
        // The type-specific text is read back so that the card number is appended to it. For a
        // gift program this gives "<gift text> (*7890)".
        val subtitle = displayModel.subtitle
        // Numbers longer than four characters keep only their last four after a star, so
        // "1234567890" becomes "*7890". Numbers of four characters or fewer are shown whole.
        if (cardNum.length > 4) cardNum = "*" + cardNum.substring(cardNum.length - 4)
        displayModel.subtitle = "$subtitle ($cardNum)"
        displayModel.notifyPropertyChanged(606)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoyaltyCardItemModel) return false

        // Context takes part in equality, so the same card shown under different Contexts is not
        // equal.
        if (context != other.context) return false
        if (loyalty != other.loyalty) return false
        if (cardContainer != other.cardContainer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + loyalty.hashCode()
        result = 31 * result + cardContainer.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoyaltyCardItemModel(context=$context, loyaltyV2=$loyalty, loyaltyCardContainer=$cardContainer)"
    }
}
