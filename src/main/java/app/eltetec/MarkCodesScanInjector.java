package app.eltetec;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.scan.EditElteTecScanFragment;

/**
 * Implemented by the component that the scan base fragment casts to before injecting.
 */
public interface MarkCodesScanInjector {
    void injectFragment(EditElteTecScanFragment fragment);
}
