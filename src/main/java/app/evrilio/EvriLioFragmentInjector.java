package app.evrilio;

import com.melrinia.cashdesk.android.activity.main.ui.process.valvotra.scan.EvriLioFragment;

/**
 * Injection entry point that the fragment component is cast to in order to inject a
 * EvriLioFragment.
 */
public interface EvriLioFragmentInjector {
  void inject(EvriLioFragment object);
}
