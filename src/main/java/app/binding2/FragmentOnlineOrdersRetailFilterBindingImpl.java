/*
 * Binds the retail filter view model's filter state to two checkboxes: the first follows the
 * state's active flag and the second its visible flag. setFilter stores the model and marks bit
 * 0x2, and onFieldChange marks 0x1, 0x4 or 0x8 when the observed filter state reports a change.
 * executeBindings takes the bits under the lock, re-reads and re-registers the filter state, and
 * sets only the checkboxes whose masks match. The label is mapped by id but not bound.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onlineorders.filter.OnlineOrdersFilterState;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel;

public final class FragmentOnlineOrdersRetailFilterBindingImpl extends FragmentOnlineOrdersRetailFilterBinding {

    /**
     * Only the label has an id entry, in slot 3; the root and both checkboxes in slots 0 to 2 are
     * found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 3);
    }

    public FragmentOnlineOrdersRetailFilterBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // dirty flags: 0x1 filter state, 0x2 view model, 0x4 active, 0x8 visible, 0x10 everything
    public long mDirtyFlags = -1L;

    private FragmentOnlineOrdersRetailFilterBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckBox) bindings[1],
                (AppCompatCheckBox) bindings[2]);
        TextView label = (TextView) bindings[3];
        firstCheckBox.setTag(null);
        secondCheckBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The 0x10 set just above makes the first pass update both checkboxes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true unless the id differs, so only 617 is claimed, and a value of another type
        // fails the cast.
        boolean variableSet = true;
        // 617 is the binding id of the view model variable
        if (617 == variableId) {
            setFilter((OnlineOrdersRetailFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setFilter(@Nullable final OnlineOrdersRetailFilterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the filter state registered in executeBindings; field id 0 marks the whole
        // state dirty, which reaches both checkboxes.
        if (localFieldId == 0) {
            OnlineOrdersFilterState filterState = (OnlineOrdersFilterState) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            } else if (fieldId == 5) {
                // active changed
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            } else if (fieldId == 180) {
                // visible changed
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean filterStateActive = false;
        boolean filterStateVisible = false;
        com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterViewModel viewModel = this.mViewModel;
        app.onlineorders.filter.OnlineOrdersFilterState filterState = null;

        // 0x1f is every bit, so the filter state is re-read and re-registered on any change; a
        // null view model or null state leaves both flags false.
        if ((dirtyFlags & 0x1fL) != 0) {


            // read viewModel != null ? viewModel.filterState : null
            filterState = (viewModel != null) ? viewModel.getFilterState() : null;
            // Moves observation to the current model's filter state, or drops it when there is
            // none.
            updateRegistration(0, filterState);
            if (filterState != null) {
                // read filterState.active
                filterStateActive = filterState.active;
                // read filterState.visible
                filterStateVisible = filterState.visible;
            }
        }
        // 0x17 is bits 0x1, 0x2, 0x4 and 0x10; for example, a visible-only change (0x8) skips this
        // box and only the second one is set.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, filterStateActive);
        }
        // 0x1b is bits 0x1, 0x2, 0x8 and 0x10, applying the same rule to the visible flag.
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, filterStateVisible);
        }
    }
}
