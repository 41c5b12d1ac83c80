/*
 * Binds the calretec fragment layout for the sw720dp configuration to a CalretecViewModel.
 * setNomenclature and the two field-change handlers OR bits into dirtyFlags under the object's
 * lock and request a rebind. executeBindings then takes and clears those flags, reads the items
 * LiveData and the busy state from the view model, and registers both as observed slots 0 and 1.
 * It updates each view only when that view's mask shares a bit with the flags it took. Three small
 * listener classes forward clicks to the current view model, and one instance of each is kept in a
 * field and repointed on later passes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.ItemClickCallback;
import app.base.ItemLongClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;
import app.calretec.callbacks.CalretecViewState;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel;
import com.melrinia.cashdesk.android.models.AutoFitGridRecyclerView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.List;

/**
 * Bits: 0x1 items LiveData, 0x2 state object, 0x4 view model, 0x8 to 0x40 state fields, 0x80 full
 * rebind. 0x100 to 0x800 only record branches.
 */
public final class FragmentCalretecBindingSw720dpImpl extends FragmentCalretecBinding {

    /**
     * No included layouts, so mapBindings gets null and only tagged views and the ids below fill
     * the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These four views are found by resource id rather than by a binding tag, and the private
        // constructor casts slots 8 to 10 to the menu and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_fab_shadow, 7);
        sViewsWithIds.put(R.id.fab_menu, 8);
        sViewsWithIds.put(R.id.add_nomenclature, 9);
        sViewsWithIds.put(R.id.add_group, 10);
    }

    public FragmentCalretecBindingSw720dpImpl.SearchClickListener searchListener;
    public FragmentCalretecBindingSw720dpImpl.ItemListener itemListener;
    public FragmentCalretecBindingSw720dpImpl.ItemLongClickListener itemLongListener;
    /**
     * Read and written only inside synchronized blocks on this object. Stays all ones until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    public long dirtyFlags = -1;

    /**
     * 11 slots: 0 to 6 are tagged views and 7 to 10 are the id-only views mapped above.
     */
    public FragmentCalretecBindingSw720dpImpl(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private FragmentCalretecBindingSw720dpImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, final Object[] bindings) {
        // Slot numbers come from the layout's binding tags, and the casts throw if a view at a
        // slot has a different type.
        super(bindingComponent, view, (FloatingActionButton) bindings[10], (FloatingActionButton) bindings[9], (View) bindings[4],
                (FloatingActionsMenu) bindings[8], (TextView) bindings[1], (View) bindings[3], (ProgressBar) bindings[6], (ProgressBar) bindings[2],
                (TextView) bindings[5], (View) bindings[7]);
        final ConstraintLayout constraint = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views, so they are not
        // later read as user tags.
        this.overlay.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        constraint.setTag(null);
        this.firstProgress.setTag(null);
        this.secondProgress.setTag(null);
        this.counterText.setTag(null);
        setRootTag(view);
        // Schedules the first full pass, so no view shows bound data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops any pending narrower bits. That is harmless because a
     * full rebind refreshes every view anyway.
     */
    @Override
    public final void invalidateAll() {
        // 128 is 0x80, included in every mask below.
        synchronized (this) { dirtyFlags = 128; }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is pending, including a lone 0x80 from invalidateAll.
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        // An unknown slot returns false, and the caller then skips the rebind.
        switch (index) {
            case 0: return onChangeNomenclatureItemsLiveData(fieldId);
            // Slot 0 watches the items LiveData and slot 1 the state object; both are
            // re-registered on each pass.
            case 1: return onChangeNomenclatureState((CalretecViewState) object, fieldId);
            }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object data) {
        boolean handled = false;
        // 617 is the only accepted variable id. Any other id leaves mNomenclature unchanged and
        // returns false.
        if (617 == variableId) {
            final CalretecViewModel toCasted = (CalretecViewModel) data;
            handled = true;
            setNomenclature(toCasted);
        }
        return handled;
    }

    @Override
    public final void setNomenclature(@Nullable final CalretecViewModel nomenclature_) {
        this.mNomenclature = nomenclature_;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // Tells listeners on this binding itself that the variable changed. The dirty bit alone
        // only drives this binding's own views.
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    /**
     * Field 0 means the whole state object changed, which sets 0x2 and feeds every state-dependent
     * mask. Each known field id sets one bit for just the views that read it.
     */
    private boolean onChangeNomenclatureState(final CalretecViewState nomenclatureState, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 398) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field 0, a new LiveData value, is recognised. Other ids return false.
     */
    public final boolean onChangeNomenclatureItemsLiveData(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                // Returning inside the lock is fine; the monitor is released when the method
                // returns.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CalretecViewModel viewModel = this.mNomenclature;
        FragmentCalretecBindingSw720dpImpl.SearchClickListener searchClickListener;
        int stateVisibility;
        java.lang.String toolbarTitle;
        int loadingVisibility;
        List items;
        int editableVisibility;
        FragmentCalretecBindingSw720dpImpl.ItemListener itemClickListener;
        FragmentCalretecBindingSw720dpImpl.ItemLongClickListener itemLongClickListener;
        // When no bits were pending, the else branch fills in defaults, and every view mask below
        // then fails, so nothing is touched.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x84 is the view model bit plus a full rebind. The search listener does not depend
            // on the items or the state.
            if ((dirtyFlags & 0x84L) != 0 && viewModel != null) {
                searchClickListener = searchListener;
                if (searchClickListener == null) {
                    searchClickListener = new SearchClickListener();
                    searchListener = searchClickListener;
                }
                searchClickListener.value = viewModel;
            } else {
                searchClickListener = null;
            }
            // Mask 0x8f also covers the state bits 0x1 to 0x8, because the toolbar title below
            // depends on both the items and the state title.
            final long itemsChanged = dirtyFlags & 0x8fL;
            if (itemsChanged != 0) {
                final LiveData nomenclatureItemsLiveData = (viewModel != null) ? viewModel.getItemsLiveData() : null;
                // LiveData registration follows the binding's lifecycle owner; with none set,
                // value changes may not arrive.
                updateLiveDataRegistration(0, nomenclatureItemsLiveData);
                items = (nomenclatureItemsLiveData != null) ? (List) nomenclatureItemsLiveData.getValue() : null;
            } else {
                items = null;
            }
            // Read and re-registered on every non-empty pass, so a replaced or null state moves or
            // drops the slot 1 observer.
            final CalretecViewState nomenclatureState = (viewModel != null) ? viewModel.getBusyState() : null;
            updateRegistration(1, nomenclatureState);
            // The state object's visibility is used as is (0 is VISIBLE); with a null state it
            // falls back to 0.
            stateVisibility = ((dirtyFlags & 0xa6L) != 0) && (nomenclatureState != null) ? nomenclatureState.visibility : 0;
            // For example, a change to field 441 sets 0x8, and 0x8f & 0x8 is nonzero, so the items
            // are re-read and the title is rebuilt from them and the current state title.
            if (itemsChanged != 0) {
                final java.lang.String stateTitle = (nomenclatureState != null) ? nomenclatureState.title : null;
                toolbarTitle = (viewModel != null) ? viewModel.getToolbarTitle(getRoot().getContext(), items, stateTitle) : null;
            } else {
                toolbarTitle = null;
            }
            // 0xc6 is the state object, the view model, field 398 (0x40) and a full rebind. A
            // change to 398 alone recomputes only firstProgress visibility from editable.
            if ((dirtyFlags & 0xc6L) != 0) {
                final boolean buildSpec_ifStateStateEditable = (nomenclatureState != null) ? nomenclatureState.editable : false;
                dirtyFlags |= buildSpec_ifStateStateEditable ? 0x200L : 0x100L;
                // 0 and 8 are View.VISIBLE and View.GONE.
                editableVisibility = buildSpec_ifStateStateEditable ? View.VISIBLE : View.GONE;
            } else {
                // This default is never applied, because firstProgress is updated under the same
                // 0xc6 mask.
                editableVisibility = View.VISIBLE;
            }
            // 0x96 adds field 281 (0x10) to the state, view model and full-rebind bits. It drives
            // secondProgress from loading.
            if ((dirtyFlags & 0x96L) != 0) {
                // A null state counts as not loading; a non-null state needs loading to be
                // non-null.
                final boolean buildSpec_ifStateStateLoading = (nomenclatureState != null) ? nomenclatureState.loading.get() : false;
                dirtyFlags |= buildSpec_ifStateStateLoading ? 0x800L : 0x400L;
                loadingVisibility = buildSpec_ifStateStateLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = View.VISIBLE;
            }
            // Mask 0x85 includes items bit 0x1, so the list adapter is rebound with the new items
            // and the listeners together.
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                // Reuses the stored listener objects and only repoints their value, so the list
                // adapter keeps the same callback instances.
                itemClickListener = itemListener;
                if (itemClickListener == null) {
                    itemClickListener = new ItemListener();
                    itemListener = itemClickListener;
                }
                itemClickListener.value = viewModel;
                itemLongClickListener = itemLongListener;
                if (itemLongClickListener == null) {
                    itemLongClickListener = new ItemLongClickListener();
                    itemLongListener = itemLongClickListener;
                }
                itemLongClickListener.value = viewModel;
            } else {
                itemClickListener = null;
                itemLongClickListener = null;
            }
        } else {
            // All fields in the flags are clear here, so none of these defaults reaches a view.
            searchClickListener = null;
            toolbarTitle = null;
            items = null;
            itemClickListener = null;
            itemLongClickListener = null;
            loadingVisibility = View.VISIBLE;
            editableVisibility = View.VISIBLE;
            stateVisibility = 0;
        }
        // With a null view model the listener is null, which detaches any earlier click listener
        // from the button.
        if ((dirtyFlags & 0x84L) !=  0) {
            ((FloatingActionButton) this.overlay).setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x8fL) !=  0) {
            // Passes null when there is no view model.
            TextViewBindingAdapter.setText(this.titleText, toolbarTitle);
        }
        if ((dirtyFlags & 0x85L) !=  0) {
            // this.overlay and this.divider are cast to a button and a grid here; the casts throw
            // if the layout types change.
            BindingAdapters.bindRecyclerItems((AutoFitGridRecyclerView) this.divider, items, itemClickListener, itemLongClickListener, false, false, null, null);
        }
        if ((dirtyFlags & 0xc6L) !=  0) {
            // Shows firstProgress only while the state is editable. It is GONE when there is no
            // state.
            this.firstProgress.setVisibility(editableVisibility);
        }
        if ((dirtyFlags & 0x96L) !=  0) {
            // Shows secondProgress only while the state is loading.
            this.secondProgress.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xa6L) !=  0) {
            // Applies the state's visibility field as is. With no state this is 0.
            this.counterText.setVisibility(stateVisibility);
        }
    }

    /**
     * value is assigned in executeBindings before the listener is attached. A call made while
     * value is null throws.
     */
    public static final class SearchClickListener implements android.view.View.OnClickListener {
        public CalretecViewModel value;

        @Override
        public final void onClick(android.view.View view) {
            value.onSearchClicked(view);
        }
    }
    /**
     * Forwards a short item click from the grid to the view model's onItemClick.
     */
    public static final class ItemListener implements ItemClickCallback {
        public CalretecViewModel value;

        @Override
        public final void onItemClick(android.view.View view, ListItem item) {
            value.onItemClick(view, item);
        }
    }
    /**
     * Forwards a long item click to onItemDetails on the view model currently held in value.
     */
    public static final class ItemLongClickListener implements ItemLongClickCallback {
        public CalretecViewModel value;

        @Override
        public final void onItemLongClick(android.view.View view, ListItem item) {
            value.onItemDetails(view, item);
        }
    }
}
