/*
 * Binds the additional-settings view model's item list to a RecyclerView for this layout variant,
 * using the same dirty-bit protocol as the other variants. Writers (setState, the items observer
 * via onFieldChange, invalidateAll) OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then swaps the flags out under the lock, re-registers the items LiveData and
 * hands the list and a click handler to BindingAdapters.bindRecyclerItems. The handler forwards
 * item clicks to the state's navigateToItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.additionalsettings.AdditionalSettingsViewModel;
import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;

import java.util.List;

@SuppressWarnings("unchecked")
public final class FragmentAdditionalSettingsBindingSw720dpImpl extends FragmentAdditionalSettingsBinding {
    /**
     * Null until the first bind with a non-null state; afterwards the same instance is reused.
     */
    public ItemClickHandler itemListener;
    /**
     * -1 marks everything dirty only until the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentAdditionalSettingsBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two views are mapped: the root ConstraintLayout at index 0 and the RecyclerView at index
        // 1, with no includes or id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentAdditionalSettingsBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that executeBindings fills with state.items.
        super(bindingComponent, root, 1);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setState(@Nullable AdditionalSettingsViewModel State) {
        this.state = State;
        synchronized(this) {
            // Recorded as bit 0x2; when executeBindings later runs, 0x2 & 0x7 is nonzero, so the
            // list is rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing in one locked step keeps a concurrent change from being wiped before
        // it is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdditionalSettingsViewModel state = this.state;
        List emptyItems = null;
        // Example: after only an items update dirtyFlags is 0x1, so changedFlags is 1 and the list
        // is rebound.
        long changedFlags = dirtyFlags & 0x7L;
        ItemClickHandler stateItemHandler;
        List stateItemsValue;

        if (changedFlags != 0) {
            LiveData stateItems;
            if (state != null) {
                // read state.items
                stateItems = state.getItems();
                // reuse the click handler, pointing it at the current state
                stateItemHandler = this.itemListener;
                if (stateItemHandler == null) {
                    stateItemHandler = new ItemClickHandler();
                    this.itemListener = stateItemHandler;
                }
                stateItemHandler.value = state;
            } else {
                // A null state yields null items and a null handler for the adapter.
                stateItems = null;
                stateItemHandler = null;
            }
            // Slot 0 now observes the current state's items; passing null removes the earlier
            // observer.
            updateLiveDataRegistration(0, stateItems);
            // emptyItems is null as well, so a missing LiveData gives a null list.
            stateItemsValue = stateItems != null ? (List) stateItems.getValue() : emptyItems;
        } else {
            stateItemsValue = null;
            stateItemHandler = null;
        }
        // Nothing is pushed to the RecyclerView when no bit is set.
        if (changedFlags != 0) {
            BindingAdapters.bindRecyclerItems(this.recyclerView, stateItemsValue, stateItemHandler, null, false, false, null, null);
        }
    }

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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, so other slots report no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData stateItems = (LiveData) object;
        // fieldId 0 means the LiveData value itself changed; bit 0x1 makes the next
        // executeBindings reread it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (617 == variableId) {
            setState((AdditionalSettingsViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public static final class ItemClickHandler implements ItemClickCallback {
        public AdditionalSettingsViewModel value;

        @Override
        public final void onItemClick(View view, ListItem item) {
            value.navigateToItem(view, item);
        }
    }

    /* flag mapping
        flag 0 (0x1L): state.items
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
