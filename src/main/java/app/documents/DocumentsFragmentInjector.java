/*
 * Entry point the fragment component is cast to so it can inject a DocumentsFragment.
 */
package app.documents;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment;

public interface DocumentsFragmentInjector {
  void inject(DocumentsFragment object);
}
