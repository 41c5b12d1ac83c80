/*
 * Turns a view click into a call on a shared Listener, passing a fixed source id so one listener
 * can tell which bound view fired.
 */
package ru.taltavia.mpi.client.lib.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes along the id given at construction together with the clicked view.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public static interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
