/*
 * Binds the route-sheet scan layout so that the progress bar's visibility follows the view model's
 * loading ObservableBoolean. The public constructor maps five view slots, and the private
 * constructor hands slots 1 to 4 to the base class, clears the tags and calls invalidateAll.
 * setVariable with id 617 and setViewModel set dirty bit 0x2, a change reported by the registered
 * loading observable sets 0x1, and invalidateAll sets 0x4. executeBindings takes and clears the
 * flags under the lock, re-registers the current loading observable in slot 0, and writes VISIBLE
 * or GONE to the bar when any of the three bits was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import app.base.BaseViewModel;
import app.lorreren.scan.ScanLorreRenViewModel;

public final class FragmentScanRouteSheetBindingImpl extends FragmentScanRouteSheetBinding {

    public static final @Nullable SparseIntArray viewIds;

    // Dirty bits: 0x1 loading flag, 0x2 view model, 0x4 full rebind.
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Indexes 2 to 4 match the casts in the private constructor. Slot 1, the ProgressBar, and
        // slot 0, the root, have no entry in this table.
        viewIds.put(R.id.scanPreviewView, 2);
        viewIds.put(R.id.doneButton, 3);
        viewIds.put(R.id.flashlightButton, 4);
    }

    public FragmentScanRouteSheetBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(
            component,
            view,
            ViewDataBinding.mapBindings(component, view, 5, null, viewIds)
        );
    }

    private FragmentScanRouteSheetBindingImpl(@Nullable DataBindingComponent component, @NonNull View view,
                                          @NonNull Object[] objects) {
        super(
            component,
            view,
            (com.getbase.floatingactionbutton.FloatingActionButton) objects[3],
            (com.getbase.floatingactionbutton.FloatingActionButton) objects[4],
            (ProgressBar) objects[1],
            (PreviewView) objects[2]
        );

        // Marks every bit as dirty until invalidateAll, called at the end of the constructor,
        // replaces the flags with 4.
        dirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag(null);
        progressBar.setTag(null);
        setRootTag(view);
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
            // This assigns rather than ORs. Bit 0x4 on its own is enough for executeBindings to
            // refresh everything, because it is part of the 0x7 mask.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loading observable that executeBindings registers.
                return onBaseViewModelLoading((ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    private boolean onBaseViewModelLoading(ObservableBoolean observable, int fieldId) {
        // Only change id 0 is treated as a change of the flag's value; any other id is ignored and
        // returns false.
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;

        if (617 == variable) {
            setViewModel((ScanLorreRenViewModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ScanLorreRenViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2;
        }

        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flag;
        int loadingVisibility = 0;
        boolean loading = false;

        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }

        BaseViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoading = null;

        // Mask 0x7 combines loading (0x1), view model (0x2) and full rebind (0x4), so any one of
        // them recomputes the visibility. For example, the flags are 0x2 after setViewModel, which
        // passes this test.
        if ((flag & 0x7) != 0) {
            if (viewModel != null) {
                // The model is read through its BaseViewModel type, so the loading flag comes from
                // the base view model.
                viewModelLoading = viewModel.getLoading();
            }

            // Registering in slot 0 on every pass, even a null observable, replaces the previous
            // registration, so a newly set model's flag is watched instead of the old model's
            // flag.
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                loading = viewModelLoading.get();
            }

            if ((flag & 0x7) != 0) {
                if (loading) {
                    flag |= 16;
                } else {
                    flag |= 8;
                }
            }

            // A null model or a null observable leaves loading false, so the bar becomes GONE.
            if (loading) {
                loadingVisibility = View.VISIBLE;
            } else {
                loadingVisibility = View.GONE;
            }

        }

        if ((flag & 0x7) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
    }
}
