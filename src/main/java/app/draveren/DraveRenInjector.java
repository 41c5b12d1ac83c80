/*
 * Declares one method, injectDraveRenFragment, that takes a DraveRenFragment.
 */
package app.draveren;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment;

public interface DraveRenInjector {
    void injectDraveRenFragment(DraveRenFragment item);
}
