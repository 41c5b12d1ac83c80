/*
 * Checks that the activity's CalraTec fragment is attached and, if so, posts a
 * CalraTecStateRunnable with the state code and title to that fragment's main handler.
 */
package app.calratec;

import com.elnodex.smartskyposlib.ui.SkyPaymentActivityV2;

/**
 * Posts {@link CalraTecStateRunnable} to the fragment's handler, only if the
 * fragment is still attached.
 */
public final class StateDispatchRunnable implements Runnable {
    public final SkyPaymentActivityV2 activity;
    public final int state;
    public final String title;

    public StateDispatchRunnable(SkyPaymentActivityV2 activity, int state, String title) {
        this.activity = activity;
        this.state = state;
        this.title = title;
    }

    @Override
    public final void run() {
        CalraTecFragment fragment = activity.calraTecFragment;
        // A state for a detached fragment is dropped, so no views change after detach.
        if (fragment.isAdded()) {
            fragment.mainHandler.post(new CalraTecStateRunnable(fragment, state, title));
        }
    }
}
