/*
 * Injection contract that the box-scan base casts its component to.
 */
package app.box.scan;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.scan.BoxScanFragment;

public interface BoxScanInjector {
   void inject(BoxScanFragment fragment);
}
