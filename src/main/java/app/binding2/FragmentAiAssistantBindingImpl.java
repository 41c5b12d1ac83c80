/*
 * Concrete AI-assistant binding with no variables or observed data. The constructor maps four
 * views (the root plus the three id-listed children in sViewsWithIds) and hands the children to
 * the base class. The dirty flag only records whether the pending bind has run, and
 * executeBindings changes no views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

public final class FragmentAiAssistantBindingImpl extends FragmentAiAssistantBinding {
    /**
     * Maps each child view id to its index in the mapBindings array; index 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only value 1 is ever set, by invalidateAll; executeBindings resets it to 0.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray tempSparderiveBindImpl = new SparseIntArray();
        sViewsWithIds = tempSparderiveBindImpl;
        tempSparderiveBindImpl.put(R.id.statusText, 1);
        tempSparderiveBindImpl.put(R.id.enableButton, 2);
        tempSparderiveBindImpl.put(R.id.disableButton, 3);
    }

    public FragmentAiAssistantBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 4 covers the root plus the three ids above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentAiAssistantBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Indices 3, 2 and 1 go to positiveButton, negativeButton and messageText, in the base
        // constructor's parameter order.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[2], (TextView) bindings[1]);
        // -1 is replaced by 1 at once through invalidateAll below.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id and stores nothing, since this layout declares no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }
}
