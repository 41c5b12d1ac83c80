/*
 * Binds a card layout holding a progress bar that has no data pushed into it; executeBindings only
 * clears the pending bits. Construction maps the views, records the binding on the root and
 * requests a first rebind through invalidateAll. The observed slot and the accepted variable id
 * only mark bits or return true.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

public final class ItemLayoutProgressOnlineOrderBindingImpl extends ItemLayoutProgressOnlineOrderBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Places the progress bar view in slot 1 of the two-slot array that mapBindings fills;
        // slot 0 is the root CardView.
        VIEW_IDS.put(R.id.progress_bar, 1);
    }

    public long dirtyFlags = -1;

    public ItemLayoutProgressOnlineOrderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ItemLayoutProgressOnlineOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed local field slot, which onFieldChange handles as slot 0.
        super(bindingComponent, root, 1);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
        switch (localFieldId) {
            case 0: {
                return onListItem(fieldId);
            }
        }
        return false;
    }

    private boolean onListItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 266 is reported as handled without the value being stored; every other id returns
        // false.
        if (266 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }
}
