/*
 * Keeps the data matrix screen in step with a DataMatrixViewModel and its DataMatrixInputState,
 * which is observed in slot 0. setVariable and onChangeInputState record changes as bits in
 * mDirtyFlags. executeBindings takes those bits, reads only the values whose masks match, and
 * applies them to the buttons, the code field and the card number layout. Two reusable click
 * listeners forward clicks by posting events to the model's live data.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.base.Event;
import app.datamatrix.DataMatrixInputState;
import app.format.BindingAdapters;
import app.util.ReceiptTypeStyles;

public final class FragmentDatamatrixBindingImpl extends FragmentDatamatrixBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids without a binding tag go in slots 6 and 7 of the eight-slot array; only slots 0 to 5 are
    // kept in fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scan_title, 6);
    sViewsWithIds.put(R.id.text_card_number, 7);
  }

  public ReceiptClickListenerImpl mReceiptListener;

  public CloseClickListenerImpl mCloseListener;

  /**
   * Bits: 0x1 whole input state, 0x2 view model, 0x4 prompt, 0x8 barcode, 0x10 field 398, 0x20
   * full rebind. The field holds all ones until the constructor's invalidateAll sets 0x20.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  public FragmentDatamatrixBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentDatamatrixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[4], (TextInputEditText) bindings[2], (Button) bindings[5],
        (ImageButton) bindings[3]);
    this.scanButton.setTag(null);
    this.codeField.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.cardNumberLayout = (TextInputLayout) bindings[1];
    this.cardNumberLayout.setTag(null);
    this.clearButton.setTag(null);
    this.torchButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask in executeBindings, so the next pass applies everything.
        mDirtyFlags = 0x20L;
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
    if (617 == variableId) {
      this.mViewModel = (DataMatrixViewModel) variable;
      synchronized(this) {
        // Bit 0x2 refreshes the listeners, the receipt-type styling and everything read from the
        // input state.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(617);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInputState((DataMatrixInputState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInputState(DataMatrixInputState inputState, int fieldId) {
    // Returning true asks for a rebind. fieldId 0 means the whole state changed and sets 0x1,
    // which every state mask includes; for example, 59 sets 0x8, and only the barcode is then
    // rewritten.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 60) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 59) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 398) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock, so changes during the pass schedule a new
    // one instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    DataMatrixViewModel viewModel = this.mViewModel;
    boolean errorEnabled = false;
    ReceiptClickListenerImpl receiptListener;
    Drawable frameBackground;
    String prompt;
    String barcode;
    int textColor;
    CloseClickListenerImpl closeListener;

    if ((dirtyFlags & 0x3fL) != 0L) {
      // With a null model the listeners stay null, which removes them from the buttons, and the
      // style helpers are called with a null receipt type.
      if ((dirtyFlags & 0x22L) != 0L) {
        ReceiptType receiptType;
        if (viewModel != null) {
          receiptListener = mReceiptListener;
          if (receiptListener == null) {
            receiptListener = new ReceiptClickListenerImpl();
            mReceiptListener = receiptListener;
          }
          receiptListener.value = viewModel;
          closeListener = mCloseListener;
          if (closeListener == null) {
            closeListener = new CloseClickListenerImpl();
            mCloseListener = closeListener;
          }
          closeListener.value = viewModel;
          receiptType = viewModel.getReceiptType();
        } else {
          receiptListener = null;
          closeListener = null;
          receiptType = null;
        }
        // Background and tint depend only on the receipt type and the root's context, so they are
        // recomputed only when the model changes or on a full rebind.
        frameBackground = ReceiptTypeStyles.getFrameBackground(receiptType, getRoot().getContext());
        textColor = ReceiptTypeStyles.getTextColor(receiptType, getRoot().getContext());
      } else {
        receiptListener = null;
        closeListener = null;
        textColor = 0;
        frameBackground = null;
      }
      DataMatrixInputState inputState;
      if (viewModel != null) {
        inputState = viewModel.getInputState();
      } else {
        inputState = null;
      }
      // Slot 0 follows whichever input state the model currently returns; a null state leaves the
      // slot without an observer.
      updateRegistration(0, inputState);
      if ((dirtyFlags & 0x27L) != 0L) {
        if (inputState != null) {
          prompt = inputState.prompt;
        } else {
          prompt = null;
        }
        // An empty prompt turns the error display off; a non-empty prompt turns it on and is shown
        // as the layout's error text.
        errorEnabled = !(prompt != null ? prompt.isEmpty() : false);
      } else {
        prompt = null;
        errorEnabled = false;
      }
      long visibilityDirty = dirtyFlags & 0x33L;
      if (visibilityDirty != 0L && visibilityDirty != 0L) {
        dirtyFlags |= 0x40L;
      }
      if ((dirtyFlags & 0x2bL) != 0L && inputState != null) {
        barcode = inputState.barcode;
      } else {
        barcode = null;
      }
    } else {
      textColor = 0;
      receiptListener = null;
      barcode = null;
      closeListener = null;
      frameBackground = null;
      prompt = null;
    }
    // scanButton and torchButton share the close listener; clearButton gets the receipt listener
    // and the receipt-type background.
    if ((dirtyFlags & 0x22L) != 0L) {
      this.scanButton.setOnClickListener(closeListener);
      ViewBindingAdapter.setBackground(this.clearButton, frameBackground);
      this.clearButton.setOnClickListener(receiptListener);
      this.torchButton.setOnClickListener(closeListener);
      BindingAdapters.bindTint(this.torchButton, textColor);
    }
    if ((dirtyFlags & 0x2bL) != 0L) {
      TextViewBindingAdapter.setText(this.codeField, barcode);
    }
    if ((dirtyFlags & 0x27L) != 0L) {
      this.cardNumberLayout.setErrorEnabled(errorEnabled);
      BindingAdapters.bindErrorText(this.cardNumberLayout, prompt);
    }
    if ((dirtyFlags & 0x33L) != 0L) {
      this.clearButton.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Reused across passes; value is pointed at the current model before the listener is attached.
   * Each click wraps the nomenclature in a new Event, so each click is delivered as its own event.
   */
  public static final class ReceiptClickListenerImpl implements View.OnClickListener {
    public DataMatrixViewModel value;

    @Override
    public final void onClick(View arg0) {
      DataMatrixViewModel viewModel = value;
      // Posts the nomenclature held by the view model at click time, not the text currently in the
      // field.
      viewModel.getNomenclatureResult().postValue(new Event<>(viewModel.getNomenclature()));
    }
  }

  /**
   * Posts an Event whose payload is a new plain Object, so it carries only the fact of the click
   * to the model's error message stream.
   */
  public static final class CloseClickListenerImpl implements View.OnClickListener {
    public DataMatrixViewModel value;

    @Override
    public final void onClick(View arg0) {
      value.getErrorMessages().postValue(new Event<>(new Object()));
    }
  }
}
