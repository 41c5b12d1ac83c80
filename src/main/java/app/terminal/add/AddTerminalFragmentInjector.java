/*
 * Lets the generated fragment component inject fields into the add-terminal fragment.
 */
package app.terminal.add;

import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment;

public interface AddTerminalFragmentInjector {
    void injectAddTerminalFragment(AddTerminalFragment fragment);
}
