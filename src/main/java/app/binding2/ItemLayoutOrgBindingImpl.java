/*
 * Binds a ProfileOrgItem to the organization row: its name goes to labelText, and its enabled flag
 * shows or hides iconView. setVariable (bit 0x1) and invalidateAll (bit 0x2) set bits in
 * mDirtyFlags and request a rebind. executeBindings clears them under the lock and applies both
 * values. No fields of the item are observed, so edits to an already bound item need the variable
 * to be set again.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.ProfileOrgItem;

public final class ItemLayoutOrgBindingImpl
  extends ItemLayoutOrgBinding
{
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  public long mDirtyFlags = -1L;
  
  public ItemLayoutOrgBindingImpl(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 3, null, null));
  }
  
  // Receives the views of the layout, mapped once
  private ItemLayoutOrgBindingImpl(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject)
  {
    // mapBindings yields three views: 0 is the root ConstraintLayout, 1 the label and 2 the icon.
    // They are passed to the parent constructor in its view, icon, label, component order.
    super(paramView, (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], paramDataBindingComponent);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    labelText.setTag(null);
    iconView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ProfileOrgItem localProfileOrgItem = itemState;
    int i = 0;
    String str = null;
    // The 0x3 mask covers both a new itemState and an invalidation. Without either bit, nothing is
    // read or written.
    long l2 = l & 0x3;
    if (l2 != 0L)
    {
      boolean bool;
      if (localProfileOrgItem != null)
      {
        bool = localProfileOrgItem.enabled;
        str = localProfileOrgItem.name;
      }
      else
      {
        bool = false;
      }
      if (l2 != 0L) {
        // Bits 8 and 4 only record the branch taken. The later test uses the 0x3 mask.
        l |= bool ? 8L : 4L;
      }
      // 8 is View.GONE. Example: a null item gives bool false, so the icon is hidden and the label
      // is set to null. An enabled item keeps i at 0, so the icon is visible.
      if (!bool) {
        i = 8;
      }
    }
    if ((l & 0x3) != 0L)
    {
      TextViewBindingAdapter.setText(labelText, str);
      iconView.setVisibility(i);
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
      // Overwrites any pending bits with the invalidate bit, which executeBindings treats the same
      // as a new item.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    // 266 is the only variable id this layout accepts. The item is stored before the dirty bit is
    // set, so the rebind reads the new value.
    if (266 == paramInt)
    {
      itemState = ((ProfileOrgItem)paramObject);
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
