/*
 * Holds one static factory that wraps a receipt type in an
 * ActionPaymentAmountsFragmentToPrintReceiptDialog; the private constructor keeps the class from
 * being instantiated.
 */
package app.payment.amounts;

import androidx.annotation.NonNull;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

public final class PaymentAmountsFragmentDirections {
  private PaymentAmountsFragmentDirections() {
  }

  @NonNull
  public static ActionPaymentAmountsFragmentToPrintReceiptDialog actionPaymentAmountsFragmentToOptionsFragment(@NonNull ReceiptType receiptType) {
    return new ActionPaymentAmountsFragmentToPrintReceiptDialog(receiptType);
  }
}
