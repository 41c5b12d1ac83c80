/*
 * Lets the generated fragment component inject fields into the scan-delete fragment.
 */
package app.mark.scandelete;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.scanDelete.ElteTecScanDeleteFragment;

public interface MarkCodesScanDeleteFragmentInjector {
    void injectMarkCodesScanDeleteFragment(ElteTecScanDeleteFragment fragment);
}
