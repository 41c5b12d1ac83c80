/*
 * Used as a function that receives a card code, appends it to the applied cards and navigates to
 * the loyalty update screen with the order id and the card array.
 */
package app.loyalty2

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty

class CardSelectionCallback(
        private val loyalty: AppliedLoyalty,
        private val recyclerView: RecyclerView,
        private val viewModel: LoyaltyOnlineOrderViewModel,
) : (String) -> Unit {
    override fun invoke(code: String) {
        // Builds a new list, so loyalty.cards is untouched; a code already present is appended
        // again.
        val cards = loyalty.cards!! + code

        recyclerView.findNavController().navigate(
                LoyaltyOnlineToUpdateLoyaltyDirections(
                        viewModel.container.onlineOrder.id,
                        cards.toTypedArray()
                )
        )
    }
}
