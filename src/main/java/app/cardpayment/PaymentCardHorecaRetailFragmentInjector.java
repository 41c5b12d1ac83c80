/*
 * Hilt injection entry point that fills a PaymentCardHorecaRetailFragment's dependencies.
 */
package app.cardpayment;

import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.PaymentCardHorecaRetailFragment;

public interface PaymentCardHorecaRetailFragmentInjector {
    void inject(PaymentCardHorecaRetailFragment fragment);
}
