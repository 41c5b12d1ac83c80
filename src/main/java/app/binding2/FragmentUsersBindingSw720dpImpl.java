/*
 * Performs a dirty-flag binding of a UsersViewModel to an add button, search view, text view and
 * RecyclerView, taken from slots 4, 1, 3 and 2 of the mapped array. Here slot 0 observes getItems,
 * whose size decides the search view's visibility, and slot 1 observes getItemsView, whose value
 * fills the list. setVariable, onFieldChange and invalidateAll only record bits in mDirtyFlags;
 * executeBindings consumes them, reads the observables they point to and writes each affected
 * view, reusing one add-click handler and one item-click handler across rebinds.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.base.ItemClickCallback;
import app.base.ListItem;
import users.FlagState;
import users.UsersViewModel;

public final class FragmentUsersBindingSw720dpImpl extends FragmentUsersBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views matched by id rather than by binding tag land in slots 5 and 6 of the seven-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogoText, 5);
        sViewsWithIds.put(R.id.agreementText, 6);
    }

    @NonNull
    public final TextView mboundView3;

    /**
     * Item-click callback handed to bindRecyclerItems; created on the first pass that has a view
     * model and reused afterwards.
     */
    public SearchListAccessibilityhandlerSetRecyclerViewClick mAccessibilityHandler;

    /**
     * Click listener installed on addButton, created and reused the same way.
     */
    public SearchListClickhandlerSetRecyclerViewClick mClickHandler;
    /**
     * Bit layout: 0x1 and 0x2 the two LiveData slots, 0x4 and 0x10 the selection object and its
     * field 489, 0x8 a new view model, 0x20 a full refresh.
     */
    public long mDirtyFlags = -1L;
    public FragmentUsersBindingSw720dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentUsersBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Slot 0 is the root layout and slot 3 the text view kept in mboundView3.
            super(bindingComponent, root
                , (FloatingActionButton) bindings[4], (TextView) bindings[6], (SearchView) bindings[1], (RecyclerView) bindings[2]);
        this.addButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchView.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so a full refresh needs no
                // other bit.
                mDirtyFlags = 0x20L;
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
            // Variable id 617 is the only one accepted; bit 0x8 then makes every block in
            // executeBindings run again.
            if (617 == variableId) {
                this.searchState = (UsersViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(617);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 getItems, 1 getItemsView, 2 the
        // selection object; a true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchStateItems(fieldId);
            case 1 :
                return onChangeSearchStateFilteredList(fieldId);
            case 2 :
                return onChangeSearchStateSelection((FlagState) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchStateItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSearchStateFilteredList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStateSelection(FlagState SearchStateSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 489) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean searchVisibility = false;
        int searchVisibility1 = 0;
        int selectionVisibility = 0;
        LiveData searchStateItems = null;
        LiveData searchStateFilteredList = null;
        List searchStateFilteredListGetValue = null;
        SearchListAccessibilityhandlerSetRecyclerViewClick searchListAccessibilityhandler = null;
        List searchStateItemsGetValue = null;
        SearchListClickhandlerSetRecyclerViewClick searchListClickhandler = null;
        FlagState searchStateSelection = null;
        boolean selectionEnabled = false;

        synchronized(this) {
            // Copy and reset under the lock so a change arriving mid-pass sets fresh bits that the
            // next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UsersViewModel searchState = this.searchState;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x29 = slot-0 change, new model or full refresh (0x1 | 0x8 | 0x20).
                if ((dirtyFlags & 0x29L) != 0) {

                        if (searchState != null) {
                            // read SearchState.items
                            searchStateItems = searchState.getItems();
                        }
                        // Re-registering each time swaps the observer onto the current model's
                        // LiveData, or clears slot 0 when there is no model.
                        updateLiveDataRegistration(0, searchStateItems);


                        if (searchStateItems != null) {
                            // read SearchState.items.getValue()
                            searchStateItemsGetValue = (List) searchStateItems.getValue();
                        }


                        // read SearchState.items.getValue().size()
                        searchVisibility = searchStateItemsGetValue != null && searchStateItemsGetValue.size() >= 5;
                    // Example: getItems holding 7 entries gives true, and the 0x0 below is
                    // View.VISIBLE; 3 entries or a null list give View.GONE.
                    if((dirtyFlags & 0x29L) != 0) {
                        if(searchVisibility) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read SearchState.items.getValue().size() >= 5 ? View.VISIBLE : View.GONE
                        searchVisibility1 = ((searchVisibility) ? (0x0) : android.view.View.GONE);
                }
                // 0x2a = slot-1 change, new model or full refresh; without a model the list and
                // item callback both remain null.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (searchState != null) {
                            // read SearchState.filteredList
                            searchStateFilteredList = searchState.getItemsView();
                            // the item click handler is created once and reused
                            searchListAccessibilityhandler = mAccessibilityHandler;
                            if (searchListAccessibilityhandler == null) {
                                searchListAccessibilityhandler = new SearchListAccessibilityhandlerSetRecyclerViewClick();
                                mAccessibilityHandler = searchListAccessibilityhandler;
                            }
                            searchListAccessibilityhandler.value = searchState;
                        }
                        // getItemsView's LiveData is watched under slot 1, so its changes come
                        // back through onChangeSearchStateFilteredList.
                        updateLiveDataRegistration(1, searchStateFilteredList);


                        if (searchStateFilteredList != null) {
                            // read SearchState.filteredList.getValue()
                            searchStateFilteredListGetValue = (List) searchStateFilteredList.getValue();
                        }
                }
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (searchState != null) {
                            // read SearchState.selection
                            searchStateSelection = searchState.getSelection();
                        }
                        // The selection is an observable object, not LiveData, so it uses
                        // updateRegistration and reports property changes by field id.
                        updateRegistration(2, searchStateSelection);


                        if (searchStateSelection != null) {
                            // read SearchState.selection.enabled
                            selectionEnabled = searchStateSelection.enabled;
                        }
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(selectionEnabled) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read SearchState.selection.enabled ? View.VISIBLE : View.GONE
                        selectionVisibility = ((selectionEnabled) ? (0x0) : android.view.View.GONE);
                }
                // 0x28 = new model or full refresh; the add listener depends on nothing else.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (searchState != null) {
                            // the add click handler is created once and reused
                            searchListClickhandler = mClickHandler;
                            if (searchListClickhandler == null) {
                                searchListClickhandler = new SearchListClickhandlerSetRecyclerViewClick();
                                mClickHandler = searchListClickhandler;
                            }
                            searchListClickhandler.value = searchState;
                        }
                }
        }
        // When searchState is null the listener is null here, which removes any click listener
        // from addButton.
        if ((dirtyFlags & 0x28L) != 0) {
            this.addButton.setOnClickListener(searchListClickhandler);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.mboundView3.setVisibility(selectionVisibility);
        }
        // Each write repeats the mask that produced its value, so the zero defaults declared at
        // the top never reach a view.
        if ((dirtyFlags & 0x29L) != 0) {
            this.searchView.setVisibility(searchVisibility1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            app.format.BindingAdapters.bindRecyclerItems(this.itemList, searchStateFilteredListGetValue, searchListAccessibilityhandler, null, false, true, null, null);
        }
    }

    // Listener Stub Implementations
        public static final class SearchListClickhandlerSetRecyclerViewClick implements View.OnClickListener {
            /**
             * Set to a non-null model before the handler is installed, because handing it out
             * happens only inside the searchState != null branch.
             */
            public UsersViewModel value;

            @Override
            public void onClick(View arg0) {
                // Forwards the clicked view to onAddClick of the model bound at the last rebind.
                this.value.onAddClick(arg0);
            }
        }
        public static final class SearchListAccessibilityhandlerSetRecyclerViewClick implements ItemClickCallback {
            public UsersViewModel value;

            @Override
            public void onItemClick(View arg0, ListItem arg1) {
                // Passes both the clicked view and the tapped list item to onUserClick.
                this.value.onUserClick(arg0, arg1);
            }
        }
}
