/*
 * Binds a trade-object selection screen to a SelectEvneVexViewModel. setEvneVex and the
 * onFieldChange handlers record what changed as bits in mDirtyFlags. executeBindings later takes
 * and clears those bits and refreshes only the views whose masks they hit. The view model supplies
 * three things: a filtered list LiveData that decides whether the search field shows, a full list
 * LiveData that feeds the RecyclerView, and a CounterState navigator whose visible field shows or
 * hides the empty icon and the title. Three listener objects are kept and pointed at the current
 * view model on each pass, so every click is forwarded to it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import evnevex.CounterState;

/**
 * Dirty bits: 0x1 filtered list LiveData, 0x2 full list LiveData, 0x4 navigator object, 0x8 the
 * evneVex variable, 0x10 navigator property 249, 0x20 navigator property 489, 0x40 full
 * invalidation.
 */
public final class FragmentTradeObjectsBindingSw720dpPortImpl extends FragmentBelroRexBinding  {

    /**
     * Passed to mapBindings so that the view with id title is placed at index 6 of the bindings
     * array it builds.
     */
    @Nullable
    public static final SparseIntArray titleIndexMap = new SparseIntArray();

    static {
        titleIndexMap.put(R.id.title, 6);
    }

    // views
    @NonNull
    public final TextView titleText;
    // listeners, created once and reused
    public FirstClickListener firstClickListener;
    /**
     * Each stays null until a pass with a non-null view model creates it; after that, each pass
     * only overwrites its value field.
     */
    public SecondClickListener secondClickListener;
    public ItemClickListener itemClickListener;

    public FragmentTradeObjectsBindingSw720dpPortImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the layout and fills a seven-slot array with the views it finds; the
        // private constructor then casts each slot to the view type expected there.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, titleIndexMap));
    }
    private FragmentTradeObjectsBindingSw720dpPortImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (FloatingActionButton) bindings[5],
                (ImageView) bindings[1],
                (SearchView) bindings[2],
                (RecyclerView) bindings[3]
        );
        // Each mapped view has its tag cleared once it is captured, and setRootTag then links the
        // root view to this binding so the binding can be found from the view.
        this.addButton.setTag(null);
        this.emptyIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.searchView.setTag(null);
        this.evneVexList.setTag(null);
        setRootTag(view);
        // Schedules the first full bind; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x40 alone is in every mask tested in
                // executeBindings, so the next pass rebinds every view and re-registers every
                // observable.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by onFieldChange after the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 617 is the id of the evneVex variable. Any other id is reported back as not set.
        if (617 == variableId) {
            // A value of the wrong type throws ClassCastException here; null is accepted and
            // unbinds the view model on the next pass.
            setEvneVex((SelectEvneVexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvneVex(@Nullable SelectEvneVexViewModel TradeObject) {
        this.mEvneVex = TradeObject;
        synchronized(this) {
            // Bit 0x8 is in every mask in executeBindings, so a new view model refreshes the
            // search view, both click listeners, the list and the navigator-driven views, and
            // re-registers all three observables.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 617 changed before asking for a rebind.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings; returning true tells the base class the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the filtered list registration, so its changes set 0x1 and reach only
                // the search view through mask 0x49.
                return onListChanged(fieldId);
            case 1 :
                // Local field 1 is the belroRexLiveData registration, so it sets 0x2 and
                // drives the list mask 0x4a.
                return onTitleChanged(fieldId);
            case 2 :
                // Slot 2 is the navigator; the CounterState instance is passed in, but only
                // fieldId decides which bit is set.
                return onNavigatorChanged((CounterState) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onNavigatorChanged(CounterState navigator, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the whole navigator object; it sets 0x4, which is in the
            // navigator, empty icon and title masks alike.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            // Property 249 sets 0x10, which mask 0x5c ties to the empty icon only, so the title is
            // left untouched.
            case 249: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            // Property 489 sets 0x20, which only the title mask 0x6c reads, apart from the 0x7c
            // check that re-registers the navigator.
            case 489: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass binds a single view model; a setEvneVex during the pass
        // sets its own bit and triggers another pass.
        SelectEvneVexViewModel evneVex = mEvneVex;
        int searchViewVisibility;
        List tradeObjectListValue;
        ItemClickListener itemClick;
        FirstClickListener firstClick;
        SecondClickListener secondClick;
        int emptyIconVisibility;
        int titleTextVisibility;

        // When none of the seven documented bits is set, every value keeps its default; nothing is
        // written, since each view write below has its own narrower mask.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                LiveData tradeObjectFilteredObjectsLiveData;
                if (evneVex != null) {
                    tradeObjectFilteredObjectsLiveData = evneVex.getFilteredObjectsLiveData();
                } else {
                    tradeObjectFilteredObjectsLiveData = null;
                }
                // Re-registers slot 0 on each pass that hits 0x49, so the binding follows the
                // filtered LiveData of the current view model; with no view model, null is
                // registered in its place.
                updateLiveDataRegistration(0, tradeObjectFilteredObjectsLiveData);

                List tradeObjectFilteredObjectsValue;
                if (tradeObjectFilteredObjectsLiveData != null) {
                    tradeObjectFilteredObjectsValue = (List) tradeObjectFilteredObjectsLiveData.getValue();
                } else {
                    tradeObjectFilteredObjectsValue = null;
                }

                // the search field is only shown once there are at least five entries
                boolean hasAtLeastFive = tradeObjectFilteredObjectsValue != null && tradeObjectFilteredObjectsValue.size() >= 5;
                if (hasAtLeastFive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // For example, a filtered list of 4 entries gives GONE and 5 gives VISIBLE; a null
                // list or a missing view model also gives GONE.
                searchViewVisibility = hasAtLeastFive ? View.VISIBLE : View.GONE;
            } else {
                searchViewVisibility = 0;
            }
            // Listeners are prepared only for a non-null view model; otherwise both are null, and
            // the setOnClickListener calls below replace any earlier listener with null.
            if (((dirtyFlags & 0x48L) != 0) && (evneVex != null)) {
                firstClick = firstClickListener;
                if (firstClick == null) {
                    firstClick = new FirstClickListener();
                    firstClickListener = firstClick;
                }
                // Pointing the reused listener at the current view model sends later clicks there,
                // even if the instance was created while an earlier view model was bound.
                firstClick.value = evneVex;
                secondClick = secondClickListener;
                if (secondClick == null) {
                    secondClick = new SecondClickListener();
                    secondClickListener = secondClick;
                }
                secondClick.value = evneVex;
            } else {
                firstClick = null;
                secondClick = null;
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData tradeObjectBelroRexLiveData;
                if (evneVex != null) {
                    tradeObjectBelroRexLiveData = evneVex.getBelroRexLiveData();
                    // The item listener is created and repointed only when a view model exists;
                    // with none, null is handed to bindRecyclerItems.
                    itemClick = itemClickListener;
                    if (itemClick == null) {
                        itemClick = new ItemClickListener();
                        itemClickListener = itemClick;
                    }
                    itemClick.value = evneVex;
                } else {
                    tradeObjectBelroRexLiveData = null;
                    itemClick = null;
                }
                updateLiveDataRegistration(1, tradeObjectBelroRexLiveData);

                if (tradeObjectBelroRexLiveData != null) {
                    tradeObjectListValue = (List) tradeObjectBelroRexLiveData.getValue();
                } else {
                    tradeObjectListValue = null;
                }
            } else {
                tradeObjectListValue = null;
                itemClick = null;
            }
            if ((dirtyFlags & 0x7cL) != 0) {
                CounterState tradeObjectNavigator;
                if (evneVex != null) {
                    tradeObjectNavigator = evneVex.getNavigator();
                } else {
                    tradeObjectNavigator = null;
                }
                // Registering the navigator in slot 2 makes changes to it arrive in
                // onNavigatorChanged with their field ids.
                updateRegistration(2, tradeObjectNavigator);
                if ((dirtyFlags & 0x5cL) != 0) {
                    // A null navigator counts as not visible, so the empty icon is GONE; a
                    // navigator with visible true makes it VISIBLE.
                    boolean navigatorActive = (tradeObjectNavigator != null) ? tradeObjectNavigator.visible : false;
                    if (navigatorActive) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    emptyIconVisibility = navigatorActive ? View.VISIBLE : View.GONE;
                } else {
                    emptyIconVisibility = 0;
                }
                if ((dirtyFlags & 0x6cL) != 0) {
                    // the title, like the empty icon, shows only while the navigator is visible
                    boolean titleVisible = (tradeObjectNavigator != null) ? tradeObjectNavigator.visible : false;
                    dirtyFlags |= titleVisible ? 0x1000L : 0x800L;
                    titleTextVisibility = titleVisible ? View.VISIBLE : View.GONE;
                } else {
                    titleTextVisibility = 0;
                }
            } else {
                titleTextVisibility = 0;
                emptyIconVisibility = 0;
            }
        } else {
            titleTextVisibility = 0;
            searchViewVisibility = 0;
            secondClick = null;
            emptyIconVisibility = 0;
            firstClick = null;
            tradeObjectListValue = null;
            itemClick = null;
        }
        // Each write uses the mask its value was computed under, so one changed bit leaves
        // unrelated views alone; with only 0x20 set, for example, just the title's visibility is
        // written.
        if ((dirtyFlags & 0x48L) != 0) {
            this.addButton.setOnClickListener(firstClick);
            this.emptyIcon.setOnClickListener(secondClick);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            this.emptyIcon.setVisibility(emptyIconVisibility);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.searchView.setVisibility(searchViewVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The list gets the full list, not the filtered one, along with the item listener; the
            // other arguments are fixed.
            BindingAdapters.bindRecyclerItems(this.evneVexList, tradeObjectListValue, itemClick, null, false, false, null, null);
        }
    }
    // Listener Stub Implementations
    public static final class FirstClickListener implements View.OnClickListener{
        /**
         * Set by executeBindings before the listener is attached to the add button; onClick calls
         * through it directly.
         */
        public SelectEvneVexViewModel value;
        @Override
        public void onClick(View view) {
            this.value.openOrganizationSelection(view); 
        }
    }
    public static final class SecondClickListener implements View.OnClickListener{
        /**
         * Set by executeBindings before this listener is attached to the empty icon.
         */
        public SelectEvneVexViewModel value;
        @Override
        public void onClick(View view) {
            this.value.showNoPromotionsMessage(view); 
        }
    }
    public static final class ItemClickListener implements ItemClickCallback{
        /**
         * Set by executeBindings before the listener is passed to bindRecyclerItems; a tapped item
         * goes to selectTradeObject together with its view.
         */
        public SelectEvneVexViewModel value;
        @Override
        public void onItemClick(View view, ListItem item) {
            this.value.selectTradeObject(view, item); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
