/*
 * Binds a SelectEvneVexViewModel to a wide layout holding a search box, a recycler list, an add
 * button, an empty-state icon and a title text. It uses the same dirty-bit scheme as
 * FragmentTradeObjectsBindingImpl. Setters and onFieldChange OR bits into dirtyFlags under a lock
 * on this, and executeBindings takes and clears them in one step. It then recomputes only the
 * values whose mask matches and writes only those views. The filtered-objects LiveData is observed
 * in slot 0, the belroRex LiveData in slot 1 and the CounterState navigator in slot 2. Unlike that
 * binding, this one never sets the add button's visibility and does not track navigator field 141.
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

import app.base.ItemClickCallback;
import app.base.ListItem;
import evnevex.CounterState;

import java.util.List;

/**
 * Binds a SelectEvneVexViewModel to a list screen with a search box, an add button, an
 * empty-state icon and a title. dirtyFlags bits: 1 filtered list changed, 2 item list changed, 4
 * navigator replaced, 8 evneVex set, 16 navigator field 249, 32 navigator field 489, 64 full
 * rebind.
 */
public final class FragmentTradeObjectsBindingSw720dpImpl extends FragmentTradeObjectsBinding {
    /**
     * Cached listeners, created the first time executeBindings needs them and reused afterwards
     * with only viewModel retargeted. headerListener goes on addButton and footerListener on
     * emptyIcon.
     */
    public @Nullable HeaderClickListener headerListener;

    public @Nullable FooterClickListener footerListener;

    public @Nullable ItemClickListener itemListener;

    /**
     * Starting at -1 makes hasPendingBindings true from construction, until the constructor's
     * invalidateAll replaces the value with 64.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // Slot 6 of the seven-entry bindings array is located by the R.id.title id; titleView
        // itself is taken from slot 4.
        viewIndexMap.put(R.id.title, 6);
    }

    public FragmentTradeObjectsBindingSw720dpImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // The seven entries are: 0 the root ConstraintLayout, 1 emptyIcon, 2 searchView, 3
        // evneVexList, 4 titleView, 5 addButton and 6 the R.id.title view.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexMap));
    }

    private FragmentTradeObjectsBindingSw720dpImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (FloatingActionButton) bindings[5], (ImageView) bindings[1],
                (SearchView) bindings[2], (RecyclerView) bindings[3]);
        // Each bound view's tag is reset after mapping, and setRootTag then associates the root
        // with this binding.
        this.addButton.setTag(null);
        this.emptyIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.searchView.setTag(null);
        this.evneVexList.setTag(null);
        this.setRootTag(view);
        // Sets bit 64 so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough, because 64 is in every mask executeBindings tests: 0x7f,
            // 0x49, 0x48, 0x4a, 0x7c, 0x5c and 0x6c.
            dirtyFlags = 64;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 617 is accepted, and other ids return false. A value of any other type fails the
        // cast with ClassCastException.
        if (617 == variableId) {
            setEvneVex((SelectEvneVexViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEvneVex(@Nullable SelectEvneVexViewModel TradeObject) {
        this.evneVex = TradeObject;
        synchronized(this) {
            // Bit 8 appears in every mask, so setting a new or null view model re-registers all
            // three sources and rewrites every view.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or updateRegistration in
        // executeBindings. A true result means a bit was set and a rebind should follow.
        switch (localFieldId) {
            case 0 :
                return onChangeFilteredObjectsLiveDataActiveObjectsSomeItemsFilteredOutNavigatorActiveNavigatorIsEmptyNavigatorMessageBackgroundEmptyText(fieldId);
            case 1 :
                return onChangeTradeObjectBelroRexLiveDataItems(fieldId);
            case 2 :
                return onChangeTradeObjectNavigator((CounterState) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts for the filtered-objects LiveData, and bit 1 then selects just the
     * search view mask 0x49.
     */
    public final boolean onChangeFilteredObjectsLiveDataActiveObjectsSomeItemsFilteredOutNavigatorActiveNavigatorIsEmptyNavigatorMessageBackgroundEmptyText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 counts for the belroRex LiveData, and bit 2 selects just the list mask 0x4a.
     */
    public final boolean onChangeTradeObjectBelroRexLiveDataItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 4, which both navigator masks include. 249 sets 16 and reaches only the
     * empty icon (0x5c), while 489 sets 32 and reaches only the title (0x6c). Any other id, 141
     * included, returns false and schedules nothing.
     */
    private boolean onChangeTradeObjectNavigator(CounterState TradeObjectNavigator, int fieldId) {
        boolean result = true;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4;
            }
        }
        else if (fieldId == 249) {
            synchronized(this) {
                dirtyFlags |= 16;
            }
        }
        else if (fieldId == 489) {
            synchronized(this) {
                dirtyFlags |= 32;
            }
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a bit set by a callback during the view
        // writes survives for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectEvneVexViewModel evneVex = this.evneVex;
        int searchViewVisibility;
        List tradeObjectBelroRexLiveDataItemsJavaUtilList;
        ItemClickListener itemClickListener;
        HeaderClickListener headerClickListener;
        FooterClickListener footerClickListener;
        int emptyIconVisibility;
        int titleViewVisibility;

        // 0x7f covers every input bit. When none is set, the defaults in the else branch are
        // unused, because no view-writing mask below matches.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Bits 1, 8 or 64. Worked case: a filtered list of 4 items hides the search view with
            // GONE, and 5 or more shows it; a null view model, LiveData or value also hides it.
            if ((dirtyFlags & 0x49L) != 0) {
                LiveData tradeObjectFilteredObjectsLiveData = null;
                if (evneVex != null) {
                    tradeObjectFilteredObjectsLiveData = evneVex.getFilteredObjectsLiveData();
                }
                // Points slot 0 at the current LiveData so its changes return as localFieldId 0;
                // passing null drops the previous observation.
                this.updateLiveDataRegistration(0, tradeObjectFilteredObjectsLiveData);

                List tradeObjectFilteredObjectsLiveDataJavaUtilList = null;
                if (tradeObjectFilteredObjectsLiveData != null) {
                    tradeObjectFilteredObjectsLiveDataJavaUtilList = (List) tradeObjectFilteredObjectsLiveData.getValue();
                }

                boolean hasManyObjects = tradeObjectFilteredObjectsLiveDataJavaUtilList != null
                        && tradeObjectFilteredObjectsLiveDataJavaUtilList.size() >= 5;

                if ((dirtyFlags & 0x49L) != 0) {
                    dirtyFlags |= hasManyObjects ? 0x400L : 0x200L;
                }
                searchViewVisibility = hasManyObjects ? View.VISIBLE : View.GONE;
            }
            else {
                // Placeholder only: the search view is written under the same 0x49 mask, so this 0
                // is never applied.
                searchViewVisibility = 0;
            }

            // Bits 8 or 64 together with a non-null view model build the two click listeners. With
            // a null model both stay null, and the views lose their click handlers below.
            if ((dirtyFlags & 0x48L) != 0 && evneVex != null) {
                headerClickListener = this.headerListener;
                if (headerClickListener == null) {
                    headerClickListener = new HeaderClickListener();
                    this.headerListener = headerClickListener;
                }
                // Retargets the cached listener, so clicks reach the newly bound view model
                // without allocating another listener.
                headerClickListener.viewModel = evneVex;
                footerClickListener = this.footerListener;
                if (footerClickListener == null) {
                    footerClickListener = new FooterClickListener();
                    this.footerListener = footerClickListener;
                }
                footerClickListener.viewModel = evneVex;
            }
            else {
                headerClickListener = null;
                footerClickListener = null;
            }

            // Bits 2, 8 or 64. The item listener is refreshed alongside the items because both go
            // to bindRecyclerItems together.
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData tradeObjectBelroRexLiveDataItems;
                if (evneVex != null) {
                    tradeObjectBelroRexLiveDataItems = evneVex.getBelroRexLiveData();
                    itemClickListener = this.itemListener;
                    if (itemClickListener == null) {
                        itemClickListener = new ItemClickListener();
                        this.itemListener = itemClickListener;
                    }
                    itemClickListener.viewModel = evneVex;
                }
                else {
                    tradeObjectBelroRexLiveDataItems = null;
                    itemClickListener = null;
                }

                this.updateLiveDataRegistration(1, tradeObjectBelroRexLiveDataItems);

                if (tradeObjectBelroRexLiveDataItems != null) {
                    tradeObjectBelroRexLiveDataItemsJavaUtilList = (List) tradeObjectBelroRexLiveDataItems.getValue();
                }
                else {
                    tradeObjectBelroRexLiveDataItemsJavaUtilList = null;
                }
            }
            else {
                tradeObjectBelroRexLiveDataItemsJavaUtilList = null;
                itemClickListener = null;
            }

            // 0x7c is bits 4, 8, 16, 32 and 64, the full set of inputs for the two
            // navigator-driven views.
            if ((dirtyFlags & 0x7cL) != 0) {
                CounterState tradeObjectNavigator = null;
                if (evneVex != null) {
                    tradeObjectNavigator = evneVex.getNavigator();
                }
                // Slot 2 observes the navigator object, so its field changes arrive through
                // onChangeTradeObjectNavigator with their field id.
                this.updateRegistration(2, tradeObjectNavigator);

                // 0x5c is bits 4, 8, 16 and 64. The icon is visible only while navigator.visible is
                // true, and a null navigator hides it.
                if ((dirtyFlags & 0x5cL) != 0) {
                    boolean navigatorActive = false;
                    if (tradeObjectNavigator != null) {
                        navigatorActive = tradeObjectNavigator.visible;
                    }
                    if ((dirtyFlags & 0x5cL) != 0) {
                        dirtyFlags |= navigatorActive ? 0x100L : 0x80L;
                    }
                    emptyIconVisibility = navigatorActive ? View.VISIBLE : View.GONE;
                }
                else {
                    emptyIconVisibility = 0;
                }

                // 0x6c is bits 4, 8, 32 and 64. The title, like the icon, is visible only while
                // navigator.visible is true.
                if ((dirtyFlags & 0x6cL) != 0) {
                    boolean titleVisible = tradeObjectNavigator != null && tradeObjectNavigator.visible;
                    if ((dirtyFlags & 0x6cL) != 0) {
                        dirtyFlags |= titleVisible ? 0x1000L : 0x800L;
                    }
                    titleViewVisibility = titleVisible ? View.VISIBLE : View.GONE;
                }
                else {
                    titleViewVisibility = 0;
                }
            }
            else {
                titleViewVisibility = 0;
                emptyIconVisibility = 0;
            }
        }
        else {
            titleViewVisibility = 0;
            searchViewVisibility = 0;
            footerClickListener = null;
            emptyIconVisibility = 0;
            headerClickListener = null;
            tradeObjectBelroRexLiveDataItemsJavaUtilList = null;
            itemClickListener = null;
        }

        // Each write runs under the same mask that computed its value, so placeholder zeros are
        // never applied and unchanged views are left untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            this.addButton.setOnClickListener(headerClickListener);
            this.emptyIcon.setOnClickListener(footerClickListener);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            this.emptyIcon.setVisibility(emptyIconVisibility);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.searchView.setVisibility(searchViewVisibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Passes the belroRex list and the item listener; with no view model set, both are
            // null.
            app.format.BindingAdapters.bindRecyclerItems(this.evneVexList, tradeObjectBelroRexLiveDataItemsJavaUtilList, itemClickListener, null, false, false, null, null);
        }
    }

    /**
     * Assigned from bindings[4] in the constructor; executeBindings only ever changes its
     * visibility.
     */
    @NonNull
    public final TextView titleView;
    /**
     * viewModel is set in executeBindings before this listener is attached to addButton, and a
     * click calls openOrganizationSelection on that view model.
     */
    public static final class HeaderClickListener implements View.OnClickListener {
        public SelectEvneVexViewModel viewModel;
        @Override
        public final void onClick(View arg0) {
            this.viewModel.openOrganizationSelection(arg0);
        }
    }
    /**
     * Attached to emptyIcon; a click calls showNoPromotionsMessage on the bound view model.
     */
    public static final class FooterClickListener implements View.OnClickListener {
        public SelectEvneVexViewModel viewModel;
        @Override
        public final void onClick(View arg0) {
            this.viewModel.showNoPromotionsMessage(arg0);
        }
    }
    /**
     * Passed to bindRecyclerItems; a list item click forwards the view and the clicked item to
     * selectTradeObject.
     */
    public static final class ItemClickListener implements ItemClickCallback {
        public SelectEvneVexViewModel viewModel;
        @Override
        public final void onItemClick(View view, ListItem pos) {
            this.viewModel.selectTradeObject(view, pos);
        }
    }
}
