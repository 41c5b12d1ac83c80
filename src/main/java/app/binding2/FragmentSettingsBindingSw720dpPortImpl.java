/*
 * Keeps the RecyclerView of a settings layout variant in step with a SettingsViewModel. Changes
 * reach the binding through setViewModel (bit 2), invalidateAll (bit 4) and the observed items
 * LiveData (bit 1), and each one schedules a rebind. executeBindings reads and zeroes those bits
 * under the lock, refreshes the LiveData subscription, and calls BindingAdapters.bindRecyclerItems
 * with the current list and an AccessibilityHelper that forwards clicks to the model.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import app.settings.SettingsViewModel;

public final class FragmentSettingsBindingSw720dpPortImpl extends FragmentSettingsBinding {
    public AccessibilityHelper helper;
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true from construction until a bind pass
     * clears the flags.
     */
    public long dirtyFlags = -1;

    public FragmentSettingsBindingSw720dpPortImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // receives the views mapped by the public constructor
    private FragmentSettingsBindingSw720dpPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards item clicks to whichever model executeBindings last stored in viewModel. One
     * instance is created lazily and kept in the helper field.
     */
    public static final class AccessibilityHelper implements ItemClickCallback {
        public SettingsViewModel viewModel;

        @Override
        public void onItemClick(View v, ListItem item){
            this.viewModel.onItemClick(v, item);
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this)
        {
            if (dirtyFlags == 0)
            {
                return false;
            }
            return true;
        }
    }
 
    @Override
    public void invalidateAll(){
        synchronized (this)
        {
            // Assigns rather than ORs, discarding bits 1 and 2. This loses nothing, because every
            // bit under mask 7 triggers the same full pass.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
 
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId)
        {
            case 0 :
                return onChangeViewModelItemsSource((LiveData<List<ListItem>>) object, fieldId);
        }
        return false;
    }
 
    /**
     * Only fieldId 0 marks the list dirty (bit 1) and returns true to request a rebind; any other
     * id returns false.
     */
    private boolean onChangeViewModelItemsSource(LiveData<List<ListItem>> ViewModelItemsSource, int fieldId){
        if (fieldId == 0)
        {
            synchronized (this)
            {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
 
    @Override
    public void setViewModel(@Nullable SettingsViewModel viewModel){
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 2 lets executeBindings pick up the new model's LiveData and repoint the helper.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }
 
    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<ListItem> viewModelItemsSourceGet = null;
        LiveData<List<ListItem>> viewModelItemsSource = null;
        FragmentSettingsBindingSw720dpPortImpl.AccessibilityHelper viewModelHelper = null;
        SettingsViewModel viewModel = this.viewModel;

        // Bits 1, 2 and 4 share mask 7. For example, dirtyFlags = 2 after setViewModel gives 2 & 7
        // = 2, so the list is re-read and rebound.
        if ((dirtyFlags & 7L) != 0)
        {
            if (viewModel != null)
            {
                viewModelItemsSource = viewModel.getItemsSource();
                viewModelHelper = this.helper;
                // Checks the field rather than the local copy. The result is the same, because the
                // local copy was just read from this field.
                if(this.helper == null)
                {
                    viewModelHelper = new FragmentSettingsBindingSw720dpPortImpl.AccessibilityHelper();
                    this.helper = viewModelHelper;
                }
                viewModelHelper.viewModel = viewModel;
            }
        // A null source, as when no model is set, clears slot 0 and stops list updates from the
        // previous model.
        updateLiveDataRegistration(0, viewModelItemsSource);

        if (viewModelItemsSource != null)
        {
            viewModelItemsSourceGet = viewModelItemsSource.getValue();
        }
        }
        if ((dirtyFlags & 7L) != 0)
        {
            BindingAdapters.bindRecyclerItems(this.recyclerView, viewModelItemsSourceGet, viewModelHelper, null, false, false, null, null);
        }
    }

    /**
     * 617 is the only accepted id. Any other value returns false and leaves viewModel unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (617 == variableId)
        {
            setViewModel((SettingsViewModel) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

}
