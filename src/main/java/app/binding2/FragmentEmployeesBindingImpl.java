/*
 * Pushes EmployeesViewModel state into the employees screen: the item list and empty message, the
 * add button's visibility and the refresh spinner. setItem and the observer callbacks in
 * onFieldChange set bits in dirtyFlags, and executeBindings takes and clears those bits under the
 * lock, then updates only the views whose inputs changed. Bit 0x1 marks the items LiveData, 0x2
 * the loading flag, 0x4 a new view model and 0x8 a full invalidation. Each binding pass
 * re-registers observers on the current model's items and loading, so their later changes arrive
 * through onFieldChange.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.context.UserContext;
import com.melrinia.cashdesk.android.core.permission.Permission;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.base.ListItem;
import app.employees.EmployeesViewModel;
import app.format.BindingAdapters;

public final class FragmentEmployeesBindingImpl extends FragmentEmployeesBinding {

    /**
     * Starts all-ones; the constructor's invalidateAll narrows it to 0x8, which every mask in
     * executeBindings includes, so the first pass binds all views.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView textMessage;

    public FragmentEmployeesBindingImpl(@NonNull View rootView,
                               @Nullable DataBindingComponent bindingComponent) {
        // Five slots with no id table, so views are found by tag: root at 0, refresh layout 1,
        // list 2, message 3, button 4.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, null));
    }

    private FragmentEmployeesBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, ((FloatingActionButton) bindings[4]),
                ((RecyclerView) bindings[2]),
                ((SwipeRefreshLayout) bindings[1]));

        // Clears the layout tags that mapBindings used to locate these views.
        this.fab.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textMessage = ((TextView) bindings[3]);
        this.textMessage.setTag(null);
        this.list.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(rootView);

        invalidateAll();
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
            // 0x8 is inside every mask in executeBindings (0xd, 0xc and 0xe), so one invalidation
            // recomputes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the items LiveData and id 1 the loading flag, matching the registration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0: {
                LiveData<List<ListItem>> observable = (LiveData<List<ListItem>>) object;
                return produceObservableItems(fieldId);
            }
            case 1: {
                ObservableBoolean observable = (ObservableBoolean) object;
                // Field id 0 is the all-properties id; only then is bit 0x2 set so the spinner is
                // refreshed.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    /**
     * Marks bit 0x1 when the items LiveData reports a change and returns true to request a rebind;
     * any other field id is ignored.
     */
    public final boolean produceObservableItems(int fieldId) {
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
        long dirtyFlags = 0;
        boolean isListEmpty = false;
        int fabVisibility = 0;
        int emptyTextVisibility = 0;
        List<ListItem> items = null;
        boolean isLoading = false;
        synchronized (this) {
            // Taking a copy and clearing under the lock means a change flagged while this pass
            // runs stays in the field and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        EmployeesViewModel viewModel = this.item;
        LiveData<List<ListItem>> observableItems = null;

        UserContext userContext = null;
        boolean hasPermission = false;
        ObservableBoolean observableLoading = null;

        // 0xf covers all four input bits; the bits 0x10 to 0x80 set below fall outside every mask
        // and do not change which views update.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is items, new model or full invalidation; for example a plain setItem gives 0x4,
            // and 0x4 & 0xd is nonzero, so the list is rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    observableItems = viewModel.getItems();
                }
                // Called even when the source is null, so the observer moves off any previous
                // model's LiveData.
                updateLiveDataRegistration(0, observableItems);


                if (observableItems != null) {
                    items = observableItems.getValue();
                }

                // A null list counts as not empty, so the empty message stays hidden until a value
                // arrives.
                isListEmpty = items != null ? items.isEmpty() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    if (isListEmpty) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }


                emptyTextVisibility = (isListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }


            // 0xc is new model or full invalidation only; the permission is not observed, so it is
            // re-read only when the model is replaced.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    userContext = viewModel.getUserContext();
                }
                if (userContext != null) {
                    hasPermission = userContext.hasPermission(Permission.EMPLOYEES_EDIT);
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasPermission) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // the add button is shown only to users who may edit employees
                fabVisibility = ((hasPermission)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // 0xe is the loading bit, a new model or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    observableLoading = viewModel.getLoading();
                }
                // Registering here makes later changes to the loading flag reach onFieldChange
                // under local id 1.
                updateRegistration(1, observableLoading);


                if (observableLoading != null) {
                    isLoading = observableLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.fab.setVisibility(fabVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.textMessage.setVisibility(emptyTextVisibility);

            BindingAdapters.bindRecyclerItems(this.list, items, null, null, false, false, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no model or no loading flag, isLoading keeps its default false and the spinner
            // is stopped.
            this.refreshLayout.setRefreshing(isLoading);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (617 == variableId) {
            setItem((app.employees.EmployeesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(@Nullable EmployeesViewModel item) {
        this.item = item;
        synchronized (this) {
            // 0x4 lies in 0xd, 0xc and 0xe, so the next pass re-reads items, permission and
            // loading from the new model.
            dirtyFlags |= 0x4L;
        }
        // Uses the same id 617 that setVariable accepts for this property.
        notifyPropertyChanged(617);
        super.requestRebind();
    }
}
