/*
 * Injection contract the generated component implements for SelectEvneVexFragment.
 */
package evnevex;

import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexFragment;

public interface TradeObjectInjector {
    void inject(SelectEvneVexFragment selectEvneVexFragment);
}
