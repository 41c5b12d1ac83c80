/*
 * Moves the promotions pager one page back or forward on each click and updates that page's
 * progress bar, or leaves the promotions screen.
 */
package app.promotions

import android.view.View
import androidx.navigation.fragment.findNavController
import com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.OrganizationPromotionsFragment

// action 0 shows the previous promotion, 1 the next one, any other value leaves the promotions screen
class PagerNavClickListener(
    private val fragment: OrganizationPromotionsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // When going back, the bar of the page being left is reset to 0 before the move.
                // Nothing is reset on page 0.
                if (fragment.binding.viewPager.currentItem != 0) {
                    fragment.progressBars[fragment.binding.viewPager.currentItem].progress = 0
                }
                fragment.binding.viewPager.currentItem--
            }

            1 -> {
                // The index is increased first, so the bar set to 100 belongs to the newly shown
                // page.
                fragment.binding.viewPager.currentItem++
                fragment.progressBars[fragment.binding.viewPager.currentItem].progress = 100
            }

            else -> fragment.findNavController().navigate(
                SelectEvneVexFragmentToMainActivityDirections(fragment.userContext)
            ).also { fragment.requireActivity().finish() }
        }
    }
}
