/*
 * Shows a MigrationViewModel's migration state text in labelText and keeps it current.
 * setViewModel, invalidateAll and the observed state's property callbacks OR bits into dirtyFlags
 * under the instance lock and request a rebind. executeBindings swaps the flags to zero and
 * re-reads viewModel.migrationState.text. Bit 1 marks the state object as a whole, 2 the view
 * model, 4 the text field and 8 a full refresh, and any of them refreshes the label.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;

import com.melrinia.cashdesk.android.dialog.migrationLegacy.MigrationViewModel;
import migration.ScratchBuffer;

public final class DialogMigrateBindingImpl extends DialogMigrateBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Places the view with this id at index 2 of the mapBindings array, next to the root at 0
        // and labelText at 1.
        viewIndexMap.put(R.id.circularProgressIndicator, 2);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1;

    public DialogMigrateBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // Three slots: the root, labelText and the mapped progress indicator.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexMap));
    }

    private DialogMigrateBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 617 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (617 == variableId) {
            setViewModel((MigrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MigrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the view model as replaced; notifyPropertyChanged(617) then tells
            // observers of this binding before the rebind runs.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the migration state registered in executeBindings.
                return onChangeViewModelMigrationState((ScratchBuffer) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMigrationState(ScratchBuffer ViewModelMigrationState, int fieldId) {
        boolean result = true;
        // Field 0 means the whole object changed and sets bit 1. Field 563 sets bit 4. Other
        // fields return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
        }
        else if (fieldId == 563) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change made during the view
            // update sets new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelMigrationStateText = null;
        MigrationViewModel viewModel = this.mViewModel;
        ScratchBuffer viewModelMigrationState = null;

        // 0xf spans all four bits, so even a text-only change (bit 4) re-reads the whole chain
        // from the view model.
        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.migrationState
                    viewModelMigrationState = viewModel.getMigrationState();
                }
                // Called even with a null state, which drops the previous registration, so a
                // replaced state object stops triggering rebinds.
                this.updateRegistration(0, viewModelMigrationState);


                if (viewModelMigrationState != null) {
                    // read viewModel.migrationState.text
                    viewModelMigrationStateText = viewModelMigrationState.text;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Uses the same mask as the read above, so the label is written exactly when the text
            // was re-read; a null view model or state clears it.
            TextViewBindingAdapter.setText(this.labelText, viewModelMigrationStateText);
        }
    }

    @NonNull
    public static DialogMigrateBindingImpl inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.dialog_migrate and returns the binding DataBindingUtil creates for it;
        // with attachToRoot false, the view is not added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_migrate, root, attachToRoot);
    }
}
