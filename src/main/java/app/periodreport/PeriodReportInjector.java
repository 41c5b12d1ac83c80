/*
 * Fragment component contract used once, on first attach, to inject the period report fragment.
 */
package app.periodreport;

public interface PeriodReportInjector {
  void injectPeriodReportFragment();
}
