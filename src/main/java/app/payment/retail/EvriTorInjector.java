package app.payment.retail;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail.EvriTorFragment;

/**
 * The generated component is cast to this type to inject the screen.
 */
public interface EvriTorInjector {

    void injectEvriTorFragment(EvriTorFragment fragment);
}
