/*
 * Concrete binding for a dialog layout with a progress indicator and a message view, neither of
 * which is written after construction. The constructor calls the base first, then maps three
 * slots, type-checks the two id views, clears the root's tag and schedules a rebind. The only
 * state is a dirty-flag word that executeBindings clears without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.dialog.alrodor.ItemModel;

public final class DialogPrintSlipCopyBindingImpl extends DialogPrintSlipCopyBinding  {
  /**
   * Slots 1 and 2; slot 0 is the root, which is why mapBindings is asked for three slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circularProgressIndicator, 1);
    sViewsWithIds.put(R.id.textViewMessage, 2);
  }

  /**
   * All bits set until invalidateAll in the constructor replaces the value with 0x2.
   */
  public long mDirtyFlags = -1L;

  public DialogPrintSlipCopyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    // These casts check the layout's view types; a mismatched layout throws ClassCastException
    // here.
    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[1];
    TextView messageView = (TextView) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A non-null value that is not an ItemModel throws ClassCastException; null passes, and
    // nothing is stored either way.
    if (617 == variableId) {
      ItemModel state = (ItemModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void refresh() {
  }

}
