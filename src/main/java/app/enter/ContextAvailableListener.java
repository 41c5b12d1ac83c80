/*
 * Runs the one-time injection of EnterActivity when its BaseEnterActivity owner's context first
 * becomes available, using the owner's injected flag to skip repeat calls.
 */
package app.enter;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melrinia.cashdesk.android.activity.enter.EnterActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BaseEnterActivity owner;

    public ContextAvailableListener(BaseEnterActivity baseEnterActivity) {
        owner = baseEnterActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Later notifications return at once; the flag is set before injecting, so a failing cast
        // is not retried.
        if (owner.injected) {
            return;
        }
        owner.injected = true;
        ((EnterActivityInjector) owner.generatedComponent()).injectEnterActivity((EnterActivity) owner);
    }
}
