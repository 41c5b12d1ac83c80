/*
 * Binds a mark-code row. The constructor finds the root layout and caption view, clears their
 * tags, tags the root and invalidates, so a first bind is queued. Replacing mItem through
 * setVariable sets bit 0x1 and invalidateAll sets 0x2; executeBindings consumes either bit by
 * resetting the caption.
 */
package app.binding2;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.orders.edit.MarkCodeItem;

public final class ItemLayoutMarkCodeItemBindingImpl extends ItemLayoutMarkCodeItemBinding {
  public long dirtyFlags = -1L;

  public ItemLayoutMarkCodeItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent
      ) {
    // mapBindings returns a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the
    // caption TextView, as the private constructor's casts expect.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemLayoutMarkCodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    this.captionText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (266 == variableId) {
      this.mItem = (MarkCodeItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(266);
      super.requestRebind();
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    MarkCodeItem Item = this.mItem;
    long itemFlags = dirtyFlags & 0x3L;
    // The caption span is built from the root context alone; the item is only checked for null,
    // and a null item sets a null caption.
    SpannableString CaptionTextTextValue = (itemFlags != 0 && Item != null)
        ? MarkCodeItem.Companion.buildSerialSpan(this.getRoot().getContext()) : null;
    if (itemFlags != 0) {
        TextViewBindingAdapter.setText(this.captionText, CaptionTextTextValue);
    }
  }
}
