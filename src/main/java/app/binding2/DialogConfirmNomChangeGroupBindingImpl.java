/*
 * Wires the two clickable views of the confirmation dialog to an EventsViewModel. setModel stores
 * the model, sets dirty bit 0 and requests a rebind. executeBindings then snapshots and clears the
 * flags under a lock and, when a relevant bit is set, attaches cached listener objects pointing at
 * the current model. A title click posts to the model's first event stream and an action-button
 * click to its second. With no model, both views get a null listener.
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

import com.melrinia.cashdesk.android.activity.R;

import app.base.Event;
import app.dialog.base.EventsViewModel;

public final class DialogConfirmNomChangeGroupBindingImpl extends DialogConfirmNomChangeGroupBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // R.id.titleTextView takes slot 3 of the array mapBindings returns; the constructor reads
        // it but binds nothing to it.
        viewIdMap.put(R.id.titleTextView, 3);
    }

    public FirstClickListener firstListener;

    public SecondClickListener secondListener;

    /**
     * Bit 0 marks a model change and bit 1 a full rebind. The -1 start sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public DialogConfirmNomChangeGroupBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // mapBindings fills four slots; the private constructor casts slot 0 to the root
        // ConstraintLayout, slot 1 to the title and slot 2 to the button.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DialogConfirmNomChangeGroupBindingImpl(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(root, (Button) bindings[2], (TextView) bindings[1], bindingComponent);
        final TextView titleTextView = (TextView) bindings[3];
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass so the click handlers are set, or cleared, even before a model
        // is supplied.
        this.invalidateAll();
    }

    @Override
    public final void setModel(@Nullable EventsViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so flags of 2 after construction become 3.
            this.dirtyFlags |= 0x1L;
        }
        // 617 is the binding variable id of the model
        this.notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear share one lock, so a setModel arriving after the snapshot leaves
            // its bit for the next pass instead of losing it.
            this.dirtyFlags = 0L;
        }
        final EventsViewModel model = this.mModel;
        // Mask 0x3 covers both bits; flags 3 (construction plus setModel) or 2 (invalidateAll
        // alone) are both nonzero and cause rewiring.
        final long actualFlags = dirtyFlags & 0x3L;
        FirstClickListener firstClickListener;
        SecondClickListener secondClickListener;
        if (actualFlags != 0L && model != null) {
            // Listeners are created once and reused; each later pass only repoints their viewModel
            // field.
            firstClickListener = this.firstListener;
            if (firstClickListener == null) {
                firstClickListener = new FirstClickListener();
                this.firstListener = firstClickListener;
            }
            firstClickListener.viewModel = model;
            secondClickListener = this.secondListener;
            if (secondClickListener == null) {
                secondClickListener = new SecondClickListener();
                this.secondListener = secondClickListener;
            }
            secondClickListener.viewModel = model;
        }
        else {
            // A null model leaves both locals null, so the views below lose any earlier click
            // handler.
            firstClickListener = null;
            secondClickListener = null;
        }
        if (actualFlags != 0L) {
            // The title text routes to the first event stream, while the button below routes to
            // the second.
            this.titleView.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, @Nullable final Object o, final int n2) {
        // Returns false because no observable fields are registered, so only setModel and
        // invalidateAll trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Only id 617 is accepted; any other id returns false without touching the flags, and a
        // non-null value of another type makes the cast throw.
        if (617 == n) {
            setModel((EventsViewModel) o);
            return true;
        } else {
            return false;
        }
    }

    public static final class FirstClickListener implements View.OnClickListener
    {
        public EventsViewModel viewModel;

        @Override
        public final void onClick(final View v) {
            // Each click wraps a fresh Object in a new Event. viewModel is assigned by
            // executeBindings before this listener is attached.
            viewModel.getFirstEvents().postValue(new Event<>(new Object()));
        }
    }

    public static final class SecondClickListener implements View.OnClickListener
    {
        public EventsViewModel viewModel;

        @Override
        public final void onClick(final View v) {
            // Same as the first listener but posts to the second event stream; LiveData.postValue
            // can be called from any thread.
            viewModel.getSecondEvents().postValue(new Event<>(new Object()));
        }
    }
}
