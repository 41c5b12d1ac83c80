/*
 * Binds the wide-screen variant of the add-customer-info layout, which has no binding expressions.
 * It only locates the toolbar, tab layout and pager and hands them to the base binding. A view
 * model can be set, but nothing reads it, so executeBindings just clears the dirty flags that
 * invalidateAll raised.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.tabs.TabLayout;

import app.customerinfo.AddCustomerInfoViewModel;

public final class FragmentAddCustomerInfoBindingSw500dpImpl extends FragmentAddCustomerInfoBinding {

    /**
     * Maps view ids to slots in the array that mapBindings builds. Slot 0 is the root FrameLayout,
     * so the three id-mapped views take slots 1 to 3 of the four slots requested below.
     */
    @Nullable
    public static final SparseIntArray sIdsWithViews;

    static {
        sIdsWithViews = new SparseIntArray();
        sIdsWithViews.put(R.id.fragmentToolbar, 1);
        sIdsWithViews.put(R.id.tab_layout, 2);
        sIdsWithViews.put(R.id.pager, 3);
    }

    public long mDirtyFlags = -1L;

    public FragmentAddCustomerInfoBindingSw500dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sIdsWithViews));
    }

    private FragmentAddCustomerInfoBindingSw500dpImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts follow the id table, so the pager comes from slot 3 and the tab layout from
        // slot 2, even though they are passed in the opposite order.
        super(bindingComponent, root, (Toolbar) views[1], (ViewPager2) views[3], (TabLayout) views[2]);
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending. executeBindings sets it back to 0, so
                // hasPendingBindings turns false after the next bind.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 617 is the only variable id this binding accepts, and any other id returns false.
        if (617 == variableId) {
            // the view model is accepted but not bound to any view of this layout
            AddCustomerInfoViewModel viewModel = (AddCustomerInfoViewModel) variable;
        }
        else {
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
            mDirtyFlags = 0;
        }
    }
}
