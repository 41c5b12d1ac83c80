/*
 * Binds an ItemDetails to the sync dialog and shows the message of the item's wait model in the
 * label. Setting the item, or a change reported by the observed wait model, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those bits,
 * re-reads item.getLoadingState(), moves the observer onto that wait model and writes its message
 * to the label. Every dirty bit leads to the same full refresh, because both checks use the mask
 * 0xf.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.dialog.ItemDetails;
import app.ui.dialog.WaitModel;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class DialogSyncBindingImpl extends DialogSyncBinding {
  @Nullable
  public static final SparseIntArray sViews;

  static {
    // Maps the progress indicator's view id to binding slot 2 so mapBindings finds it by id; the
    // root and label are found by their binding tags.
    sViews = new SparseIntArray();
    sViews.put(R.id.circularProgressIndicator, 2);
  }

  // bit 0: item's wait model, bit 1: item, bit 2: message, bit 3: full rebind
  public long mDirtyFlags = -1L;

  public DialogSyncBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Three slots: 0 is the root layout, 1 the label and 2 the progress indicator.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViews));
  }

  private DialogSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // The constructor ends with invalidateAll, which replaces the initial -1 with the full-rebind
    // bit so the first pass fills the label.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 617 is the id of the "item" variable
    if (617 == variableId) {
      setItem((ItemDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable ItemDetails item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the wait model registered in executeBindings, is observed; changes to any other
    // property id are ignored and report false.
    if (localFieldId != 0) {
      return false;
    }
    WaitModel waitModel = (WaitModel) object;
    // 0 means all properties changed, 563 is the "message" property
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    }
    else if (fieldId == 563) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a change reported while binding sets new bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemDetails item = this.item;
    String itemWaitModelMessage = null;
    WaitModel itemWaitModel = null;

    if ((dirtyFlags & 0xfL) != 0) {
      if (item != null) {
        itemWaitModel = item.getLoadingState();
      }
      // Switches observation to the current wait model; when the item or its loading state is
      // null, slot 0 observes nothing and the label is set to null.
      updateRegistration(0, itemWaitModel);

      if (itemWaitModel != null) {
        itemWaitModelMessage = itemWaitModel.message;
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      TextViewBindingAdapter.setText(this.label, itemWaitModelMessage);
    }
  }

  @NonNull
  public static DialogSyncBindingImpl inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_sync, root, attachToRoot);
  }
}
