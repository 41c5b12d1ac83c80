/*
 * Injection hook that receives the concrete ObvimexFragment to populate.
 */
package app.obvimex;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexFragment;

public interface ObvimexFragmentInjector {
	void inject(ObvimexFragment fragment);
}
