/*
 * Concrete binding for a dialog layout whose constructor maps the root and two views with ids into
 * a three-slot array, clears the root's tag and schedules a first rebind. It holds no state beyond
 * one dirty-flag word. invalidateAll sets that word, hasPendingBindings reads it, and
 * executeBindings only clears it, so no view is written by this binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

public final class DialogPrintPriceBindingImpl extends DialogPrintPriceBinding {

    /**
     * Views with ids fill slots 1 and 2; slot 0 is the root, hence the count of 3 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.circularProgressIndicator, 1);
        viewIndexMap.put(R.id.textViewMessage, 2);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public DialogPrintPriceBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexMap));
    }

    private DialogPrintPriceBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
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
        // Returns true only for variable id 617; the passed value itself is not stored.
        if (617 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
