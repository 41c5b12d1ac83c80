/*
 * Serves as an empty binding for a progress layout. It maps the root and two views by id, accepts
 * a PrintLinkViewModel under id 617 without keeping it, and observes nothing. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags, which only records that a rebind is
 * due.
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

import com.melrinia.cashdesk.android.dialog.printLink.PrintLinkViewModel;

public final class DialogPrintLinkBindingImpl extends DialogPrintLinkBinding  {


    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.circularProgressIndicator, 1);
        VIEW_IDS.put(R.id.textViewMessage, 2);
    }

    public DialogPrintLinkBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private DialogPrintLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 leaves no registration slots, matching onFieldChange's constant
        // false.
        super(bindingComponent, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run after the super call and before the constructor body, so this -1 is
     * set before invalidateAll writes 2, despite its place below the constructors.
     */
    public long dirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (617 == variableId) {
            // the item is only type-checked, nothing is bound from it
            PrintLinkViewModel item = (PrintLinkViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
}
