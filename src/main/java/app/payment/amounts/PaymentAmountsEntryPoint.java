/*
 * Exposes inject taking the payment amounts fragment, called once on first attach.
 */
package app.payment.amounts;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts.PaymentAmountsFragment;

public interface PaymentAmountsEntryPoint {
  void inject(PaymentAmountsFragment challenge);
}
