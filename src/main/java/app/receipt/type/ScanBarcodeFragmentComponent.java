/*
 * Injection entry point through which the Hilt base fragment fills a ScanBarcodeFragment's
 * dependencies.
 */
package app.receipt.type;

import com.melrinia.cashdesk.android.activity.main.ui.scan.ScanBarcodeFragment;

public interface ScanBarcodeFragmentComponent {
    void injectFragment(ScanBarcodeFragment instance);
}
