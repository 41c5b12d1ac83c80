/*
 * Binds a ResultViewModel to the delete-boxes dialog: tapping the title text posts to
 * getErrorLiveData and tapping the action button posts to getResultLiveData. setViewModel ORs bit
 * 1 into dirtyFlags and invalidateAll sets the value to 2, each followed by a rebind request.
 * executeBindings reads and clears the flags under the lock and reinstalls both listeners whenever
 * bit 1 or 2 was set. The listener objects are created lazily and reused.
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
import app.hilt.deletedialog.ResultViewModel;

public final class DialogConfirmDeleteBoxesBindingImpl extends DialogConfirmDeleteBoxesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the titleTextView view in slot 3 of the four-slot array that mapBindings fills,
        // while the constructor reads slots 0, 1 and 2 as the root, the title and the button.
        sViewsWithIds.put(R.id.titleTextView, 3);
    }

    public DialogConfirmDeleteBoxesBindingImpl.FirstClickListener titleBtnListener;
    public DialogConfirmDeleteBoxesBindingImpl.SecondClickListener secondListener;
    public long dirtyFlags = -1L;

    public DialogConfirmDeleteBoxesBindingImpl(@NonNull View rootView,
                                @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 4, null, sViewsWithIds));
    }

    private DialogConfirmDeleteBoxesBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(rootView, ((Button) bindings[2]), ((TextView) bindings[1]), bindingComponent);

        final TextView titleText = ((TextView) bindings[3]);

        // Tags on the bound views and the root layout are reset to null, and the root goes to
        // setRootTag before the first invalidateAll.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // This local shadows the field of the same name; this.dirtyFlags holds the shared state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ResultViewModel viewModel = this.mViewModel;
        FirstClickListener titleListener = null;

        SecondClickListener secondClickListener = null;


        // With flags of 0 nothing is touched; flags of 1, 2 or 3 with a null view model leave both
        // listeners null, which clears them from the views.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // The assignment inside the conditional stores a new listener in the field on
                // first use, so later passes reuse it.
                titleListener = (this.titleBtnListener == null) ? (this.titleBtnListener = new DialogConfirmDeleteBoxesBindingImpl.FirstClickListener()) : this.titleBtnListener;

                titleListener.value = viewModel;

                secondClickListener = (this.secondListener == null) ? (this.secondListener = new DialogConfirmDeleteBoxesBindingImpl.SecondClickListener()) : this.secondListener;


                secondClickListener.value = viewModel;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setOnClickListener(titleListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 617 matches the id that setViewModel reports via notifyPropertyChanged; any other id
        // returns false.
        if (617 == variableId) {
            setViewModel((app.hilt.deletedialog.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ResultViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending bit 2, so calling setViewModel right after construction
            // leaves 3 for executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }
    public static final class FirstClickListener implements android.view.View.OnClickListener {
        public ResultViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            // Each tap posts a new Event wrapping a fresh Object to the view model's error data.
            this.value.getErrorLiveData().postValue( new Event<>(new Object()) );
        }
    }
    public static final class SecondClickListener implements android.view.View.OnClickListener {
        public ResultViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            this.value.getResultLiveData().postValue( new Event<>(new Object()) );
        }
    }
}
