/*
 * Injects an AddKkmFragment; generatedComponent's result is cast to this type.
 */
package app.kkm.add;

import com.melrinia.cashdesk.android.activity.main.ui.settings.kkms.add.AddKkmFragment;

public interface AddKkmFragmentInjector {
    void injectFragment(AddKkmFragment fragment);
}
