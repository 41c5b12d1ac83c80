/*
 * Feeds a SettingsViewModel's item list into the RecyclerView of a settings layout variant. Three
 * dirty bits record what changed: 0x1 when the observed items LiveData emits, 0x2 when
 * setViewModel replaces the model, and 0x4 after invalidateAll. executeBindings snapshots and
 * zeroes the bits under the instance lock, re-observes the LiveData, and passes its value and a
 * click handler to BindingAdapters.bindRecyclerItems. Calls made between requestRebind and
 * executeBindings only add bits, so several changes collapse into one bind pass.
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

public final class FragmentSettingsBindingSw720dpImpl extends FragmentSettingsBinding  {

    public ItemActionHandler listenerHolder;
    /**
     * A value of -1 sets all bits, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    public FragmentSettingsBindingSw720dpImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Two binding slots are used: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView. No include layouts or id map are passed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentSettingsBindingSw720dpImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings sees bit 0x4 and binds the list once. If no
        // model is set yet, that bind passes null data and a null handler.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
        // 617 is the only variable id this binding handles. Any other id is ignored and reported
        // as not set by returning false.
        if (617 == variableId) {
            setViewModel((app.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable app.settings.SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the items LiveData registered in
                // executeBindings.
                return onChangeViewModelItemsSource((androidx.lifecycle.LiveData<java.util.List<app.base.ListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsSource(androidx.lifecycle.LiveData<java.util.List<app.base.ListItem>> viewModelItemsSource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<app.base.ListItem> viewModelItemsSourceGetValue = null;
        app.settings.SettingsViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.util.List<app.base.ListItem>> viewModelItemsSource = null;
        ItemActionHandler viewModelOnItemClickAndroidViewViewAppBaseListItemItemActionHandlerValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelItemsSource = viewModel.getItemsSource();
                    // The handler is created once and reused. Only its viewModel field is
                    // repointed, so swapping the model does not allocate a new callback.
                    if (listenerHolder == null) {
                        listenerHolder = new ItemActionHandler();
                    }
                    listenerHolder.viewModel = viewModel;
                    viewModelOnItemClickAndroidViewViewAppBaseListItemItemActionHandlerValue = listenerHolder;
                }
                // This is called even when viewModelItemsSource is null, which drops the observer
                // on the previous list. Without that, the binding would keep reacting to a model
                // it no longer shows.
                updateLiveDataRegistration(0, viewModelItemsSource);


                if (viewModelItemsSource != null) {
                    viewModelItemsSourceGetValue = viewModelItemsSource.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The trailing arguments leave the long-click callback unset, turn both flags off, and
            // give no diff callback or pagination listener.
            app.format.BindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsSourceGetValue, viewModelOnItemClickAndroidViewViewAppBaseListItemItemActionHandlerValue, null, false, false, null, null);
        }
    }

    /**
     * Adapts the view model's onItemClick to ItemClickCallback, passing the view and list item
     * through unchanged.
     */
    public static final class ItemActionHandler implements app.base.ItemClickCallback {

        public app.settings.SettingsViewModel viewModel;

        @Override
        public final void onItemClick(android.view.View arg0, app.base.ListItem arg1) {
            viewModel.onItemClick(arg0, arg1) ;
        }
    }
}
