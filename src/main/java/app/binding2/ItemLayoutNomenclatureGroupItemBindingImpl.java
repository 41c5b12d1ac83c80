/*
 * Binds a nomenclature group row's title text and folder icon to a NomenclatureItemViewModel.
 * setVariable and a whole-object change reported through onFieldChange set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those flags under the instance
 * lock. If either bit is set, it reads the entity's name and focused flag and asks the view model
 * for an unfocused-or-focused folder icon resource. It then writes the name and the loaded
 * drawable into the two views.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import app.calretec.callbacks.NomenclatureItemViewModel;

public final class ItemLayoutNomenclatureGroupItemBindingImpl extends ItemLayoutNomenclatureGroupItemBinding {

  /**
   * Bit 0x1 means the view model was replaced or reported a whole-object change, and bit 0x2 means
   * a full invalidation. The value starts at -1 until the constructor's invalidateAll sets 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemLayoutNomenclatureGroupItemBindingImpl(@NonNull final View api, @Nullable final DataBindingComponent component) {
    // No id map is passed, so only views tagged for binding fill the three slots.
    this(api, component, ViewDataBinding.mapBindings(component, api, 3, null, null));
  }

  // bindings: 0 = root layout, 1 = icon, 2 = title
  private ItemLayoutNomenclatureGroupItemBindingImpl(View api, DataBindingComponent component, Object[] bindings) {
    // The casts throw ClassCastException if the layout's slot order does not match.
    super(api, (ImageView) bindings[1], (TextView) bindings[2], component);
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.iconImage.setTag(null);
    setRootTag(api);
    // Schedules the first bind. With no view model yet, the title is set to null and no icon is
    // shown.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = false;
    if (266 == variableId) {
      NomenclatureItemViewModel ViewModel = (NomenclatureItemViewModel) variable;
      // Moves the change listener to the new view model, or removes it for null, so its
      // notifications arrive at onFieldChange with localFieldId 0.
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
    // Only a whole-object change (fieldId 0) marks the row dirty. Other property ids return false
    // and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Clearing under the lock lets a change that arrives mid-pass set new bits and get its own
      // rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    NomenclatureItemViewModel viewModel = this.viewModel;
    String viewModelEntityName = null;
    // Both bits lead to the same full update, so one masked value gates both the compute stage and
    // the write stage.
    long changed = dirtyFlags & 0x3L;
    Drawable iconDrawable;

    if (changed != 0) {
      NomenclatureEntity viewModelEntity;
      if (viewModel != null) {
        // read viewModel.entity
        viewModelEntity = viewModel.getItem();
      } else {
        viewModelEntity = null;
      }
      // Without a view model, resource 0 stands for no icon.
      int defaultIconRes = 0;
      boolean viewModelEntityFocused;
      if (viewModelEntity != null) {
        // read viewModel.entity.focused
        viewModelEntityFocused = viewModelEntity.getFocused();
        // read viewModel.entity.name
        viewModelEntityName = viewModelEntity.getName();
      } else {
        // A missing entity leaves the title null and asks for the unfocused icon. Example: a view
        // model whose getItem returns null gives getFolderIcon(false, false) and an empty title.
        viewModelEntityFocused = false;
      }
      // The second argument is always false here, whereas the exit row passes whether the entity
      // id equals -100.
      int iconRes = viewModel != null ? viewModel.getFolderIcon(viewModelEntityFocused, false) : defaultIconRes;
      iconDrawable = iconRes != 0 ? ContextCompat.getDrawable(getRoot().getContext(), iconRes) : null;
    }
    else {
      // This assignment only satisfies definite assignment. When no bit is set, the views are not
      // touched.
      iconDrawable = null;
    }
    // Null values clear both the title and the icon.
    if (changed != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelEntityName);
      ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
    }
  }
}
