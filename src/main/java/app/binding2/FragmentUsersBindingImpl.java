/*
 * Binds a UsersViewModel, kept in the inherited searchState field, to an add button, a search
 * view, a text view and a RecyclerView. setVariable, onFieldChange and invalidateAll only set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock
 * and recomputes just the outputs whose masks they touch. Five or more getItemsView entries show
 * the search view, the selection's enabled flag drives the text view, getItems fills the list, and
 * two reused handlers forward clicks to the model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ItemClickCallback;
import app.base.ListItem;

import com.melrinia.cashdesk.android.activity.R;

import users.UsersViewModel;

public final class FragmentUsersBindingImpl extends FragmentUsersBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLogoText, 5);
        sViewsWithIds.put(R.id.agreementText, 6);
    }
    public ActionClickHandler mAndroidViewViewOnClickSearchViewOnAddHandler;
    public ItemActionHandler mAndroidViewViewOnClickUsersViewModelOnItemActionHandler;
    /**
     * Bits: 0x1 slot-0 LiveData changed, 0x2 slot-1 LiveData changed, 0x4 selection object
     * changed, 0x8 view model replaced, 0x10 selection field 489 changed, 0x20 full refresh. The
     * constructor's invalidateAll overwrites the -1 start value with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView mboundView4;

    public FragmentUsersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private  FragmentUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the add button, 6 a text view, 2 the search view and 3 the list, all stored by
        // the parent class; slot 0 is the root and slot 4 stays here as mboundView4.
        super(bindingComponent, root, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.addButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchView.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, so the first executeBindings pass can
        // write to all of them even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask executeBindings tests (0x29, 0x2a, 0x3c, 0x28), so
                // this single bit refreshes all four outputs.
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
        // Only variable id 617 is handled; for any other id nothing changes and false is returned.
        if (617 == variableId) {
            this.searchState = (users.UsersViewModel) variable;
            synchronized(this) {
                // 0x8 is in every mask too, so a new view model re-reads all three observables and
                // repoints both handlers.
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
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings: 0 the getItemsView LiveData, 1 the getItems LiveData, 2 the selection
        // object. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchStateItems(fieldId);
            case 1 :
                return onChangeSearchStateListData(fieldId);
            case 2 :
                return onChangeSearchStateSelection((users.FlagState) object, fieldId);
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
    public final boolean onChangeSearchStateListData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStateSelection(users.FlagState SearchStateSelection, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing in one locked step means bits set by another thread during this
            // pass stay in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData searchStateItems = null;
        java.util.List searchStateItemsGetValue = null;
        int SearchStateItemsGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        ActionClickHandler SearchViewModelOnAddClickAndroidViewViewCallbackArg0 = null;
        ItemActionHandler SearchState = null;
        androidx.lifecycle.LiveData searchStateListData = null;
        java.util.List searchStateListDataGetValue = null;
        int SearchSelection2VISIBLEGONE = 0;
        users.UsersViewModel searchState = this.searchState;
        users.FlagState searchStateSelection = null;
        boolean searchStateSelectionActive = false;
        boolean SearchSelection2JavaLangObjectNullItemsGetValueSizeGreaterThanOrEqual5 = false;

        // 0x3f covers all six input bits; every write below uses a mask inside it, so when this
        // test fails nothing is touched.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                    if (searchState != null) {
                        searchStateItems = searchState.getItemsView();
                    }
                    // Registering on each pass moves the observer to the LiveData of the current
                    // view model; with no model, null is passed and slot 0 observes nothing.
                    updateLiveDataRegistration(0, searchStateItems);

                    if (searchStateItems != null) {
                        searchStateItemsGetValue = (java.util.List) searchStateItems.getValue();
                    }
                    // the search field is shown only for five or more items
                    SearchSelection2JavaLangObjectNullItemsGetValueSizeGreaterThanOrEqual5 = searchStateItemsGetValue != null && searchStateItemsGetValue.size() >= 5;
                    if ((dirtyFlags & 0x29L) != 0) {
                        dirtyFlags |= SearchSelection2JavaLangObjectNullItemsGetValueSizeGreaterThanOrEqual5 ? 0x80L : 0x40L;
                    }
                    // Example: 4 items give false and View.GONE, 5 items give View.VISIBLE; a null
                    // model, LiveData or list also hides the search view.
                    SearchStateItemsGetValueJavaLangObjectNullViewVISIBLEViewGONE = SearchSelection2JavaLangObjectNullItemsGetValueSizeGreaterThanOrEqual5 ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x2a is list change, new view model or full refresh. With no view model both the
            // list and the item callback stay null when handed to bindRecyclerItems.
            if ((dirtyFlags & 0x2aL) != 0) {

                        if (searchState != null) {
                            searchStateListData = searchState.getItems();

                            if (mAndroidViewViewOnClickUsersViewModelOnItemActionHandler == null) {
                                mAndroidViewViewOnClickUsersViewModelOnItemActionHandler = new ItemActionHandler();
                            }
                            SearchState = mAndroidViewViewOnClickUsersViewModelOnItemActionHandler;
                            SearchState.value = searchState;
                        }
                        updateLiveDataRegistration(1, searchStateListData);

                        if (searchStateListData != null) {
                            searchStateListDataGetValue = (java.util.List) searchStateListData.getValue();
                        }
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (searchState != null) {
                        searchStateSelection = searchState.getSelection();
                    }
                    updateRegistration(2, searchStateSelection);

                    if (searchStateSelection != null) {
                        searchStateSelectionActive = searchStateSelection.enabled;
                    }
                    if ((dirtyFlags & 0x3cL) != 0) {
                        dirtyFlags |= searchStateSelectionActive ? 0x200L : 0x100L;
                    }
                    SearchSelection2VISIBLEGONE = searchStateSelectionActive ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // With no view model the listener stays null, and the write below removes any listener
            // from addButton.
            if (((dirtyFlags & 0x28L) != 0) && searchState != null) {

                        if (mAndroidViewViewOnClickSearchViewOnAddHandler == null) {
                            mAndroidViewViewOnClickSearchViewOnAddHandler = new ActionClickHandler();
                        }
                        SearchViewModelOnAddClickAndroidViewViewCallbackArg0 = mAndroidViewViewOnClickSearchViewOnAddHandler;
                        SearchViewModelOnAddClickAndroidViewViewCallbackArg0.value = searchState;
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.addButton.setOnClickListener(SearchViewModelOnAddClickAndroidViewViewCallbackArg0);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.mboundView4.setVisibility(SearchSelection2VISIBLEGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.searchView.setVisibility(SearchStateItemsGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            app.format.BindingAdapters.bindRecyclerItems(this.itemList, searchStateListDataGetValue, SearchState, null, false, true, null, null);
        }
    }
    /**
     * value is set in executeBindings before the handler is handed to bindRecyclerItems, so a
     * click calls onUserClick on the model bound at the last rebind.
     */
    public static final class ItemActionHandler implements ItemClickCallback {
        public UsersViewModel value;
        @Override
        public void onItemClick(android.view.View arg0, ListItem arg1) {
            this.value.onUserClick(arg0, arg1);
        }
    }
    /**
     * Forwards the add button's click, with the clicked view, to onAddClick of the model stored in
     * value.
     */
    public static final class ActionClickHandler implements android.view.View.OnClickListener{
        public UsersViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddClick(arg0); 
        }
    }
}
