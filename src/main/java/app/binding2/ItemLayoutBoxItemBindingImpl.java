/*
 * Shows an item's state text in one TextView and follows changes to that state object. setVariable
 * stores the item (bit 0x2), and onFieldChange sets 0x1 or 0x4 when the registered ObservableText
 * reports a change. invalidateAll sets 0x8, and executeBindings treats all four bits the same way.
 * Each pass re-reads item.state and re-registers it in slot 0, so replacing the state object moves
 * the observer to the new one.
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

import app.binding.JaldaTorItemViewModel;
import app.binding.ObservableText;

public final class ItemLayoutBoxItemBindingImpl extends ItemLayoutBoxItemBinding {

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 8 before any pass.
     */
    public long mDirtyFlags = -1L;


    public ItemLayoutBoxItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings finds 2 views, the ConstraintLayout and the title, with no includes or id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLayoutBoxItemBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0,(TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies inside 0xf, so a full invalidation refreshes the text like any other bit.
            mDirtyFlags = 8L;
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
        boolean variableSet = true;
        // 266 is the item variable; any other id returns false.
        if (266 == variableId) {
            this.item = (JaldaTorItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        ObservableText ItemState = (ObservableText) object;
        // Field id 0 means the whole state changed, and 62 is another notified property; both lead
        // to the same setText. Other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 62) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        JaldaTorItemViewModel Item = item;
        // item.state.text
        String ItemStateText = null;
        long changedFlags = dirtyFlags & 0xfL;

        if (changedFlags != 0) {
            // item.state
            ObservableText ItemState;
            if (Item != null) {
                ItemState = Item.getState();
            } else {
                ItemState = null;
            }
            // Registering null when the item or its state is missing drops the old observer. The
            // text then stays null, and the view is cleared.
            updateRegistration(0, ItemState);
            if (ItemState != null) {
                ItemStateText = ItemState.text;
            }
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, ItemStateText);
        }
    }
}
