/*
 * Holds a progress layout without binding any expression. The variable under id 617 is accepted
 * and dropped, no field is observed, and executeBindings only clears the dirty flags. The flags
 * exist so hasPendingBindings reports a due rebind between invalidateAll and the next
 * executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Same shape as DialogLoyaltyUpdateBindingImpl, but the accepted state is a MessageState; it also binds
 * nothing to its views.
 */
public final class DialogPrintCopyBindingImpl extends DialogPrintCopyBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.circularProgressIndicator, 1);
        VIEW_IDS.put(R.id.textViewMessage, 2);
    }

    /**
     * The -1 is set before the constructor body runs, so invalidateAll's 2 replaces it.
     */
    public long mDirtyFlags = -1L;

    public DialogPrintCopyBindingImpl(
            @NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange can
        // only return false.
        super(bindingComponent, view, 0);
        // mapBindings fills 3 slots: the root layout at 0 and the two views from VIEW_IDS at 1 and
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, null, VIEW_IDS);
        final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[1];
        final TextView textViewMessage = (TextView) bindings[2];
        final ConstraintLayout progressMessage = (ConstraintLayout) bindings[0];
        progressMessage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void refresh() {}

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returning true for 617 tells the caller the variable was taken, although it is not
        // stored.
        if (617 == variableId) {
            // the state is accepted, but no view is bound to it
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
