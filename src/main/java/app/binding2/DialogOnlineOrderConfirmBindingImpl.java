/*
 * Binds the confirm dialog's views to a ConfirmOnlineOrderViewModel. setData, a change of the
 * loading flag and invalidateAll set bits 0x2, 0x1 and 0x4 in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views they
 * cover. Two cached click listeners are pointed at the current view model, so the action button
 * posts success events and the label posts error events.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import app.base.Event;
import app.confirm.online.ConfirmOnlineOrderViewModel;

public final class DialogOnlineOrderConfirmBindingImpl extends DialogOnlineOrderConfirmBinding {

  /**
   * Maps the textView3 id to binding slot 4, so mapBindings also finds that view even though no
   * field keeps it.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public PrimaryClickListener mDataOnClickErrorAndro;
  public SecondaryClickListener mDataOnClickSuccessAndr;

  /**
   * Bit layout: 0x1 loading changed, 0x2 view model replaced, 0x4 full refresh. The constructor's
   * invalidateAll overwrites the initial value with 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView3, 4);
  }

  public DialogOnlineOrderConfirmBindingImpl(@NonNull final View api, @Nullable final DataBindingComponent component) {
    this(api, component, ViewDataBinding.mapBindings(component, api, 5, null, sViewsWithIds));
  }

  // bindings: 0 = root layout, 1 = label, 2 = progress bar, 3 = action button
  private DialogOnlineOrderConfirmBindingImpl(View api, DataBindingComponent component, Object[] bindings) {
    super(component, api, (Button) bindings[3], (TextView) bindings[1], (ProgressBar) bindings[2]);
    this.actionButton.setTag(null);
    this.labelText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    setRootTag(api);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 falls inside both the 0x6 and 0x7 masks in executeBindings, so the next pass
      // rewrites listeners and visibility alike.
      mDirtyFlags = 4L;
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
    boolean variableSet = true;
    // Only variable id 617 is handled; any other id returns false and changes nothing.
    if (617 == variableId) {
      setData((ConfirmOnlineOrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setData(@Nullable final ConfirmOnlineOrderViewModel Data) {
    this.data = Data;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-point both listeners and re-register the loading observable
      // of the new view model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDataLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataLoading(ObservableBoolean Data_loading, int fieldId) {
    // ObservableBoolean.set reports with field id 0, so that id marks the loading bit; other ids
    // are ignored.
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
      // Copying and clearing under the lock means a change that arrives during binding sets fresh
      // bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ConfirmOnlineOrderViewModel data = this.data;
    ObservableBoolean dataLoading = null;
    SecondaryClickListener dataOnClickSuccessAndr = null;
    int androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONEViewVISIBLE = 0;
    PrimaryClickListener dataOnClickErrorAndro;
    int androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONE8ViewVISIBLE0;

    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model makes both listeners null, which detaches them. When only the loading
      // bit is set they are not applied, since the 0x6 check below fails.
      if ((dirtyFlags & 0x6L) != 0 && data != null) {
        dataOnClickErrorAndro = mDataOnClickErrorAndro;
        if (dataOnClickErrorAndro == null) {
          dataOnClickErrorAndro = new PrimaryClickListener();
          mDataOnClickErrorAndro = dataOnClickErrorAndro;
        }
        dataOnClickErrorAndro.value = data;
        dataOnClickSuccessAndr = mDataOnClickSuccessAndr;
        if (dataOnClickSuccessAndr == null) {
          dataOnClickSuccessAndr = new SecondaryClickListener();
          mDataOnClickSuccessAndr = dataOnClickSuccessAndr;
        }
        dataOnClickSuccessAndr.value = data;
      } else {
        dataOnClickErrorAndro = null;
        dataOnClickSuccessAndr = null;
      }
      if (data != null) {
        // read data.loading
        dataLoading = data.getLoading();
      }
      updateRegistration(0, dataLoading);

      boolean dataLoadingGet;
      if (dataLoading != null) {
        // read data.loading.get()
        dataLoadingGet = dataLoading.get();
      } else {
        dataLoadingGet = false;
      }
      if((dirtyFlags & 0x7L) != 0) {
        if(dataLoadingGet) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x8L;
        }
      }
      // read data.loading.get() ? View.GONE : View.VISIBLE
      androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONEViewVISIBLE = ((dataLoadingGet) ? (View.GONE) : (View.VISIBLE));
      // read data.loading.get() ? View.VISIBLE : View.GONE
      androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONE8ViewVISIBLE0 = ((dataLoadingGet) ? (View.VISIBLE) : (View.GONE));
    }
    else {
      // Reached only when none of bits 0x1 to 0x4 is set; both apply blocks below are then
      // skipped, so these values never reach a view.
      dataOnClickErrorAndro = null;
      androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONE8ViewVISIBLE0 = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The action button gets the success listener and the label the error listener.
      this.actionButton.setOnClickListener(dataOnClickSuccessAndr);
      this.labelText.setOnClickListener(dataOnClickErrorAndro);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONEViewVISIBLE);
      this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxData_loadingViewGONE8ViewVISIBLE0);
    }
  }

  /**
   * Posts a fresh Event to errorEvents on each click; value must have been set by executeBindings
   * before the listener is attached.
   */
  public static final class PrimaryClickListener implements View.OnClickListener {
    public ConfirmOnlineOrderViewModel value;

    @Override
    public final void onClick(View arg0) {
      this.value.errorEvents.postValue(new Event<>(new Object()));
    }
  }

  /**
   * Same as PrimaryClickListener but posts to successEvents.
   */
  public static final class SecondaryClickListener implements View.OnClickListener {
    public ConfirmOnlineOrderViewModel value;

    @Override
    public final void onClick(View arg0) {
      this.value.successEvents.postValue(new Event<>(new Object()));
    }
  }
}
