/*
 * The scan route sheet base casts its component to this type to inject the fragment.
 */
package app.lorreren.scan;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan.ScanLorreRenFragment;

public interface ScanRouteSheetInjector {
   void injectScanRouteSheet(ScanLorreRenFragment fragment);
}
