/*
 * Declares the method that injects dependencies into an EvdaVikFragment.
 */
package app.check.viewmodel;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.EvdaVikFragment;

public interface EvdaVikFragmentComponent {
    void inject(EvdaVikFragment fragment);
}
