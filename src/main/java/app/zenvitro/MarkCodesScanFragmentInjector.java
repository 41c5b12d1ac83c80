package app.zenvitro;

import com.melrinia.cashdesk.android.activity.main.ui.scan.mark.ElteTecScanFragment;

/**
 * Implemented by the generated component to inject the given ElteTecScanFragment.
 */
public interface MarkCodesScanFragmentInjector {
    void injectMarkCodesScanFragment(ElteTecScanFragment f);
}
