/*
 * Fills a check row from an EvdaVikItemViewModel. The item's name and raw code go into the title
 * and message texts, and the mark result LiveData sets the text colour, the progress bar
 * visibility and the status icon. setVariable and invalidateAll set dirty bits and request a
 * rebind, and onFieldChange sets 0x1 when the observed mark result changes. executeBindings takes
 * and clears the bits, then rewrites only the view groups whose bits are pending.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;

import app.check.viewmodel.EvdaVikItemViewModel;

/**
 * Binds a receipt line: name, raw code, progress and a status icon with colour driven by the mark
 * result.
 */
public final class ItemOismCheckBindingImpl extends ItemOismCheckBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // The oism container is mapped to slot 5 without a binding tag.
    viewIdMap.put(R.id.container_oism, 5);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  public ItemOismCheckBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent
      ) {
    // Six slots: 0 is the root ConstraintLayout, 1 to 4 are the bound views and 5 is the
    // container.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ItemOismCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title comes from slot 2 and the message from slot 1, so the argument order must match
    // the layout mapping, not the field order.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1],
        (ProgressBar) bindings[3], (ImageView) bindings[4]);
    // Clearing the mapping tags marks these views as bound.
    this.messageText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.progressBar.setTag(null);
    this.statusIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is full invalidation; 0x2 the state variable; 0x1 the mark result value.
        dirtyFlags = 0x4L;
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
      this.mState = (EvdaVikItemViewModel) variable;
      synchronized(this) {
        // OR-ing keeps any pending mark result or full rebind bit.
        dirtyFlags |= 0x2L;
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
    // Only local field 0, the mark result, is observed.
    if (localFieldId != 0) {
      return false;
    }
    // Field id 0 means the LiveData's value itself changed; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under the lock, so a change that arrives during the pass sets
    // fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    EvdaVikItemViewModel State = this.mState;
    int textColor = 0;
    String rawCode = null;
    // 0x7 covers all three bits, so any pending change enters the colour and icon block.
    long stateFlags = dirtyFlags & 0x7L;
    String name;
    int progressBarVisibility;
    Drawable statusDrawable;

    if (stateFlags != 0) {
        // The name and code are read only when the state itself changed, not on mark result
        // updates.
        if ((dirtyFlags & 0x6L) != 0) {
            ReceiptItem StateItem = (State != null) ? State.getItem() : null;
            if (StateItem != null) {
                name = StateItem.getName();
                rawCode = StateItem.getRawCode();
            }
            else {
                rawCode = null;
                name = null;
            }
        }
        else {
            rawCode = null;
            name = null;
        }
        LiveData StateMarkResult = (State != null) ? State.getMarkResultSource() : null;
        // Registered on every pass so a replaced state drops the observer of its old mark result.
        updateLiveDataRegistration(0, StateMarkResult);
        // The value is null until the LiveData holds one, and that null is passed on to the view
        // model's methods.
        Integer StateGetValue = (StateMarkResult != null) ? (Integer) StateMarkResult.getValue() : null;
        if (State != null) {
            progressBarVisibility = State.getMarkVisibility(StateGetValue);
            statusDrawable = State.getErrorDrawable(this.getRoot().getContext(), StateGetValue);
            textColor = State.getErrorColor(this.getRoot().getContext(), StateGetValue);
        }
        else {
            // A null state gives visibility 0, which is View.VISIBLE, no icon, and text colour 0,
            // which is fully transparent.
            progressBarVisibility = 0;
            statusDrawable = null;
        }
    }
    else {
        // Reached only when no bit was set, and then neither write block below runs.
        statusDrawable = null;
        name = null;
        progressBarVisibility = 0;
    }
    // For example, a mark result update sets only 0x1, and 0x1 & 0x6 is 0, so the texts are kept
    // while the colour and icon refresh.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.messageText, rawCode);
        TextViewBindingAdapter.setText(this.titleText, name);
    }
    if (stateFlags != 0) {
        this.messageText.setTextColor(textColor);
        this.titleText.setTextColor(textColor);
        this.progressBar.setVisibility(progressBarVisibility);
        ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusDrawable);
    }
  }
}
