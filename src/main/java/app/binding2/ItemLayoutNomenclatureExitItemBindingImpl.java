/*
 * Binds a nomenclature exit row's single icon to a NomenclatureItemViewModel through the data
 * binding library. setVariable stores the view model, watches it at observable slot 0, sets dirty
 * bit 0x1 and requests a rebind. onFieldChange sets the same bit when that view model reports a
 * whole-object change, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the instance lock. When either bit is set, it asks the view model for a folder icon
 * resource, using the entity's focused flag and whether the entity id equals -100, and loads that
 * drawable into the icon.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import app.calretec.callbacks.NomenclatureItemViewModel;

public final class ItemLayoutNomenclatureExitItemBindingImpl extends ItemLayoutNomenclatureExitItemBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The value 2 is the slot where mapBindings stores this view in the array it returns.
        viewIdMap.put(R.id.groupTextView, 2);
    }

    /**
     * Bit 0x1 means the view model was replaced or reported a whole-object change, and bit 0x2
     * means a full invalidation. The initial -1 is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemLayoutNomenclatureExitItemBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // Three slots are requested: 0 is the root layout, 1 is the icon and 2 is the id-mapped
        // groupTextView.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIdMap));
    }

    // the view array is mapped once and shared between the super call and the body
    private ItemLayoutNomenclatureExitItemBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Casting bindings[1] to ImageView throws ClassCastException if the layout puts another
        // view type in that slot.
        super(rootView, ((ImageView) bindings[1]), bindingComponent);
         ((ConstraintLayout) bindings[0]).setTag(null);
         this.icon.setTag(null);
        setRootTag(rootView);
        // Marks everything dirty and schedules the first bind, so the icon is set even before a
        // view model arrives. With no view model, the icon gets a null drawable.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. A pending 0x1 is not lost, because executeBindings
                // treats both bits the same.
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
        boolean variableSet = false;
        // Only variable id 266 is handled. Any other id returns false and leaves the state
        // unchanged.
        if (266 == variableId) {
            NomenclatureItemViewModel ViewModel = (NomenclatureItemViewModel) variable;
            // Moves the change listener from the previous view model to this one, or removes it
            // for null. Its notifications then reach onFieldChange with localFieldId 0.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            variableSet = true;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NomenclatureItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NomenclatureItemViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the row dirty, and returning true lets the library schedule the
        // rebind. A change reported for any other single property returns false and causes no
        // rebind.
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
        long androidDatabindingViewModelEntityId = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NomenclatureItemViewModel androidDatabindingViewModel = viewModel;
        NomenclatureEntity androidDatabindingViewModelEntity = null;
        Drawable viewGetContextGetDrawableAndroidDatabindingViewModelEntityId = null;

        // Either bit triggers a full recompute. With no bits set, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {


                // read viewModel.entity
                if (androidDatabindingViewModel != null) {
                    androidDatabindingViewModelEntity = androidDatabindingViewModel.getItem();
                }

                boolean viewModelEntityFocused;
                if(androidDatabindingViewModelEntity != null) {
                    // read viewModel.entity.focused
                    viewModelEntityFocused = androidDatabindingViewModelEntity.getFocused();
                    // read viewModel.entity.id
                    androidDatabindingViewModelEntityId = androidDatabindingViewModelEntity.getId();
                } else {
                    // With no entity, focused is false and the id stays 0, so getFolderIcon is
                    // called with (false, false).
                    viewModelEntityFocused = false;
                }

                // the id -100 marks a special entry
                int viewModelGetFolderIcon = androidDatabindingViewModel != null ? androidDatabindingViewModel.getFolderIcon(viewModelEntityFocused, androidDatabindingViewModelEntityId == -100L) : 0;
                // getFolderIcon must return a valid drawable resource. A null view model yields 0,
                // which stands for no icon.
                viewGetContextGetDrawableAndroidDatabindingViewModelEntityId = viewModelGetFolderIcon != 0 ? ContextCompat.getDrawable(getRoot().getContext(), viewModelGetFolderIcon) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null drawable clears the previous icon.
                ImageViewBindingAdapter.setImageDrawable(this.icon, viewGetContextGetDrawableAndroidDatabindingViewModelEntityId);
        }
    }
}
