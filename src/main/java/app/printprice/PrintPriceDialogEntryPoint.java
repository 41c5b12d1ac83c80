/*
 * Injection hook that PrintPriceHiltBase calls with the dialog, once, on its first attach.
 */
package app.printprice;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog;

public interface PrintPriceDialogEntryPoint {
    void injectDialog(PrintPriceDialog dialog);
}
