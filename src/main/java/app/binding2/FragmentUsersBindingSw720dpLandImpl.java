/*
 * Binds a UsersViewModel from the inherited searchState field to an add button, search view,
 * RecyclerView and a text view stored as agreementText. Change notices from setVariable,
 * onFieldChange and invalidateAll are folded into the dirtyFlags field and a rebind is requested;
 * executeBindings swaps the field for zero under the lock, computes a value for each output whose
 * mask a set bit hits, then applies only those outputs. Slot 0 watches getItemsView for the
 * five-item search rule, slot 1 watches getItems for the list content, and slot 2 watches the
 * selection object.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import users.FlagState;
import users.UsersViewModel;

import java.util.List;

public final class FragmentUsersBindingSw720dpLandImpl extends FragmentUsersBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The two id-mapped views take the last slots, 5 and 6, of the seven that mapBindings
        // fills.
        VIEW_IDS.put(R.id.imageLogoText, 5);
        VIEW_IDS.put(R.id.agreementText, 6);
    }

    /**
     * Holds slot 3, the text view whose visibility follows the selection; the view registered
     * under R.id.agreementText is slot 6, which goes to the parent class.
     */
    @NonNull
    public final TextView agreementText;
    /**
     * Add-button listener and item-click callback, each created on the first pass with a view
     * model and reused, with only their value repointed.
     */
    public ClickHandler handler;
    public ItemClickListener listener;
    /**
     * Bits: 0x1 slot 0, 0x2 slot 1, 0x4 selection replaced, 0x10 selection field 489, 0x8 new view
     * model, 0x20 full refresh.
     */
    public long dirtyFlags = -1;

    public FragmentUsersBindingSw720dpLandImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FragmentUsersBindingSw720dpLandImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (FloatingActionButton) bindings[4],
              (TextView) bindings[6],
              (SearchView) bindings[1],
              (RecyclerView) bindings[2]);
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.agreementText = (TextView) bindings[3];
        this.agreementText.setTag(null);
        this.searchView.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 1 (the getItems LiveData) reports a whole-value change as field id 0, which marks bit
     * 0x2.
     */
    public final boolean onTotalChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onItemsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The local copy shadows the field, so this.dirtyFlags is needed to reach the shared
            // one; reading and zeroing it under the lock keeps changes made meanwhile for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UsersViewModel itemViewModel = searchState;
        int hasFiveItemsViewVisibility;
        ClickHandler itemViewModelOnAddClick;
        List itemItems;
        ItemClickListener itemViewModelOnUserClick;
        int selectionEnabledViewVisibility;
        // All six input bits lie in 0x3f; when none is set every output stays untouched.
        if ((dirtyFlags & 0x3fL) != 0) {
            selectionEnabledViewVisibility = View.GONE;
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData itemViewModelItemsView;
                if (itemViewModel != null) {
                    itemViewModelItemsView = itemViewModel.getItemsView();
                } else {
                    itemViewModelItemsView = null;
                }
                updateLiveDataRegistration(0, itemViewModelItemsView);
                List itemViewModelItemsViewGetValue;
                if (itemViewModelItemsView != null) {
                    itemViewModelItemsViewGetValue = (List) itemViewModelItemsView.getValue();
                } else {
                    itemViewModelItemsViewGetValue = null;
                }
                // the search field is only shown once the list has at least five entries
                boolean hasFiveItems = itemViewModelItemsViewGetValue != null && itemViewModelItemsViewGetValue.size() >= 5;
                dirtyFlags |= hasFiveItems ? 0x80L : 0x40L;
                // Example: 5 entries give View.VISIBLE, 4 entries or no list give View.GONE.
                hasFiveItemsViewVisibility = hasFiveItems ? View.VISIBLE : View.GONE;
            } else {
                // 0 is only a placeholder: the searchView write below uses the same 0x29 test, so
                // it is skipped whenever this branch runs.
                hasFiveItemsViewVisibility = 0;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData itemViewModelItems;
                if (itemViewModel != null) {
                    itemViewModelItems = itemViewModel.getItems();
                    // The callback is made only when a model exists; otherwise null goes to
                    // bindRecyclerItems along with a null list.
                    itemViewModelOnUserClick = listener;
                    if (itemViewModelOnUserClick == null) {
                        itemViewModelOnUserClick = new ItemClickListener();
                        listener = itemViewModelOnUserClick;
                    }
                    itemViewModelOnUserClick.value = itemViewModel;
                } else {
                    itemViewModelItems = null;
                    itemViewModelOnUserClick = null;
                }
                // Registering each pass moves the observer to the current model's LiveData, or
                // clears slot 1 if there is none.
                updateLiveDataRegistration(1, itemViewModelItems);
                if (itemViewModelItems != null) {
                    itemItems = (List) itemViewModelItems.getValue();
                } else {
                    itemItems = null;
                }
            } else {
                itemItems = null;
                itemViewModelOnUserClick = null;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                FlagState itemViewModelSelection;
                if (itemViewModel != null) {
                    itemViewModelSelection = itemViewModel.getSelection();
                } else {
                    itemViewModelSelection = null;
                }
                // An observable object, not LiveData, so updateRegistration is used and its
                // property changes arrive with their own field ids.
                updateRegistration(2, itemViewModelSelection);
                boolean itemViewModelSelectionEnabled;
                if (itemViewModelSelection != null) {
                    itemViewModelSelectionEnabled = itemViewModelSelection.enabled;
                } else {
                    itemViewModelSelectionEnabled = false;
                }
                dirtyFlags |= itemViewModelSelectionEnabled ? 0x200L : 0x100L;
                // Stays at the GONE set above unless enabled is true; a null model or selection
                // counts as disabled.
                if (itemViewModelSelectionEnabled) {
                    selectionEnabledViewVisibility = View.VISIBLE;
                }
            } else {
                selectionEnabledViewVisibility = 0;
            }
            // 0x28 = new model or full refresh; with no model the handler stays null and the click
            // listener is removed below.
            if ((dirtyFlags & 0x28L) != 0 && itemViewModel != null) {
                itemViewModelOnAddClick = handler;
                if (itemViewModelOnAddClick == null) {
                    itemViewModelOnAddClick = new ClickHandler();
                    handler = itemViewModelOnAddClick;
                }
                itemViewModelOnAddClick.value = itemViewModel;
            } else {
                itemViewModelOnAddClick = null;
            }
        } else {
            hasFiveItemsViewVisibility = 0;
            selectionEnabledViewVisibility = 0;
            itemViewModelOnAddClick = null;
            itemItems = null;
            itemViewModelOnUserClick = null;
        }
        // Writes come after all values are known, each guarded by the mask used to compute it, so
        // zero and null placeholders never reach a view.
        if ((dirtyFlags & 0x28L) != 0) {
            this.addButton.setOnClickListener(itemViewModelOnAddClick);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.agreementText.setVisibility(selectionEnabledViewVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.searchView.setVisibility(hasFiveItemsViewVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            BindingAdapters.bindRecyclerItems(this.itemList, itemItems, itemViewModelOnUserClick, null, false, true, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 sits in all four output masks (0x28, 0x29, 0x2a, 0x3c), so one bit forces a
            // full refresh.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match executeBindings: 0 getItemsView, 1 getItems, 2 selection; true tells
        // the base class to rebind.
        switch (localFieldId) {
            case 0: {
                return onItemsChanged(fieldId);
            }
            case 1: {
                return onTotalChanged(fieldId);
            }
            case 2: {
                return onSelectionChanged(fieldId);
            }
        }
        return false;
    }

    private boolean onSelectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 489) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 617 is accepted; 0x8 is part of every mask, so a new view model recomputes all
        // four outputs.
        if (617 == variableId) {
            searchState = (UsersViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(617);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public static final class ClickHandler implements View.OnClickListener {
        public UsersViewModel value;

        @Override
        public final void onClick(View arg0) {
            // Calls onAddClick on the model assigned at the last rebind that had a view model.
            value.onAddClick(arg0);
        }
    }

    public static final class ItemClickListener implements ItemClickCallback {
        public UsersViewModel value;

        @Override
        public final void onItemClick(View arg0, ListItem arg1) {
            value.onUserClick(arg0, arg1);
        }
    }
}
