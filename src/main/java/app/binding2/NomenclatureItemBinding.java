/*
 * Binds a nomenclature item view model to a row made of a root layout, an icon and a label.
 * Setting the model through setVariable marks dirty bits and asks for a rebind, and the model's
 * own change notifications arrive in onFieldChange and set the same bit. executeBindings takes and
 * clears the dirty bits under the lock, then reads the entity's name, focus flag and id and writes
 * the label text and the folder icon drawable.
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import app.calretec.callbacks.NomenclatureItemViewModel;

public final class NomenclatureItemBinding
  extends ItemLayoutNomenclatureActionGroupItemBinding
{
  /**
   * Bit 1 means the view model or its content changed and bit 2 means a full invalidate; the
   * starting value -1 is replaced with 2 by the constructor's invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  public NomenclatureItemBinding(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // mapBindings collects 3 views: index 0 is the root ConstraintLayout, index 1 the icon and
    // index 2 the label.
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }
  
  // Receives the views of the layout, mapped once
  private NomenclatureItemBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject)
  {
    super(paramView, (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2], paramDataBindingComponent);
    labelText.setTag(null);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    iconView.setTag(null);
    setRootTag(paramView);
    // Forces the first bind pass, so the views are filled even before any model is set.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l1;
    long l2;
    synchronized (this)
    {
      l1 = mDirtyFlags;
      l2 = 0L;
      mDirtyFlags = 0L;
    }
    NomenclatureItemViewModel localNomenclatureItemViewModel = viewState;
    String str = null;
    // The mask 0x3 covers both dirty bits, so either a model change (1) or an invalidate (2)
    // rebinds both views.
    long l3 = l1 & 0x3;
    Drawable localDrawable;
    if (l3 != 0L)
    {
      NomenclatureEntity localNomenclatureEntity;
      if (localNomenclatureItemViewModel != null) {
        localNomenclatureEntity = localNomenclatureItemViewModel.getItem();
      } else {
        localNomenclatureEntity = null;
      }
      int i = 0;
      boolean bool;
      if (localNomenclatureEntity != null)
      {
        bool = localNomenclatureEntity.getFocused();
        str = localNomenclatureEntity.getName();
        // l2 keeps 0 when there is no entity, so the id check below is then false.
        l2 = localNomenclatureEntity.getId();
      }
      else
      {
        bool = false;
      }
      // With a null view model the resource id stays 0, which stands for no icon.
      int j = localNomenclatureItemViewModel != null ? localNomenclatureItemViewModel.getFolderIcon(bool, l2 == -100L) : i;
      // A resource id of 0 yields a null drawable, which clears the icon.
      localDrawable = j != 0 ? ContextCompat.getDrawable(getRoot().getContext(), j) : null;
    }
    else
    {
      localDrawable = null;
    }
    if (l3 != 0L)
    {
      TextViewBindingAdapter.setText(labelText, str);
      ImageViewBindingAdapter.setImageDrawable(iconView, localDrawable);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    for (;;)
    {
      synchronized (this)
      {
        if (mDirtyFlags != 0L) {
          return true;
        }
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Only the registration at local field id 0, the view model, is handled, and only property id
    // 0 marks it dirty.
    if (paramInt1 != 0) {
      return false;
    }
    paramObject = (NomenclatureItemViewModel)paramObject;
    if (paramInt2 == 0) {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        bool = true;
      }
    }
    return bool;
  }
  
  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (266 == paramInt)
    {
      NomenclatureItemViewModel localNomenclatureItemViewModel = (NomenclatureItemViewModel)paramObject;
      // Registers the new model under local field id 0 so its change notifications reach
      // onFieldChange.
      updateRegistration(0, localNomenclatureItemViewModel);
      viewState = localNomenclatureItemViewModel;
      synchronized (this)
      {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(266);
      super.requestRebind();
      return true;
    }
    return false;
  }
}
