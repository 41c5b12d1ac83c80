/*
 * Data binding for a scan screen layout: it maps the inflated view tree into a slot array, passes
 * the camera preview and the two buttons to the superclass, and tracks pending work in a
 * dirty-flag word. The constructor ends with invalidateAll, which sets bit 0x2 and requests a
 * rebind. executeBindings then only clears the flags, so no view property is written from here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

import com.melrinia.cashdesk.android.activity.main.ui.scan.elrelia.ElreLiaViewModel;

/**
 * Binds a camera preview with done and flashlight buttons; the bound ElreLiaViewModel is
 * accepted but not applied.
 */
public final class FragmentMultiScanBarcodeBindingImpl extends FragmentMultiScanBarcodeBinding  {
  /**
   * Maps layout ids to slots of the array that mapBindings builds: preview 1, done 2, flashlight
   * 3. Slot 0 holds the root layout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scanPreviewView, 1);
    sViewsWithIds.put(R.id.doneButton, 2);
    sViewsWithIds.put(R.id.flashlightButton, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 at once.
   */
  public long mDirtyFlags = -1L;

  public FragmentMultiScanBarcodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots: the root plus the three ids listed above.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentMultiScanBarcodeBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FloatingActionButton) bindings[2], (FloatingActionButton) bindings[3], (PreviewView) bindings[1]);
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
    // Returns true for id 617 with any value of the right type, since a value of another type
    // throws ClassCastException on the cast. Returns false for every other id.
    if (617 == variableId) {
      ElreLiaViewModel viewModel = (ElreLiaViewModel) variable;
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
      // Clearing under the same lock that invalidateAll uses makes hasPendingBindings report false
      // until the next invalidation.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void refresh() {
  }

}
