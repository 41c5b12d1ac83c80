/*
 * Keeps the refresh spinner and the secondary button in step with two ObservableBoolean flags of
 * the bound MyOrderViewModel. setViewState and invalidateAll set dirty bits and request a rebind,
 * and onFieldChange sets a bit when a watched flag changes. executeBindings takes the bits under
 * the lock, re-registers the flag observers and updates only the views whose bits are set.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.orders.my.MyOrderViewModel;

/**
 * Binding of fragment_my_orders: the refresh spinner follows the view model's loading flag and the
 * second button shows while the loaded page holds a locked order. The list is filled by the screen
 * from the pages it observes. Bits: 0x1 loading, 0x2 hasLockedOrders, 0x4 view state, 0x8 full
 * rebind.
 */
public final class FragmentMyOrdersBindingImpl extends FragmentMyOrdersBinding {

    /**
     * invalidateAll at the end of the constructor overwrites this with 0x8; every read and write
     * holds the lock on this.
     */
    public long dirtyFlags = -1L;

    public FragmentMyOrdersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots with no id map: 0 root, 1 refresh layout, 2 list, 3 empty text, 4 fab, 5
        // secondary fab, all located by their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentMyOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[4], (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1], (TextView) bindings[3], (FloatingActionButton) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags that mapBindings used to find each view are cleared once the view is held in a
        // field.
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.fab.setTag(null);
        this.secondaryFab.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both views reflect the initial, possibly null, view state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if (617 == variableId) {
            // A value of another type throws ClassCastException; null is accepted.
            setViewState((MyOrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewState(@Nullable MyOrderViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) count; slot 0 sets 0x1 and slot 1 sets 0x2.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MyOrderViewModel viewState = this.viewState;
        boolean refreshing = false;
        int lockedVisibility = View.GONE;
        // 0xd is loading, view state or full rebind; for example dirty 0x2 gives 0x2 & 0xd = 0, so
        // loading is not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean loading = viewState != null ? viewState.getLoading() : null;
            // Slot 0 is the localFieldId seen in onFieldChange; registering null drops the
            // observer on the previous model's flag.
            updateRegistration(0, loading);
            refreshing = loading != null && loading.get();
        }
        // 0xe is hasLockedOrders, view state or full rebind.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean locked = viewState != null ? viewState.getHasLockedOrders() : null;
            updateRegistration(1, locked);
            // With no view state or flag the button gets GONE, so it takes no layout space.
            lockedVisibility = (locked != null && locked.get()) ? View.VISIBLE : View.GONE;
        }
        // Views are written under the same masks, so a view whose bits are clear keeps its state
        // instead of being reset to the defaults above.
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.secondaryFab.setVisibility(lockedVisibility);
        }
    }
}
