/*
 * Injection entry point the exit dialog's generated component is cast to.
 */
package exitdialog;

import com.melrinia.cashdesk.android.activity.main.ui.exit.ExitDialog;

public interface ExitDialogInjector {
  void injectExitDialog(ExitDialog dialog);
}
