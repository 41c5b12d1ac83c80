/*
 * Concrete management-screen binding that maps eight views by id, passes slots 5 and 1 up as
 * rootLayout and contentLayout, and binds no expressions. Its dirty flags only record that a pass
 * is pending: invalidateAll sets 0x2, executeBindings clears it without touching any view, and
 * onFieldChange reports nothing since no observable is registered.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.management.UserContextBaseViewModel;

import com.melrinia.cashdesk.android.activity.R;

public final class FragmentManagementBindingImpl extends FragmentManagementBinding {
  /**
   * Maps layout ids to binding slots 1 to 7; slot 0 holds the root ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.view_organizations, 1);
    VIEW_IDS.put(R.id.image_kkt, 2);
    VIEW_IDS.put(R.id.text_kkt_name, 3);
    VIEW_IDS.put(R.id.text_kkt_description, 4);
    VIEW_IDS.put(R.id.view_employees, 5);
    VIEW_IDS.put(R.id.image_bluetooth, 6);
    VIEW_IDS.put(R.id.text_connection_title, 7);
  }

  public long mDirtyFlags = -1L;

  public FragmentManagementBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Eight slots cover indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  private FragmentManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RelativeLayout) bindings[5], (RelativeLayout) bindings[1]);
    // the remaining views are only type-checked, the base class does not keep them
    ImageView imageBluetooth = (ImageView) bindings[6];
    ImageView imageKkt = (ImageView) bindings[2];
    TextView textConnectionTitle = (TextView) bindings[7];
    TextView textKktDescription = (TextView) bindings[4];
    TextView textKktName = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void bindData() {}

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true only for id 617, so callers see that variable as handled. Every other id returns
   * false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (617 == variableId) {
      UserContextBaseViewModel viewModel = (UserContextBaseViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is all this pass does, so hasPendingBindings returns false afterwards
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
