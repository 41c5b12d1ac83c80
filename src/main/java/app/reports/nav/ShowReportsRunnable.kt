/*
 * Wraps a startReconciliation call on the given view model and activity so it can be run as a
 * Runnable. Mode 0 and every other mode pass the same arguments.
 */
package app.reports.nav

import android.app.Activity
import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel

class ShowReportsRunnable(
    val reportsViewModel: ReportsViewModel,
    val activity: Activity,
    val mode: Int
    ) : Runnable{

    override fun run()
    {
        when (mode) {

            0 -> {
                reportsViewModel.startReconciliation(activity, true);
            }
            else -> {
                reportsViewModel.startReconciliation(activity, true);
            }
        }
    }
}
