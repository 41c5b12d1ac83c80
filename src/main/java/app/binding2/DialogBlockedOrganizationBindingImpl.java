/*
 * Builds the blocked-organization dialog binding from its inflated layout. mapBindings fills five
 * slots: the root at 0 and the four ids below at 1 to 4, of which slots 2 and 3 become iconView
 * and captionView. No variable is bound to any view, so a rebind only clears the dirty bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog3.DialogFragmentHost;
import com.melrinia.cashdesk.android.activity.R;

public final class DialogBlockedOrganizationBindingImpl extends DialogBlockedOrganizationBinding {
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * invalidateAll in the constructor sets this to 2; it stays non-zero, and hasPendingBindings
     * stays true, until executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.text_title, 1);
        viewIndexes.put(R.id.image_close, 2);
        viewIndexes.put(R.id.text_message, 3);
        viewIndexes.put(R.id.text_company_info, 4);
    }

    public DialogBlockedOrganizationBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, viewIndexes));
    }

    private DialogBlockedOrganizationBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[3], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 617 is accepted, and its value must be a DialogFragmentHost or the cast throws;
        // other ids return false, so the caller knows this layout lacks that variable.
        if (617 != variableId) {
            return false;
        }
        DialogFragmentHost host = (DialogFragmentHost) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
