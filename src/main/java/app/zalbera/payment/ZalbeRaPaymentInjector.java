/*
 * Injection hook that receives the fragment itself; BaseZalbeRaPaymentFragment calls it once on
 * first attach.
 */
package app.zalbera.payment;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment;

public interface ZalbeRaPaymentInjector {
    void injectInto(ZalbeRaPaymentFragment fragment);
}
