/*
 * Binds a KktOperationsViewModel to a list screen. The operationsByDay LiveData fills the
 * RecyclerView together with the view model's diff callbacks, and the loading and isEmpty
 * ObservableBooleans decide which of the progress bar, list and empty text are visible. Changes
 * only set bits in dirtyFlags under the object lock: slot 0 sets 1, slot 1 sets 2, slot 2 sets 4,
 * a new view model sets 8 and invalidateAll sets 16. executeBindings clears the bits, refreshes
 * the registrations and applies only the views whose mask is hit: 25 for the list items, 28 for
 * the progress bar and 30 for list and empty-text visibility.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.ListItem;
import app.format.BindingAdapters;
import app.kkt.operations.KktOperationsViewModel;

public final class FragmentKktOperationsBindingImpl extends FragmentKktOperationsBinding {

    /**
     * All ones at first; the constructor's invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView emptyText;

    public FragmentKktOperationsBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps four slots with no id table: 0 is the root FrameLayout, 1 the RecyclerView, 2 the
        // ProgressBar and 3 the empty TextView.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 4, null, null));
    }

    // The views are mapped once and shared by the super call and the tag resets.
    private FragmentKktOperationsBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[1]);

        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);

        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);

        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(view);

        invalidateAll();

    }

    public final boolean onChangeListStateIsEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeListStateOperationsByDay(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Example: loading turns true, so slot 2 sets bit 4. Bit 4 meets 30 and 28 but not 25, so the
     * list items are left alone. The flags gain 16448 rather than 8224, isEmpty is not read, the
     * list and the empty text become INVISIBLE and the progress bar VISIBLE.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void executeBindings() {
        long flags;
        // Taking and clearing the flags in one locked step keeps any change that arrives during
        // the pass for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        KktOperationsViewModel vm = this.mListState;

        List<ListItem> vmOperationsByDayItems = null;

        int progressVisibility = 0;

        boolean vmLoading = false;

        kotlin.Pair<kotlin.jvm.functions.Function2<ListItem, ListItem, Boolean>, kotlin.jvm.functions.Function2<ListItem, ListItem, Boolean>> vmDiffCallbacks = null;

        if ((flags & 31L) != 0) {

            if ((flags & 25L) != 0) {

                LiveData vmOperationsByDay = null;
                if (vm != null) {
                    vmOperationsByDay = vm.getOperationsByDay();
                    vmDiffCallbacks = vm.getDiffCallbacks();
                }
                // Slot 0 follows the current LiveData; a later value sets bit 1, which runs only
                // the list mask 25 again.
                this.updateLiveDataRegistration(0, vmOperationsByDay);

                if (vmOperationsByDay != null) {
                    vmOperationsByDayItems = (List<ListItem>) vmOperationsByDay.getValue();
                }
            }

            if ((flags & 30L) != 0) {

                ObservableBoolean vmLoadingObservable = null;
                if (vm != null) {
                    vmLoadingObservable = vm.getLoading();
                }
                // Slot 2 follows loading; with a null view model loading stays false.
                this.updateRegistration(2, vmLoadingObservable);

                if (vmLoadingObservable != null) {
                    vmLoading = vmLoadingObservable.get();
                }

                if ((flags & 30L) != 0) {
                    if (vmLoading) {
                        // Adding 8224 when not loading is what enables the isEmpty read below;
                        // 16448 shares no bit with 8224, so while loading isEmpty is neither
                        // registered nor read.
                        flags |= 16_448L;
                    } else {
                        flags |= 8_224L;
                    }
                }

                if ((flags & 28L) != 0) {

                    if (vmLoading) {
                        flags |= 1_024L;
                    } else {
                        flags |= 512L;
                    }
                }

                if ((flags & 28L) != 0) {

                    // INVISIBLE keeps the bar's layout space while it is hidden.
                    progressVisibility = vmLoading ? View.VISIBLE : View.INVISIBLE;
                }
            }
        }

        boolean hideEmptyText = true;
        boolean vmIsEmpty = false;
        boolean vmIsEmptyNot = false;

        if ((flags & 8_224L) != 0) {

            ObservableBoolean vmIsEmptyObservable = null;
            if (vm != null) {
                vmIsEmptyObservable = vm.isEmpty();
            }
            this.updateRegistration(1, vmIsEmptyObservable);
            if (vmIsEmptyObservable != null) {
                vmIsEmpty = vmIsEmptyObservable.get();
            }

            // Bit 8192 comes only from the not-loading case, so vmIsEmptyNot is the negation only
            // then; otherwise it stays false.
            if ((flags & 8_192L) != 0) {
                vmIsEmptyNot = !vmIsEmpty;
            }
        }

        int recyclerVisibility = 0;
        int emptyVisibility = 0;

        if ((flags & 30L) != 0) {

            // While loading the list is hidden and the empty text stays hidden too.
            if (vmLoading) {
                vmIsEmpty = true;
            }

            if (!vmLoading) {
                hideEmptyText = vmIsEmptyNot;
            }

            if ((flags & 30L) != 0) {
                flags |= vmIsEmpty ? 4_096L : 2_048L;
            }

            if ((flags & 30L) != 0) {
                flags |= hideEmptyText ? 256L : 128L;
            }

            // When not loading, isEmpty true shows the empty text and hides the list, and false
            // does the reverse; a null view model reads as not empty, so the list shows.
            recyclerVisibility = vmIsEmpty ? View.INVISIBLE : View.VISIBLE;
            emptyVisibility = hideEmptyText ? View.INVISIBLE : View.VISIBLE;
        }

        if ((flags & 28L) != 0) {

            this.progressBar.setVisibility(progressVisibility);
        }

        if ((flags & 30L) != 0) {
            this.emptyText.setVisibility(emptyVisibility);
            this.recyclerView.setVisibility(recyclerVisibility);

        }
        // Runs on a new list value, a new view model or full invalidation; a null view model
        // passes a null list and null diff callbacks.
        if ((flags & 25L) != 0) {
            BindingAdapters.bindRecyclerItems(
                    this.recyclerView,
                    vmOperationsByDayItems,
                    null,
                    null,
                    false,
                    false,
                    vmDiffCallbacks,
                    null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in every apply mask, so the next pass rebuilds every view.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Each slot's fieldId 0 marks its own bit; other ids and slots return false, so no rebind
     * follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListStateOperationsByDay(fieldId);
            case 1:
                return onChangeListStateIsEmpty(fieldId);
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Bit 8 is in all three masks 25, 28 and 30, so a new view model re-evaluates the list,
        // the progress bar and the visibility of the list and the empty text.
        if (617 == variableId) {
            this.mListState = (KktOperationsViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(617);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
