/*
 * Concrete binding for a tariff row that exposes its name and stock text views. It binds no
 * variables, so a rebind pass only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

public final class TariffRowBinding extends ItemTariffRowBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, and the constructor's invalidateAll then resets it to 1. Any nonzero
   * value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids map to slots 1 and 2 of the three-element array that mapBindings fills.
    sViewsWithIds.put(R.id.row_tariff_name, 1);
    sViewsWithIds.put(R.id.row_tariff_stock, 2);
  }

  public TariffRowBinding(@NonNull final View api, @Nullable final DataBindingComponent component) {
    this(api, component, ViewDataBinding.mapBindings(component, api, 3, null, sViewsWithIds));
  }

  // bindings: 0 = root layout, 1 = tariff name, 2 = tariff stock
  private TariffRowBinding(View api, DataBindingComponent component, Object[] bindings) {
    super(component, api, (TextView) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Links this binding to the root view once the layout's own tag on it has been cleared.
    setRootTag(api);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // All access to mDirtyFlags locks this object, so hasPendingBindings sees the writes made here
    // and in executeBindings.
    synchronized(this) {
      mDirtyFlags = 1L;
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
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No values go into the views. Clearing the flags ends the pending state until the next
      // invalidateAll.
      mDirtyFlags = 0L;
    }
  }
}
