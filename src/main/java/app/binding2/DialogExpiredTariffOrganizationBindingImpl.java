/*
 * Binds an expired-tariff dialog layout that has no variables or observed fields. sViewsWithIds
 * tells mapBindings where to place seven id-bearing views, and the constructor hands three of them
 * to the base class. The dirty-flag methods only track whether the single full-rebind bit is
 * pending, and executeBindings writes nothing to the views; it just clears that bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

public final class DialogExpiredTariffOrganizationBindingImpl extends DialogExpiredTariffOrganizationBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Indexes 1 to 7 follow the root at 0, matching the eight slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.image_close, 2);
    sViewsWithIds.put(R.id.table, 3);
    sViewsWithIds.put(R.id.tariff_name, 4);
    sViewsWithIds.put(R.id.tariff_stock, 5);
    sViewsWithIds.put(R.id.tariff_rows_container, 6);
    sViewsWithIds.put(R.id.text_support, 7);
  }

  public long mDirtyFlags = -1L;

  public DialogExpiredTariffOrganizationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DialogExpiredTariffOrganizationBindingImpl(View root, DataBindingComponent bindingComponent, final Object[] bindings) {
    // Only the close image, the rows container and the support text go to the base class.
    super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[7]);
    ConstraintLayout table = (ConstraintLayout) bindings[3];
    TextView tariffName = (TextView) bindings[4];
    TextView tariffStock = (TextView) bindings[5];
    TextView titleText = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 pending so the first executeBindings runs and clears it.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any variableId as handled and keeps no value.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation here, so no field change can call for a rebind.
        return false;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so a pass only resets the pending state.
      mDirtyFlags = 0L;
    }
  }

}
