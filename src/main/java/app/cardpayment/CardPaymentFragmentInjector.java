/*
 * Hilt injection entry point that fills a CardPaymentFragment's dependencies.
 */
package app.cardpayment;

import com.melrinia.cashdesk.android.activity.main.ui.process.terminal.CardPaymentFragment;

public interface CardPaymentFragmentInjector {
    void inject(CardPaymentFragment fragment);
}
