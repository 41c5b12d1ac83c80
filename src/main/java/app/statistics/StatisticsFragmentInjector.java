package app.statistics;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.StatisticsFragment;

/**
 * Implemented by the component that HiltStatisticsFragment casts generatedComponent() to.
 */
public interface StatisticsFragmentInjector {
    /**
     * Injects the dependencies of the given fragment.
     * @param fragment the fragment to inject
     */
    void injectStatisticsFragment(StatisticsFragment fragment);
}
