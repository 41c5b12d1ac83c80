/*
 * Feeds a two-page pager on the statistics screen: position 0 gets a documents fragment and every
 * other position gets a products fragment, both built with the same groups list.
 */
package app.statistics

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.reports.sales.ProductsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment
import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment

class GroupsPagerAdapter(fragment: StatisticsFragment, private val groups: List<Group>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) DocumentsFragment(groups) else ProductsFragment(groups)
    }
}
