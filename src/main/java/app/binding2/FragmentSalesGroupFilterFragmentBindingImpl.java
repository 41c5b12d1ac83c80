/*
 * Binds the sales group filter screen to a SalesGroupFilterViewModel, of which it uses only the
 * loading flag: the progress bar is VISIBLE while loading is true and GONE otherwise. Setting the
 * model or a loading change sets bits in dirtyFlags and requests a rebind. executeBindings takes
 * and clears the bits and, when any bit is set, re-reads the flag and updates the bar.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

import app.base.BaseViewModel;
import app.groups.SalesGroupFilterViewModel;

public final class FragmentSalesGroupFilterFragmentBindingImpl
    extends FragmentSalesGroupFilterFragmentBinding
{

    /**
     * Maps view ids to slots in the 9-slot array from mapBindings. The constructor hands slot 4 on
     * as fab, slot 5 as container and slot 3 as contentLayout.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;

    static
    {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.two_d_scroll_view, 2);
        idIndexMap.put(R.id.main_layout, 3);
        idIndexMap.put(R.id.addButton, 4);
        idIndexMap.put(R.id.layoutEmpty, 5);
        idIndexMap.put(R.id.imageView, 6);
        idIndexMap.put(R.id.textTitleEmpty, 7);
        idIndexMap.put(R.id.textSubtitleEmpty, 8);
    }

    /**
     * Bits: 1 means the loading flag changed, 2 a new model and 4 a full invalidation. Mask 7
     * matches any of them.
     */
    public long dirtyFlags;

    public FragmentSalesGroupFilterFragmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }

    // The layout's views are looked up once and handed on to the superclass.
    private FragmentSalesGroupFilterFragmentBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (FloatingActionButton) bindings[4],
            (ConstraintLayout) bindings[5],
            (LinearLayout) bindings[3],
            (ProgressBar) bindings[1]);
        // -1 marks everything as pending until invalidateAll below sets it to 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setModel(@Nullable SalesGroupFilterViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ObservableBoolean loading = null;
        // The flags are copied and cleared under the lock, so a change during the update sets new
        // bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        // Only getLoading is called on the model, and BaseViewModel provides it.
        BaseViewModel model = this.model;

        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                loading = model.getLoading();
            }
            // Registers the flag as local field 0 so its changes reach onFieldChange. A null model
            // passes null, and the bar stays GONE.
            this.updateRegistration(0, loading);
            boolean z = false;
            if (loading != null) {
                z = loading.get();
            }
            if ((dirtyFlags & 7) != 0) {
                if (z) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            progressBarVisibility = z ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 7) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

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
            // Assigning 4 discards other bits, but any single bit passes mask 7, so the next pass
            // still updates the bar.
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int propertyId) {
        boolean changed = false;
        if (index != 0) {
            return false;
        }
        ObservableBoolean loading = (ObservableBoolean) object;
        if (propertyId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // Variable id 617 must carry a SalesGroupFilterViewModel or null, or the cast throws.
        // Other ids return false.
        if (617 == variableId) {
            this.setModel((SalesGroupFilterViewModel) variable);
        } else {
            set = false;
        }
        return set;
    }
}
