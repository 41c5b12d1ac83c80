/*
 * Binding for a layout with a progress indicator and a message view, neither of which receives a
 * bound value. Construction maps the three views, clears the root's tag and marks the binding
 * dirty, and the first executeBindings only zeroes the flags. Variable 617 is accepted but
 * discarded and no observable is registered, so only invalidateAll makes the binding dirty again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.loyalty.LoyaltyUpdateViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogLoyaltyUpdateBindingImpl extends DialogLoyaltyUpdateBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.circularProgressIndicator, 1);
        VIEW_IDS.put(R.id.textViewMessage, 2);
    }

    /**
     * Java applies this initializer right after super returns, before the constructor calls
     * invalidateAll, which replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public DialogLoyaltyUpdateBindingImpl(
            @NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Zero observed-field slots; the views are mapped after super returns because none are
        // passed up to the base.
        super(bindingComponent, view, 0);
        // Three slots: 0 is the root layout, 1 the progress indicator, and 2 the message view.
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
            // There are no expressions to evaluate, so a pass only clears the pending state that
            // hasPendingBindings reports.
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
        if (617 == variableId) {
            // the state is accepted, but no view is bound to it
            final LoyaltyUpdateViewModel state = (LoyaltyUpdateViewModel) variable;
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
