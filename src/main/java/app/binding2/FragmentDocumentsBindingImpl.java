/*
 * Shows or hides the documents screen's progress bar from a DocumentsViewModel's loading flag.
 * setLoadingState and changes of the observed flag set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears the bits, re-registers the flag and sets the bar's visibility.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;
import app.documents.DocumentsViewModel;
import com.melrinia.cashdesk.android.activity.R;

public final class FragmentDocumentsBindingImpl extends FragmentDocumentsBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    // bit 0: loading flag changed, bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags;

    static {
        // mapBindings fills three slots: the id-bearing linear_root goes to slot 2, while the root
        // ConstraintLayout and progress bar arrive at 0 and 1 as cast in the constructor.
        viewIdIndexes.put(R.id.linear_root, 2);
    }

    public FragmentDocumentsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndexes));
    }

    private FragmentDocumentsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayout) bindings[2], (ProgressBar) bindings[1]);
        // Starting at -1 marks all bits dirty; the invalidateAll right after narrows this to 4,
        // the full-rebind bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean updated = true;
        // 617 is the only variable id handled; any other id returns false.
        if (617 == variableId) {
            setLoadingState((DocumentsViewModel) variable);
        } else {
            updated = false;
        }
        return updated;
    }

    @Override
    public final void setLoadingState(@Nullable DocumentsViewModel LoadingState) {
        this.loadingState = LoadingState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot; other slots report no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState$loading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is a change of the whole ObservableBoolean; it sets bit 0 and reports the change
     * as handled.
     */
    private boolean onChangeLoadingState$loading(ObservableBoolean LoadingStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock keeps changes that arrive during binding
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int LoadingStateInt0AndroidViewViewVISIBLEViewGONE = 0;
        BaseViewModel loadingState = this.loadingState;
        ObservableBoolean LoadingStateLoading = null;

        // Mask 7 covers all three bits, so any change recomputes and reapplies the visibility.
        if ((dirtyFlags & 7) != 0) {

            if (loadingState != null) {
                LoadingStateLoading = loadingState.getLoading();
            }
            // Registering slot 0 again follows the current view model's flag; a null flag leaves
            // nothing observed.
            updateRegistration(0, LoadingStateLoading);

            boolean loadingStateLoadingBoolean0 = false;
            if (LoadingStateLoading != null) {
                loadingStateLoadingBoolean0 = LoadingStateLoading.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (loadingStateLoadingBoolean0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // True gives VISIBLE; false, a null flag or a null view model gives GONE.
            if (loadingStateLoadingBoolean0) {
                LoadingStateInt0AndroidViewViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                LoadingStateInt0AndroidViewViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(LoadingStateInt0AndroidViewViewVISIBLEViewGONE);
        }
    }
}
