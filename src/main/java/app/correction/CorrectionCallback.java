package app.correction;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.correction.CorrectionFragment;

/**
 * Callback to inject dependencies into the fragment.
 */
public interface CorrectionCallback {
    /**
     * Injection method.
     * @param fragment fragment for dependencies injection.
     */
    public void inject(CorrectionFragment fragment);
}
