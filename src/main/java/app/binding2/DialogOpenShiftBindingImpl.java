/*
 * Binds the open-shift dialog to an OpenShiftViewModel, wiring only click handlers because no
 * observable field is tracked. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then clears the bits and, when either is set, points two reusable listeners at
 * the current view model and attaches them. A click on the close button posts an event to
 * resultLiveData, and a click on the message text posts one to messageLiveData.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melrinia.cashdesk.android.activity.R;

import app.base.Event;
import app.ui.openshift.OpenShiftViewModel;

public final class DialogOpenShiftBindingImpl extends DialogOpenShiftBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 collects the textView3 view, which is not passed to the base class.
        sViewsWithIds.put(R.id.textView3, 3);
    }

    public DialogOpenShiftBindingImpl.FirstClickListener mCallbackFirstListener;
    public DialogOpenShiftBindingImpl.SecondClickListener mCallbackSecondListener;
    /**
     * Starts with all bits set. invalidateAll replaces it with 0x2 and setViewModel adds 0x1; both
     * bits fall in the 0x3 mask, so either one rebinds the listeners.
     */
    public long dirtyFlags = -1L;

    public DialogOpenShiftBindingImpl(@NonNull View rootView,
                              @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects four views: slot 0 is the root ConstraintLayout, 1 the message
        // text, 2 the close button and 3 the textView3 view.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private DialogOpenShiftBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(rootView, ((Button) bindings[2]), ((TextView) bindings[1]), bindingComponent);

        final TextView description = ((TextView) bindings[3]);

        this.closeButton.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because the base passes zero observable slots and so no field change can
        // arrive that needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so bits set during this pass start
        // another one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OpenShiftViewModel viewModel = this.viewModel;
        FirstClickListener closeClickListener = null;

        SecondClickListener textClickListener = null;


        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves both listeners null, so the calls below remove the click
            // handlers.
            if (viewModel != null) {
                // Each listener is created on first need and then reused; only its value is
                // repointed at the current view model.
                closeClickListener = (this.mCallbackFirstListener == null) ? (this.mCallbackFirstListener = new DialogOpenShiftBindingImpl.FirstClickListener()) : this.mCallbackFirstListener;

                closeClickListener.value = viewModel;

                textClickListener = (this.mCallbackSecondListener == null) ? (this.mCallbackSecondListener = new DialogOpenShiftBindingImpl.SecondClickListener()) : this.mCallbackSecondListener;


                textClickListener.value = viewModel;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The close button gets SecondClickListener, which posts to resultLiveData; the
            // message text gets FirstClickListener, which posts to messageLiveData.
            this.closeButton.setOnClickListener(textClickListener);
            this.messageText.setOnClickListener(closeClickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (617 == variableId) {
            setViewModel((app.ui.openshift.OpenShiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable OpenShiftViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }
    public static final class FirstClickListener implements android.view.View.OnClickListener {
        public OpenShiftViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            // value is assigned before the listener is attached, so it is non-null on click. Each
            // event wraps a new Object, so no two posted events share a payload.
            this.value.messageLiveData.postValue(new Event<>(new Object()));
        }
    }
    public static final class SecondClickListener implements android.view.View.OnClickListener {
        public OpenShiftViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            this.value.resultLiveData.postValue( new Event<>(new Object()) );
        }
    }
}
