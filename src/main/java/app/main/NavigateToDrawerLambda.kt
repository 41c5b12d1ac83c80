/*
 * Navigates along the receipts-retail-to-add-KKM action from the nav host's controller. The
 * Boolean argument is never read.
 */
package app.main

import androidx.navigation.fragment.NavHostFragment
import app.receipts.retail.ActionReceiptsRetailToAddKkm
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.activity.main.MainActivity

internal class NavigateToDrawerLambda(private val activity: MainActivity) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.navigate(ActionReceiptsRetailToAddKkm())
    }
}
