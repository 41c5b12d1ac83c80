/*
 * A single-method contract through which an implementer is handed a ReceiptElreLiaBarcodeFragment.
 */
package app.receipt.elrelia;

import com.melrinia.cashdesk.android.activity.main.ui.scan.receipt_elrelia.ReceiptElreLiaBarcodeFragment;

public interface ReceiptElreLiaCallback {
    void bindFragment(ReceiptElreLiaBarcodeFragment fragment);
}
