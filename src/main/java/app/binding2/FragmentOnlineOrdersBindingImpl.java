/*
 * Maps the tab strip and pager of the online-orders layout but binds no data: setting the view
 * model is accepted and ignored, and executeBindings only clears the dirty state. invalidateAll
 * and requestRebind still run, so hasPendingBindings reports true until the first binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.orders.OnlineOrdersViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("unchecked")
public final class FragmentOnlineOrdersBindingImpl extends FragmentOnlineOrdersBinding {

    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is the root layout, so there
     * are three slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2, and
     * executeBindings resets it to zero.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }

    public FragmentOnlineOrdersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentOnlineOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[2]
            , (TabLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void bindTabs() {}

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
        // Only variable id 617 is claimed; the cast throws ClassCastException for a value of
        // another type, and the value is then dropped.
        if (617 == variableId) {
            OnlineOrdersViewModel state = (OnlineOrdersViewModel) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
}
