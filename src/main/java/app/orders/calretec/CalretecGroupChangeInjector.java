/*
 * Component view that injects a CalretecGroupChangeFragment's dependencies.
 */
package app.orders.calretec;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.CalretecGroupChangeFragment;

public interface CalretecGroupChangeInjector {
  void injectFragment(CalretecGroupChangeFragment fragment);

}
