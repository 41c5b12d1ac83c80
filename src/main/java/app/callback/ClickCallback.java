package app.callback;

import android.view.View;

/**
 * A click listener of a binding that tells its listener which bound view (sourceId) was clicked.
 */
public final class ClickCallback implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
