/*
 * Keeps a SwipeRefreshLayout's spinner in step with the view model's ObservableBoolean loading
 * flag. setViewModel, a loading change and invalidateAll each OR in a dirty bit and request a
 * rebind. executeBindings then reads and clears those bits, re-registers the loading flag in local
 * slot 0 and sets the spinner. The list and empty text get their tags cleared but are never given
 * values here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.hilt.fragment3.UnassignedOrdersViewModel;

/**
 * Binding of fragment_unassigned_orders: the refresh spinner follows the view model's loading
 * flag. The list itself is filled by UnassignedOrdersFragment from the pages it observes. Bits:
 * 0x1 loading, 0x2 view model, 0x4 full rebind.
 */
public final class FragmentUnassignedOrdersBindingImpl extends FragmentUnassignedOrdersBinding {

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragmentUnassignedOrdersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots are mapped from binding tags: 0 is the root ConstraintLayout, 1 the refresh
        // layout, 2 the empty text and 3 the list; no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentUnassignedOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending bits; 0x4 still falls
            // inside mask 0x7, so everything rebinds.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 617 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false.
        if (617 == variableId) {
            setViewModel((UnassignedOrdersViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable UnassignedOrdersViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the loading flag) is ever registered, and fieldId 0 is what
        // ObservableBoolean.set sends, so loading.set(true) marks 0x1 and rebinds.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Changes that arrive while binding set new bits after the copy, so they cause another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnassignedOrdersViewModel viewModel = this.mViewModel;
        boolean refreshing = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, registering null drops the old observer. For example,
            // setViewModel(null) marks 0x2, refreshing stays false and the spinner stops.
            ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(0, loading);
            refreshing = loading != null && loading.get();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }
}
