/*
 * Binds an EventsViewModel to a delete-confirmation layout by mapping taps to events: the action
 * button posts to getMessageEvent and the title view posts to getResultEvent. setItem and
 * invalidateAll record work in dirtyFlags and request a rebind. executeBindings swaps the flags
 * out under the lock and reinstalls both listeners when bit 1 or 2 was set. The listener objects
 * persist across passes and only have their handler field repointed, so a new item does not
 * allocate new listeners.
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

import app.base.Event;
import orders.calretec.confirm.EventsViewModel;
import com.melrinia.cashdesk.android.activity.R;

public final class DialogConfirmCalretecDeleteBindingImpl extends DialogConfirmCalretecDeleteBinding {
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public FirstClickListener firstListener;
    public SecondClickListener secondListener;
    public long dirtyFlags = -1;

    static {
        // mapBindings puts the titleTextView view into slot 3 of a four-slot array, while the
        // constructor reads slots 0, 1 and 2 as the root, the title and the button.
        viewIndexes.put(R.id.titleTextView, 3);
    }

    public DialogConfirmCalretecDeleteBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, viewIndexes));
    }

    private DialogConfirmCalretecDeleteBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (Button) bindings[2], (TextView) bindings[1], bindingComponent);
        // The view tags are reset to null once the views are held in fields, then the root goes to
        // setRootTag, and invalidateAll replaces the initial -1 flags with 2.
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setItem(@Nullable EventsViewModel item) {
        this.item = item;
        synchronized (this) {
            // OR-ing keeps a pending bit 2 from invalidateAll, giving 3 if both happened before
            // the next pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Zeroing inside the lock means a concurrent setItem is either captured now or leaves
            // bit 1 for the following pass.
            this.dirtyFlags = 0;
        }
        EventsViewModel handler = this.item;
        long changed = dirtyFlags2 & 3;
        FirstClickListener eventsViewModelOnFirstClickAndroidViewViewOnClickListener;
        SecondClickListener eventsViewModelOnSecondClickAndroidViewViewOnClickListener;
        // Example: with item X set, executeBindings sees flags 1, so changed is 1 and both
        // listeners point at X. A later setItem(null) again gives changed 1 but with a null
        // handler, so both views lose their listeners.
        if (changed != 0 && handler != null) {
            eventsViewModelOnFirstClickAndroidViewViewOnClickListener = this.firstListener;
            if (eventsViewModelOnFirstClickAndroidViewViewOnClickListener == null) {
                eventsViewModelOnFirstClickAndroidViewViewOnClickListener = new FirstClickListener();
                this.firstListener = eventsViewModelOnFirstClickAndroidViewViewOnClickListener;
            }
            eventsViewModelOnFirstClickAndroidViewViewOnClickListener.handler = handler;
            eventsViewModelOnSecondClickAndroidViewViewOnClickListener = this.secondListener;
            if (eventsViewModelOnSecondClickAndroidViewViewOnClickListener == null) {
                eventsViewModelOnSecondClickAndroidViewViewOnClickListener = new SecondClickListener();
                this.secondListener = eventsViewModelOnSecondClickAndroidViewViewOnClickListener;
            }
            eventsViewModelOnSecondClickAndroidViewViewOnClickListener.handler = handler;
        } else {
            eventsViewModelOnFirstClickAndroidViewViewOnClickListener = null;
            eventsViewModelOnSecondClickAndroidViewViewOnClickListener = null;
        }
        if (changed != 0) {
            this.actionButton.setOnClickListener(eventsViewModelOnFirstClickAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(eventsViewModelOnSecondClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 617 is also the id that setItem passes to notifyPropertyChanged; other ids return false
        // and are left for the caller.
        if (617 != variableId) {
            return false;
        }
        setItem((EventsViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static final class FirstClickListener implements View.OnClickListener {
        public EventsViewModel handler;

        @Override
        public final void onClick(View arg0) {
            // A listener is installed only when the handler is non-null, and each tap posts a new
            // Event wrapping a fresh Object.
            this.handler.getMessageEvent().postValue(new Event<>(new Object()));
        }
    }

    public static final class SecondClickListener implements View.OnClickListener {
        public EventsViewModel handler;

        @Override
        public final void onClick(View arg0) {
            this.handler.getResultEvent().postValue(new Event<>(new Object()));
        }
    }
}
