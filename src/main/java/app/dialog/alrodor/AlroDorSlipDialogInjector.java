package app.dialog.alrodor;

import com.melrinia.cashdesk.android.dialog.alroDorSlip.AlroDorSlipDialog;

/**
 * Implemented by the generated component to inject a AlroDorSlipDialog.
 */
public interface AlroDorSlipDialogInjector {
    void injectAlroDorSlipDialog(AlroDorSlipDialog alroDorSlipDialog);
}
