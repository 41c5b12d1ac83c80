/*
 * Lets the generated component inject fields into the introduction-payment fragment.
 */
package app.payments.intro;

import com.melrinia.cashdesk.android.activity.main.ui.reports.payments.IntroductionPaymentFragment;

public interface IntroductionPaymentInjector {
    void injectIntroductionPaymentFragment(IntroductionPaymentFragment fragment);
}
