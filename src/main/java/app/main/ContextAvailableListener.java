/*
 * Injects the activity once its context becomes available, by casting the generated component to
 * ActivityInjector and passing the activity in as MainActivity, so the activity must be a
 * MainActivity.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melrinia.cashdesk.android.activity.main.MainActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
	public final HiltBaseActivity activity;

	public ContextAvailableListener(HiltBaseActivity activity) {
		this.activity = activity;
	}

	@Override public final void onContextAvailable(Context context) {
		if (!activity.injected) {
			// The flag is set first, so later context callbacks skip injection.
			activity.injected = true;
			((ActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
		}
	}
};
