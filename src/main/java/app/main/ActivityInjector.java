/*
 * The activity's generated component is cast to this injection entry point.
 */
package app.main;

import com.melrinia.cashdesk.android.activity.main.MainActivity;

public interface ActivityInjector {
	void inject(MainActivity activity);
}
