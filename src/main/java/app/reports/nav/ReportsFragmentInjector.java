package app.reports.nav;

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsFragment;

/**
 * Implemented by the Hilt component cast from BaseReportsBindingFragment.generatedComponent().
 */
public interface ReportsFragmentInjector {
    void injectReportsFragment(ReportsFragment item);
}
