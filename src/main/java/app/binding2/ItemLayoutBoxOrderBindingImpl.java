/*
 * Shows a box order's number in one TextView. setVariable stores the view model and sets bit 0x1,
 * and invalidateAll sets 0x2. executeBindings takes and clears both bits under the lock, then
 * writes getBoxNumber() into the view. No observables are registered, so later changes inside the
 * model show only after it is set again or the binding is invalidated.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.orders.BoxOrderItemModel;

import com.melrinia.cashdesk.android.activity.R;

@SuppressWarnings("unchecked")
public final class ItemLayoutBoxOrderBindingImpl extends ItemLayoutBoxOrderBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView boxNumberView;

    static {
        sViewsWithIds.put(R.id.pointCardView, 2);
    }

    public ItemLayoutBoxOrderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 3 views: the ConstraintLayout at index 0, the box number text at 1
        // and the card at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemLayoutBoxOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observables, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        CardView pointCardView = (CardView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.boxNumberView = (TextView) bindings[1];
        this.boxNumberView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. It is set outright, which discards a pending 0x1,
            // but it still falls inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (266 == variableId) {
            this.viewModel = (BoxOrderItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoxOrderItemModel viewModel = this.viewModel;
        // Either bit refreshes the text. A null view model writes null, so flags 0x2 with no model
        // still clear the view.
        long changedFlags = dirtyFlags & 0x3L;
        // read viewModel.boxNumber
        String viewModelBoxNumber = changedFlags != 0 && viewModel != null ? viewModel.getBoxNumber() : null;
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.boxNumberView, viewModelBoxNumber);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
