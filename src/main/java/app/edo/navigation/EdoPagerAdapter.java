/*
 * Supplies the four pages of a ViewPager2 host fragment and builds a fresh fragment for each page
 * position the pager requests.
 */
package app.edo.navigation;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.filter.EdoPurchaseOrdersFragment;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.DashBoardFragment;
import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderFragment;
import com.melrinia.cashdesk.android.activity.main.ui.edo.sales.SalesFragment;

import org.jetbrains.annotations.NotNull;

public final class EdoPagerAdapter extends FragmentStateAdapter {
    public EdoPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        int positionTmp = position;
        // The position is shifted up by one before matching, so page 0 hits case 1 (dashboard), 1
        // remainder, 2 sales, and 3 or any other value falls to the default purchase-orders
        // fragment.
        switch (++positionTmp) {
            case 1 -> {
                return new DashBoardFragment();
            }
            case 2 -> {
                return new RemainderFragment();
            }
            case 3 -> {
                return new SalesFragment();
            }
            default -> {
                return new EdoPurchaseOrdersFragment();
            }
        }
    }

    @Override
    public int getItemCount() {
        // This must stay in step with the switch, because the pager requests positions 0 to 3.
        return 4;
    }
}
