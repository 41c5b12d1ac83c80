/*
 * Binds a statistics screen's loading bar to the loading flag of the model set through
 * setTabState. The flag is an ObservableBoolean watched at slot 0: its changes set bit 0x1,
 * setTabState sets 0x2, and invalidateAll sets 0x4. executeBindings clears the bits, re-observes
 * the current flag, and shows the bar when the flag is true and hides it otherwise. The tab layout
 * and pager are only located by id and passed to the superclass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

public final class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views without binding expressions to binding slots: mapBindings puts the tab
        // layout at index 2 and the pager at index 3 of its four-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    public long mDirtyFlags = -1L;
    public FragmentStatisticsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: 0 is the root ConstraintLayout, 1 the ProgressBar, and 2 and 3 the views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private  FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the loading bar are cleared of tags. The tab layout and pager found by
        // id are left as they are.
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (617 == variableId) {
            // The variable is cast to StatisticsGroupsViewModel, so a non-null object of another
            // type throws ClassCastException.
            setTabState((app.statistics.StatisticsGroupsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabState(@Nullable app.statistics.StatisticsGroupsViewModel TabState) {
        this.tabState = TabState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabState(androidx.databinding.ObservableBoolean TabState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean tabStateLoading = null;
        // Read through the BaseViewModel type, because getLoading is the only thing
        // executeBindings needs from the model.
        app.base.BaseViewModel tabState = this.tabState;
        int LoadingVISIBLEGONE = 0;
        boolean tabStateLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


                    if (tabState != null) {
                        tabStateLoading = tabState.getLoading();
                    }
                    // Re-registers slot 0 on the current model's flag, or clears it when there is
                    // no model, so onChangeTabState follows the flag now shown.
                    updateRegistration(0, tabStateLoading);


                    if (tabStateLoading != null) {
                        tabStateLoadingGet = tabStateLoading.get();
                    }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= tabStateLoadingGet ? 0x10L : 0x8L;
            }
                // Worked cases: a true flag gives VISIBLE. A false flag, or no model at all,
                // leaves tabStateLoadingGet false and gives GONE.
                LoadingVISIBLEGONE = tabStateLoadingGet ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs on every pass that has any of the three bits set, so the bar matches the
            // flag after a model swap or a full invalidate.
            this.loadingBar.setVisibility(LoadingVISIBLEGONE);
        }
    }
}
