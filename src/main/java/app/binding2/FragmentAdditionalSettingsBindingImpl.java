/*
 * Binds the additional-settings view model to a RecyclerView. setState, changes to the model's
 * items LiveData and invalidateAll each set a bit in mDirtyFlags. executeBindings takes and clears
 * those bits under the lock, then passes the current item list and a click callback to
 * BindingAdapters.bindRecyclerItems. The items LiveData is observed through local field slot 0, so
 * onFieldChange feeds its changes back into the same dirty-bit path. Item clicks reach the view
 * model's navigateToItem through one reused ItemClickListener.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.additionalsettings.AdditionalSettingsViewModel;
import app.base.ItemClickCallback;
import app.base.ListItem;
import app.format.BindingAdapters;

public final class FragmentAdditionalSettingsBindingImpl
  extends FragmentAdditionalSettingsBinding
{
  /**
   * Created on the first bind with a non-null state and then kept, so the adapter gets the same
   * callback object on later rebinds.
   */
  public ItemClickListener mAdapter;
  /**
   * Bits: 1 means the items LiveData changed, 2 means state was replaced, 4 means a full
   * invalidation. The constructor's invalidateAll overwrites the initial -1 with 4.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final RecyclerView recyclerView;
  
  public FragmentAdditionalSettingsBindingImpl(@NonNull View paramView, @Nullable DataBindingComponent paramDataBindingComponent)
  {
    // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 the
    // RecyclerView.
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 2, null, null));
  }
  
  // Receives the views of the layout, mapped once
  private FragmentAdditionalSettingsBindingImpl(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject)
  {
    // One local field slot is reserved, which executeBindings fills with the items LiveData.
    super(paramDataBindingComponent, paramView, 1);
    ((ConstraintLayout)paramArrayOfObject[0]).setTag(null);
    recyclerView = ((RecyclerView)paramArrayOfObject[1]);
    recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l;
    // Reading and resetting together means a change arriving during binding sets fresh bits for
    // the next pass instead of being cleared unseen.
    synchronized (this)
    {
      l = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AdditionalSettingsViewModel localAdditionalSettingsViewModel = state;
    List localList1 = null;
    // Any of the three bits triggers a rebind; for example, setState alone leaves 2, and 2 & 7 =
    // 2, which is nonzero.
    long l2 = l & 0x7;
    ItemClickListener localItemClickListener;
    List localList2;
    if (l2 != 0L)
    {
      LiveData localLiveData;
      if (localAdditionalSettingsViewModel != null)
      {
        localLiveData = localAdditionalSettingsViewModel.getItems();
        localItemClickListener = mAdapter;
        if (localItemClickListener == null)
        {
          localItemClickListener = new ItemClickListener();
          mAdapter = localItemClickListener;
        }
        // Repointed on every pass, so clicks go to the model bound now rather than to an earlier
        // one.
        localItemClickListener.item = localAdditionalSettingsViewModel;
      }
      else
      {
        localLiveData = null;
        localItemClickListener = null;
      }
      // Registers the items LiveData in slot 0 in place of any earlier one. With null the previous
      // observer is dropped, so a cleared state stops causing rebinds.
      updateLiveDataRegistration(0, localLiveData);
      // Reads the value current at bind time, which may itself be null if the LiveData holds none
      // yet.
      localList2 = localLiveData != null ? (List)localLiveData.getValue() : localList1;
    }
    else
    {
      localList2 = null;
      localItemClickListener = null;
    }
    if (l2 != 0L) {
      BindingAdapters.bindRecyclerItems(recyclerView, localList2, localItemClickListener, null, false, false, null, null);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    // The loop body returns on its first pass, so this only reports whether any dirty bit is set.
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
      mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool = false;
    // Only slot 0, the items LiveData, is observed. fieldId 0 marks a change of its value, and
    // returning true lets the base class schedule a rebind.
    if (paramInt1 != 0) {
      return false;
    }
    paramObject = (LiveData)paramObject;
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
  public final void setState(@Nullable AdditionalSettingsViewModel paramAdditionalSettingsViewModel)
  {
    state = paramAdditionalSettingsViewModel;
    synchronized (this)
    {
      mDirtyFlags |= 2L;
    }
    // 617 is the same id that setVariable matches for state.
    notifyPropertyChanged(617);
    super.requestRebind();
  }
  
  @Override
  public final boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (617 == paramInt)
    {
      setState((AdditionalSettingsViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  public static final class ItemClickListener
    implements ItemClickCallback
  {
    public AdditionalSettingsViewModel item;
    
    @Override
    public final void onItemClick(View paramView, ListItem paramListItem)
    {
      item.navigateToItem(paramView, paramListItem);
    }
  }
}
