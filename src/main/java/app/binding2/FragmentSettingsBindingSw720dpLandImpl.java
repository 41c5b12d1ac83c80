/*
 * Connects a SettingsViewModel to the RecyclerView of another settings layout variant.
 * setViewModel, invalidateAll and changes to the observed items LiveData each OR a bit (0x2, 0x4,
 * 0x1) into mDirtyFlags and schedule a rebind. executeBindings drains those bits, re-subscribes to
 * the current model's LiveData, and rebinds the list through BindingAdapters.bindRecyclerItems
 * with an ActionDelegate that routes clicks back to the model. Field updates and observer
 * callbacks can arrive before the bind pass runs, and the lock on the flags keeps them from being
 * lost.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import app.settings.SettingsViewModel;

import java.util.List;

public final class FragmentSettingsBindingSw720dpLandImpl extends FragmentSettingsBinding {
    public ActionDelegate mViewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate;
    /**
     * This constant is -1 with every bit set, so the binding counts as pending until invalidateAll
     * sets it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingsBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Maps the layout views only once before handing them to the base binding
    private FragmentSettingsBindingSw720dpLandImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[1] is the RecyclerView the superclass stores. bindings[0] is the root
        // ConstraintLayout, whose tag is cleared next.
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first bind pass therefore always runs, even if setViewModel is never called.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any id other than 617 falls to the else branch and returns false without touching the
        // model.
        if (617 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 617 before scheduling the rebind. The RecyclerView itself is updated
        // later in executeBindings, not here.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsSource((LiveData<List<ListItem>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0 and returns true, which lets the data binding framework
     * schedule a rebind; other field ids return false.
     */
    private boolean onChangeViewModelItemsSource(LiveData<List<ListItem>> ViewModelItemsSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copy-and-clear under the lock. A change that arrives while binding is in progress sets
        // fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<ListItem> viewModelItemsSourceValue = null;
        ActionDelegate viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate = null;
        SettingsViewModel viewModel = this.viewModel;
        LiveData<List<ListItem>> viewModelItemsSource = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no model, the delegate stays null and the RecyclerView is bound with a null
                // list and a null callback.
                if (viewModel != null) {
                    // read viewModel.itemsSource
                    viewModelItemsSource = viewModel.getItemsSource();
                    // read viewModel::onItemClick
                    viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate = mViewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate;
                    if (viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate == null) {
                        viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate = new ActionDelegate();
                        mViewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate = viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate;
                    }
                    viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate.value = viewModel;
                }
            // Passing a null LiveData unregisters slot 0, so a replaced model's list stops setting
            // bit 0x1.
            updateLiveDataRegistration(0, viewModelItemsSource);

                if (viewModelItemsSource != null) {
                    // read viewModel.itemsSource.getValue()
                    viewModelItemsSourceValue = viewModelItemsSource.getValue();
                }
        }
        // Uses the same 0x7 mask as the block above. For example, after setViewModel alone, 0x2 &
        // 0x7 = 0x2, so the list is rebound.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsSourceValue, viewModelOnItemClickLocalGetRecyclerViewAdapterActionDelegate, null, false, false, null, null);
        }
    }
    /**
     * Bridges ItemClickCallback to SettingsViewModel.onItemClick through the value field, which
     * executeBindings repoints to the current model on each pass.
     */
    public static final class ActionDelegate implements ItemClickCallback {
        public SettingsViewModel value;

        @Override
        public void onItemClick(View view, ListItem item) {
            this.value.onItemClick(view, item);
        }
    }
}
