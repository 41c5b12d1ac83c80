/*
 * Binds a KktOperationItemModel to a row made of a title and a nested RecyclerView. The model's
 * date becomes the title text. Its history list, together with its pair of ListItem comparison
 * functions, goes to BindingAdapters.bindRecyclerItems for itemsRecycler. The constructor finds
 * its own views after calling super. setVariable and invalidateAll record changes in dirtyFlags,
 * and executeBindings consumes them under the lock.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import app.base.ListItem;
import app.format.BindingAdapters;
import app.kkt.operations.KktOperationHistoryItemModel;
import app.kkt.operations.KktOperationItemModel;

public final class ItemLayoutKktOperationBindingImpl extends ItemLayoutKktOperationBinding {

    @NonNull
    public final RecyclerView itemsRecycler;
    @NonNull
    public final TextView titleView;
    /**
     * Bit 1 means a new viewModel and bit 2 a full invalidation; the constructor ends by replacing
     * the starting -1 with 2.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutKktOperationBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, rootView, 0);
        // The three entries are the root LinearLayout at index 0, the title at 1 and the
        // RecyclerView at 2. Both fields are set before invalidateAll, because the bind it
        // schedules writes to them.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.itemsRecycler = ((RecyclerView) bindings[2]);
        this.itemsRecycler.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 266 is accepted: it stores the model, sets bit 1, notifies observers of this
        // binding and requests a rebind. Any other id returns false and leaves the state
        // untouched.
        if (266 == variableId) {
            this.viewModel = (KktOperationItemModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<KktOperationHistoryItemModel> androidDatabindingViewModelHistory = null;
        Pair<Function2<ListItem, ListItem, Boolean>, Function2<ListItem, ListItem, Boolean>> androidDatabindingViewModelDiffCallback = null;
        java.lang.String androidDatabindingViewModelDate = null;
        app.kkt.operations.KktOperationItemModel androidDatabindingViewModel = viewModel;

        // A null viewModel leaves the date, the history and the diff pair null, so the title is
        // cleared and null is passed for both the list and the callback.
        if ((dirtyFlags & 0x3L) != 0 && androidDatabindingViewModel != null) {



                // read viewModel.diffCallback
                androidDatabindingViewModelDiffCallback = androidDatabindingViewModel.getDiffCallback();
                // read viewModel.history
                androidDatabindingViewModelHistory = androidDatabindingViewModel.getHistory();
                // read viewModel.date
                androidDatabindingViewModelDate = androidDatabindingViewModel.getDate();
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, androidDatabindingViewModelDate);
                // Apart from the list and the diff pair, every argument here is a fixed null or
                // false, so only the model decides what bindRecyclerItems receives.
                BindingAdapters.bindRecyclerItems(this.itemsRecycler, androidDatabindingViewModelHistory, null, null, false, false, androidDatabindingViewModelDiffCallback, null);
        }
    }
}
