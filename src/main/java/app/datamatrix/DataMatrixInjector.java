/*
 * Injects a DataMatrixFragment's members; the Hilt component is cast to this.
 */
package app.datamatrix;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixFragment;

public interface DataMatrixInjector {
    void inject(DataMatrixFragment fragment);
}
