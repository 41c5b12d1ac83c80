/*
 * Concrete binding for a ProfileToItem row. Construction maps three views, clears their tags,
 * roots the binding and marks it fully dirty. setVariable stores the item and requests a rebind.
 * executeBindings then reads the item's name and enabled flag and writes the title text and the
 * icon visibility. Bits 0x1 and 0x2 trigger a rebind; the flag mapping at the end of the class
 * lists all four bits.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.ProfileToItem;

@SuppressWarnings("unchecked")
public final class ItemLayoutToBindingImpl extends ItemLayoutToBinding {
    /**
     * All bits set until init's invalidateAll narrows the mask to 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemLayoutToBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 is the number of views mapBindings collects: the root layout, the title and the
        // icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemLayoutToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first and the binding component last, matching ItemLayoutToBinding's
        // constructor. The icon is slot 2 and the title is slot 1.
        super(root
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The view tags were only needed by mapBindings to locate the views; clearing them leaves
        // the tags free for other use.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from that view
        // later.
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
            // Replaces any pending bits with the invalidate bit alone; executeBindings treats it
            // the same as a new variable.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields registered, no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Any id other than 266 returns false without touching the item or the flags.
        if (266 == variableId) {
            this.viewModel = (ProfileToItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            // Rebinding is scheduled, not run here; executeBindings picks up bit 0x1 later.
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
            // Snapshot and clear under the lock, so a setVariable that runs during this pass is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileToItem viewModel = this.viewModel;
        // 0 is View.VISIBLE, the value used unless the item is missing or disabled.
        int iconViewVisibility = 0;
        String viewModelName = null;
        long changedFlags = dirtyFlags & 0x3L;

        if (changedFlags != 0) {
            boolean viewModelEnabled;
            if (viewModel != null) {
                // read viewModel.enabled
                viewModelEnabled = viewModel.enabled;
                // read viewModel.name
                viewModelName = viewModel.name;
            } else {
                // A null item counts as disabled, so the icon is hidden and the title is set to
                // null.
                viewModelEnabled = false;
            }
            if (changedFlags != 0) {
                if (viewModelEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.enabled ? View.VISIBLE : View.GONE
            if (!viewModelEnabled) {
                iconViewVisibility = View.GONE;
            }
        }
        // Example: an item with enabled true and name "A", after setVariable, gives dirty 0x1, so
        // the title shows "A" and the icon is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelName);
            this.iconView.setVisibility(iconViewVisibility);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.enabled ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.enabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
