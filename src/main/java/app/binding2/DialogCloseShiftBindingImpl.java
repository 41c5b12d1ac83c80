/*
 * Connects a CloseShiftViewModel to the close-shift dialog. messageText shows the dialog state's
 * title, the confirm button either posts a refused close or launches the yes coroutine, and the
 * title text posts a dismiss event. Flag 0x1 means the dialog state object changed, 0x2 that the
 * view model was set, 0x4 that property 571 of the state changed and 0x8 a full invalidation.
 * executeBindings registers the current CloseShiftState in slot 0, so its change notifications
 * return through onFieldChange and set those bits.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import app.base.Event;
import app.close.shift.CloseShiftState;
import app.close.shift.CloseShiftViewModel;
import app.close.shift.CloseShiftYesCoroutineKt;
import app.coroutines.CoroutineLauncher;

public final class DialogCloseShiftBindingImpl extends DialogCloseShiftBinding {

    public DialogCloseShiftBindingImpl.ToggleClickListener toggleListener;
    public DialogCloseShiftBindingImpl.AddClickListener addListener;
    public long dirtyFlags = -1;

    public DialogCloseShiftBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Maps 4 views and passes no extra id map, since every mapped view is used.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, null));
    }

    private DialogCloseShiftBindingImpl(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Mapped views: root ConstraintLayout at 0, title at 1, confirm button at 2, message at 3.
        super(view, (Button) bindings[2], (TextView) bindings[1], (TextView) bindings[3], bindingComponent);
        final ConstraintLayout constraint = (ConstraintLayout) bindings[0];
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        constraint.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) { dirtyFlags = 8; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int propertyId) {
        switch (index) {
            // Slot 0 is the CloseShiftState registered in executeBindings.
            case 0: return onChangeViewModelDialogState((CloseShiftState) object, propertyId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean handled = false;
        // Only variable id 617 is handled; any other id returns false.
        if (617 == variableId) {
            final CloseShiftViewModel toCasted = (CloseShiftViewModel) data;
            handled = true;
            setViewModel(toCasted);
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable final CloseShiftViewModel viewModel_) {
        this.viewModel = viewModel_;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    private boolean onChangeViewModelDialogState(final CloseShiftState dialogState, final int fieldId) {
        // A fieldId of 0 means the whole state object changed (0x1); 571 marks one property (0x4);
        // any other id triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CloseShiftViewModel viewModel = this.viewModel;
        DialogCloseShiftBindingImpl.AddClickListener addClickListener = null;
        // The mask 0xf means any flag at all updates the state registration and the message text.
        final long stateChanged = dirtyFlags & 0xfL;
        java.lang.String viewModelDialogStateTitle;
        DialogCloseShiftBindingImpl.ToggleClickListener toggleClickListener;
        if (stateChanged != 0) {
            final CloseShiftState viewModelDialogState = (viewModel != null) ? viewModel.getDialogState() : null;
            // Slot 0 follows the current dialog state, or null when there is no view model or
            // state.
            updateRegistration(0, viewModelDialogState);
            viewModelDialogStateTitle = (viewModelDialogState != null) ? viewModelDialogState.title : null;
            // The mask 0xa covers a view model change or an invalidation; a state-only change (0x1
            // or 0x4) leaves the listeners as they were.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                toggleClickListener = toggleListener;
                if (toggleClickListener == null) {
                    toggleClickListener = new ToggleClickListener();
                    toggleListener = toggleClickListener;
                }
                toggleClickListener.value = viewModel;
                addClickListener = addListener;
                if (addClickListener == null) {
                    addClickListener = new AddClickListener();
                    addListener = addClickListener;
                }
                addClickListener.value = viewModel;
            } else {
                toggleClickListener = null;
            }
        } else {
            toggleClickListener = null;
            viewModelDialogStateTitle = null;
        }
        // With a null view model, both listener locals are null, so both click handlers are
        // cleared.
        if ((dirtyFlags & 0xaL) !=  0) {
            this.confirmButton.setOnClickListener(addClickListener);
            this.titleText.setOnClickListener(toggleClickListener);
        }
        if (stateChanged !=  0) {
            // The text is set to null when there is no state.
            TextViewBindingAdapter.setText(this.messageText, viewModelDialogStateTitle);
        }
    }

    public static final class AddClickListener implements android.view.View.OnClickListener {
        public CloseShiftViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            final CloseShiftViewModel viewModel = value;
            // When closing is not allowed, Event(false) is posted to closeEvent; otherwise yes
            // runs in the view model's scope, with null for the launcher's two other arguments.
            if (!viewModel.getCloseAllowed()) {
                viewModel.getCloseEvent().postValue(new Event<>(Boolean.FALSE));
            } else {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> CloseShiftYesCoroutineKt.yes(viewModel, continuation), 3);
            }
        }
    }
    public static final class ToggleClickListener implements android.view.View.OnClickListener {
        public CloseShiftViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            // Each click posts a new Event wrapping a fresh Object to dismissEvent.
            value.getDismissEvent().postValue(new Event<>(new Object()));
        }
    }
}
