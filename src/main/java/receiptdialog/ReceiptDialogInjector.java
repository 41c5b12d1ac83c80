package receiptdialog;

import com.melrinia.cashdesk.android.dialog.alroDor.AlroDorDialog;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface ReceiptDialogInjector {

    void injectAlroDorDialog(AlroDorDialog dialog);
}
