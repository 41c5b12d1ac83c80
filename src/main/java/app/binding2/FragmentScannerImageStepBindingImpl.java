/*
 * Two-way binds the scanner image-step layout to the ObservableItem ui state of the view model.
 * image gets the state's bitmap, titleText shows its description and valueText shows its title,
 * and edits in either TextView are written back into the state. The dirty bits are 0x1 for the
 * whole ui state, 0x2 for the view model, 0x4 for title (field 578), 0x8 for description (319),
 * 0x10 for image (253) and 0x20 for a full rebind. onFieldChange maps the change ids of the state
 * registered in slot 0 to those bits, setVariable sets 0x2 and invalidateAll sets 0x20.
 * executeBindings reads only the properties whose bits are set, and it installs the text watchers
 * only on a full rebind.
 */
package app.binding2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.format.BindingAdapters;
import app.injection.ui.BluetoothScannerImageStepViewModel;
import app.injection.ui.ObservableItem;

public final class FragmentScannerImageStepBindingImpl extends FragmentScannerImageStepBinding {

  @NonNull
  public final ImageView image;
  /**
   * Runs when titleText's text changes. It copies the text into description and raises change 319,
   * which onChangeViewModelUiState turns into bit 0x8.
   */
  public final InverseBindingListener titleText2AndroidTextAttrChanged = new InverseBindingListener() {
       @Override
       public final void onChange() {
           // Inverse of viewModel.uiState.description
           String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
           BluetoothScannerImageStepViewModel viewModel = FragmentScannerImageStepBindingImpl.this.mViewModel;
           if (viewModel != null) {
               ObservableItem viewModelUiState = viewModel.getUiState();
               // If there is no model or no ui state, the edit is not stored anywhere.
               if (viewModelUiState != null) {
                   viewModelUiState.description = callbackArg_0;
                   viewModelUiState.notifyPropertyChanged(319);
               }
           }
       }
   };
  /**
   * The mirror of the listener above: edits in valueText go into title and raise change 578, which
   * becomes bit 0x4.
   */
  public final InverseBindingListener valueText2AndroidTextAttrChanged = new InverseBindingListener() {
       @Override
       public final void onChange() {
           // Inverse of viewModel.uiState.title
           String callbackArg_0 = TextViewBindingAdapter.getTextString(valueText);
           BluetoothScannerImageStepViewModel viewModel = FragmentScannerImageStepBindingImpl.this.mViewModel;
           if (viewModel != null) {
               ObservableItem viewModelUiState = viewModel.getUiState();
               if (viewModelUiState != null) {
                   viewModelUiState.title = callbackArg_0;
                   viewModelUiState.notifyPropertyChanged(578);
               }
           }
       }
   };
  public long mDirtyFlags = -1L;

  public FragmentScannerImageStepBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots are mapped: the root (0), valueText (1), titleText (2) and image (3), matching
    // the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private FragmentScannerImageStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((TextView) bindings[2]) 
        , ((TextView) bindings[1]) 
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.image = (ImageView) bindings[3];
    this.image.setTag(null);
    this.titleText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 alone passes every mask in executeBindings, so a full rebind refreshes the
        // image, both texts and the watchers.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (617 == variableId) {
        this.mViewModel = (BluetoothScannerImageStepViewModel) variable;
        synchronized(this) {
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
        return onChangeViewModelUiState(fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUiState(int fieldId) {
    // Id 0 means the whole state changed. It maps to 0x1, which is part of every property mask.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 578) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 319) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 253) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BluetoothScannerImageStepViewModel viewModel = this.mViewModel;
    String viewModelUiStateDescription;
    String viewModelUiStateTitle;
    Bitmap viewModelUiStateImage;

    // Mask 0x3f covers all six bits. For example, a title-only change (0x4) enters here but
    // matches only mask 0x27, so the description and image are left null and their views are not
    // touched.
    if ((dirtyFlags & 0x3fL) != 0) {
        ObservableItem viewModelUiState;
        if (viewModel != null) {
            viewModelUiState = viewModel.getUiState();
        } else {
            viewModelUiState = null;
        }
        // Keeps slot 0 pointed at the current model's state, so that the state's change ids reach
        // onFieldChange.
        updateRegistration(0, viewModelUiState);
        // Mask 0x2b is 0x20, 0x8, 0x2 and 0x1 combined: full rebind, description, view model or
        // whole state.
        viewModelUiStateDescription = (dirtyFlags & 0x2bL) != 0 && viewModelUiState != null ? viewModelUiState.description : null;
        // Mask 0x27 selects title changes (0x4), and mask 0x33 on the next line selects image
        // changes (0x10). Each also includes 0x20, 0x2 and 0x1.
        viewModelUiStateTitle = (dirtyFlags & 0x27L) != 0 && viewModelUiState != null ? viewModelUiState.title : null;
        viewModelUiStateImage = (dirtyFlags & 0x33L) != 0 && viewModelUiState != null ? viewModelUiState.image : null;
    } else {
        viewModelUiStateImage = null;
        viewModelUiStateDescription = null;
        viewModelUiStateTitle = null;
    }
    if ((dirtyFlags & 0x33L) != 0) {
        BindingAdapters.bindBitmap(this.image, viewModelUiStateImage);
    }
    if ((dirtyFlags & 0x2bL) != 0) {
        // titleText displays description, which is the same property its inverse listener writes.
        TextViewBindingAdapter.setText(this.titleText, viewModelUiStateDescription);
    }
    // The watchers are attached only under bit 0x20, which invalidateAll sets, so ordinary
    // property changes do not reinstall them.
    if ((dirtyFlags & 0x20L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleText2AndroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueText2AndroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x27L) != 0) {
        // valueText displays title, which is the same property its inverse listener writes.
        TextViewBindingAdapter.setText(this.valueText, viewModelUiStateTitle);
    }
  }
}
