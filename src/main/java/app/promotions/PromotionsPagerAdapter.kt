/*
 * Gives ViewPager2 one PromotionPictureFragment per page, pairing the entries of the two lists by
 * index.
 */
package app.promotions

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.promotion.picture.PromotionPictureFragment
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.OrganizationPromotion
import com.melrinia.cashdesk.android.rest.bean.organization_promotions.Promotion

class PromotionsPagerAdapter(
    fragment: Fragment,
    private val organizationPromotions: List<OrganizationPromotion>,
    private val promotions : List<Promotion>
) : FragmentStateAdapter(fragment) {

    /**
     * The page count comes from promotions, so organizationPromotions needs at least as many
     * entries for createFragment to index it.
     */
    override fun getItemCount(): Int = promotions.size

    override fun createFragment(position: Int): Fragment {
       return PromotionPictureFragment.newInstance(organizationPromotions[position], promotions[position])
    }
}
