package app.nomenclature.scan;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.scan.CalretecScanFragment;

/**
 * Implemented by the generated component; the scan fragment casts generatedComponent() to this
 * type.
 */
public interface CalretecScanInjector {
  // Injects dependencies into the calretec scan fragment
  void injectCalretecScanFragment(CalretecScanFragment calretecScanFragment);

}
