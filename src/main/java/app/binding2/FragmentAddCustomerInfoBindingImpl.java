/*
 * Binds the add-customer-info layout, which holds a tab layout and a ViewPager2 and has no binding
 * expressions. The constructor maps three views, passes the pager and tabs to the base class, and
 * queues one rebind. executeBindings only clears the dirty flags, so nothing is pushed into the
 * views. setVariable reports id 617 as handled without storing anything, and onFieldChange never
 * asks for a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAddCustomerInfoBindingImpl extends FragmentAddCustomerInfoBinding {

    /**
     * The tab layout lands in slot 1 and the pager in slot 2; slot 0 is the root ConstraintLayout,
     * hence the 3 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.tab_layout, 1);
        viewIndexMap.put(R.id.pager, 2);
    }

    public long dirtyFlags = -1;

    public FragmentAddCustomerInfoBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexMap));
    }

    private FragmentAddCustomerInfoBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, null, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this binding sets; hasPendingBindings reports true until
            // executeBindings sets the flags back to zero.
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
        if (617 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the same lock that invalidateAll and hasPendingBindings
            // use, so a later invalidateAll still registers as pending.
            this.dirtyFlags = 0;
        }
    }
}
