/*
 * Binds a RemovedItemModel to a row by writing the receipt item's name into titleView and the
 * model's count followed by a period into subtitleView. setVariable and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and, when either low bit is set, pushes fresh text to both views.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.receipts.remove.RemovedItemModel;

public final class ItemLayoutItemForRemoveBindingImpl extends ItemLayoutItemForRemoveBinding {
    /**
     * Bit 1 marks a new model from setVariable and bit 2 a full invalidation; invalidateAll in the
     * constructor replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1;

    public ItemLayoutItemForRemoveBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings resolves three views of this layout: index 0 is the root ConstraintLayout, 1
        // the subtitle and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLayoutItemForRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[2],
              (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RemovedItemModel data = this.mData;
        String dataProductName;
        String dataNumberText;
        // Mask 0x3 covers both bits. With no model both texts become null, so a reused row is
        // cleared. Example: a count of 4 gives the subtitle "4.".
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            dataProductName = data.getReceiptItem().getName();
            dataNumberText = data.getCount() + ".";
        } else {
            dataProductName = null;
            dataNumberText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, dataProductName);
            TextViewBindingAdapter.setText(this.subtitleView, dataNumberText);
        }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (266 == variableId) {
            mData = (RemovedItemModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
