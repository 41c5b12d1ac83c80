/*
 * Connects a remove-employee dialog's button and label to a RemoveEmployeeViewModel. setModel or
 * invalidateAll marks dirty bits and requests a rebind; executeBindings then points two cached
 * click listeners at the current model and attaches them. The button starts a RemoveEmployeeYesJob
 * coroutine in the model's scope, while the label posts an event to the model's pending result.
 * Nothing inside the model is observed, so the listeners change only when the model itself is
 * replaced.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import app.base.Event;
import app.coroutines.CoroutineLauncher;
import com.melrinia.cashdesk.android.activity.R;
import employeedialog.RemoveEmployeeViewModel;
import employeedialog.RemoveEmployeeYesJob;

public final class DialogRemoveEmployeeBindingImpl extends DialogRemoveEmployeeBinding {
    public LaunchClickListener launchListener;
    public PostClickListener postListener;

    /**
     * The view with id textView3 goes into slot 3 of the four-slot array that mapBindings fills,
     * next to root (0), label (1) and button (2).
     */
    @Nullable
    public static final SparseIntArray bindingIds;
    /**
     * Overwritten with 2 by invalidateAll at the end of the constructor, so the first
     * executeBindings sees only that bit.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        bindingIds = sparseIntArray;
        sparseIntArray.put(R.id.textView3, 3);
    }

    public static final class LaunchClickListener implements View.OnClickListener {
        public RemoveEmployeeViewModel value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            RemoveEmployeeViewModel removeEmployeeViewModel = this.value;
            // getClass() throws NullPointerException here if the click comes before any model was
            // bound.
            removeEmployeeViewModel.getClass();
            // Runs the yes job in the model's viewModelScope, so the job is cancelled when the
            // model is cleared.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(removeEmployeeViewModel), null, null, new RemoveEmployeeYesJob(removeEmployeeViewModel), 3);
        }
    }

    public static final class PostClickListener implements View.OnClickListener {
        public RemoveEmployeeViewModel value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Each click posts a fresh Event, so observers of the pending result get a new
            // instance every time.
            this.value.getPendingResult().postValue(new Event<>(new Object()));
        }
    }

    public DialogRemoveEmployeeBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, bindingIds));
    }

    private DialogRemoveEmployeeBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(view, (Button) mapBindings[2], (TextView) mapBindings[1], dataBindingComponent);
        this.actionButton.setTag(null);
        this.labelView.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // app.binding2.DialogRemoveEmployeeBinding
    public final void setModel(@Nullable RemoveEmployeeViewModel ViewModel) {
        this.model = ViewModel;
        synchronized (this) {
            // Bit 1 marks the model as changed; executeBindings tests it together with bit 2 from
            // invalidateAll.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        PostClickListener postClickListener;
        LaunchClickListener launchClickListener;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RemoveEmployeeViewModel removeEmployeeViewModel = this.model;
        // Mask 3 covers bit 1 (setModel) and bit 2 (invalidateAll); either one means the listeners
        // must be reapplied.
        long modelDirty = dirty & 3;
        // With no model, both listeners stay null and the views below lose any listener they had.
        // For example, after construction dirty is 2, so a null model clears both.
        if (modelDirty == 0 || removeEmployeeViewModel == null) {
            postClickListener = null;
            launchClickListener = null;
        } else {
            // Listeners are created once and reused, with only their value updated, so a model
            // swap allocates nothing new.
            PostClickListener cachedPostListener = this.postListener;
            if (cachedPostListener == null) {
                cachedPostListener = new PostClickListener();
                this.postListener = cachedPostListener;
            }
            cachedPostListener.value = removeEmployeeViewModel;
            postClickListener = cachedPostListener;
            LaunchClickListener cachedLaunchListener = this.launchListener;
            if (cachedLaunchListener == null) {
                cachedLaunchListener = new LaunchClickListener();
                this.launchListener = cachedLaunchListener;
            }
            cachedLaunchListener.value = removeEmployeeViewModel;
            launchClickListener = cachedLaunchListener;
        }
        if (modelDirty != 0) {
            this.actionButton.setOnClickListener(launchClickListener);
            this.labelView.setOnClickListener(postClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone already makes executeBindings reapply both
            // listeners, so a pending bit 1 adds nothing.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 617 is handled, and it must hold a RemoveEmployeeViewModel or the cast
        // throws.
        if (617 == i) {
            setModel((RemoveEmployeeViewModel) obj);
            return true;
        }
        return false;
    }
}
