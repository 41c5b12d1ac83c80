/*
 * Binds an ActionResultViewModel to the accept-boxes dialog by turning taps into events: the label
 * posts to getErrors and the action button posts to getResults. setItem and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, and reattaches both listeners when bit 1 or 2 was set. The two handler objects are created
 * once and reused, with only their viewModel field repointed.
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
import app.printers.state.ActionResultViewModel;

public final class DialogConfirmAcceptBoxesBindingImpl extends DialogConfirmAcceptBoxesBinding {

    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new SparseIntArray();
        // mapBindings gets this table so the titleTextView view lands in slot 3 of the four-slot
        // bindings array, while the constructor reads slots 0, 1 and 2 as the root layout, the
        // label and the button.
        sparseViewIds.put(R.id.titleTextView, 3);
    }

    public FirstClickHandler firstClickHandler;
    public SecondClickHandler secondClickHandler;
    /**
     * The constructor's invalidateAll replaces this -1 with 2, so the first pass binds even when
     * no item was set.
     */
    public long dirtyFlags = -1L;

    public DialogConfirmAcceptBoxesBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, sparseViewIds));
    }

    // The views are mapped once and shared by the super call and the tag resets.
    private DialogConfirmAcceptBoxesBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view,
                (Button) bindings[2],
                (TextView) bindings[1],
                bindingComponent);

        // Once the views are held in fields, their tags are reset to null, and the root is then
        // handed to setRootTag.
        this.label.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);

        this.actionButton.setTag(null);

        setRootTag(view);

        invalidateAll();

    }

    @Override
    public final void setItem(@Nullable ActionResultViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 records a new item; with a pending bit 2 from invalidateAll this gives 3, and
            // executeBindings reacts to either bit.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Reading and zeroing under the lock means a setItem on another thread is either seen
            // now or leaves its bit for the next pass.
            this.dirtyFlags = 0L;
        }

        FirstClickHandler handler1 = null;

        SecondClickHandler handler2 = null;

        ActionResultViewModel item = this.mItem;

        // With a null item both handlers stay null, so the views lose their listeners instead of
        // keeping one whose onClick would dereference null.
        if (((flags & 3L) != 0) && (item != null)) {
            handler1 = this.firstClickHandler;
            if (handler1 == null) {
                handler1 = new FirstClickHandler();
                this.firstClickHandler = handler1;
            }
            handler1.viewModel = item;

            handler2 = this.secondClickHandler;
            if (handler2 == null) {
                handler2 = new SecondClickHandler();
                this.secondClickHandler = handler2;
            }
            handler2.viewModel = item;
        }

        if ((flags & 3L) != 0) {
            this.label.setOnClickListener(handler1);
            this.actionButton.setOnClickListener(handler2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 617 is the same id that setItem passes to notifyPropertyChanged; any other id returns
        // false to tell the caller it was not handled.
        if (617 == variableId) {
            setItem((ActionResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public static final class FirstClickHandler implements View.OnClickListener {
        public ActionResultViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.getErrors().postValue(new Event<>(new Object()));
        }
    }

    public static final class SecondClickHandler implements View.OnClickListener {
        public ActionResultViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.getResults().postValue(new Event<>(new Object()));
        }
    }
}
