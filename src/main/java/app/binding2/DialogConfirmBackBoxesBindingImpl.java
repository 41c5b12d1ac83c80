/*
 * Connects a PrinterActionsViewModel to the back-boxes dialog: the action button posts to
 * getResultEvent and the title text posts to getMessageEvent. Changes are recorded in mDirtyFlags,
 * where setItem ORs in bit 1 and invalidateAll sets the value to 2. executeBindings takes the
 * flags under the lock and, when either bit was set, reattaches the listeners. The listener
 * objects are created on first need and then reused, with their value field repointed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import app.base.Event;
import app.confirmback.PrinterActionsViewModel;

public final class DialogConfirmBackBoxesBindingImpl extends DialogConfirmBackBoxesBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Sends the titleTextView view to slot 3 of the four-slot array that mapBindings returns,
    // while the constructor casts slots 0 to 2 to the root, the title and the button.
    sViewsWithIds.put(R.id.titleTextView, 3);
  }

  public SecondaryClickListenerImpl mDetailButtonListener;

  public PrimaryClickListenerImpl mDismissListener;

  /**
   * After construction, every read and write happens inside synchronized(this), and the
   * constructor's invalidateAll replaces this -1 with 2.
   */
  public long mDirtyFlags = -1L;

  public DialogConfirmBackBoxesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogConfirmBackBoxesBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(root, (Button) bindings[2], (TextView) bindings[1], bindingComponent);
    this.actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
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
    // 617 is the id that setItem reports through notifyPropertyChanged; any other id is refused
    // with false.
    if (617 == variableId) {
      setItem((PrinterActionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable PrinterActionsViewModel ViewModel) {
    this.mItem = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(617);
    super.requestRebind();
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PrinterActionsViewModel viewModel = this.mItem;
    // Masking with 3 covers both bit 1 from setItem and bit 2 from invalidateAll: flags of 1, 2 or
    // 3 lead to a rebind, and flags of 0 lead to none.
    long viewModelDirty = dirtyFlags & 0x3L;
    SecondaryClickListenerImpl detailButtonListener;
    PrimaryClickListenerImpl dismissListener;

    if (viewModelDirty != 0L && viewModel != null) {
      detailButtonListener = mDetailButtonListener;
      if (detailButtonListener == null) {
        detailButtonListener = new SecondaryClickListenerImpl();
        mDetailButtonListener = detailButtonListener;
      }
      detailButtonListener.value = viewModel;
      dismissListener = mDismissListener;
      if (dismissListener == null) {
        dismissListener = new PrimaryClickListenerImpl();
        mDismissListener = dismissListener;
      }
      dismissListener.value = viewModel;
    } else {
      // A null item leaves both listeners null, so the views are cleared instead of keeping a
      // listener that would dereference null.
      detailButtonListener = null;
      dismissListener = null;
    }
    if (viewModelDirty != 0L) {
      this.actionButton.setOnClickListener(detailButtonListener);
      this.titleText.setOnClickListener(dismissListener);
    }
  }

  public static final class PrimaryClickListenerImpl implements View.OnClickListener {
    public PrinterActionsViewModel value;

    @Override
    public final void onClick(View arg0) {
      // Each tap posts a new Event wrapping a fresh Object, so no two taps share a payload.
      value.getMessageEvent().postValue(new Event<>(new Object()));
    }
  }

  public static final class SecondaryClickListenerImpl implements View.OnClickListener {
    public PrinterActionsViewModel value;

    @Override
    public final void onClick(View arg0) {
      value.getResultEvent().postValue(new Event<>(new Object()));
    }
  }
}
