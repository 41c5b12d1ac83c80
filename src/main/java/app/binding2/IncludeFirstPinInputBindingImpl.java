/*
 * Keeps four PIN dot images in step with a PinViewModel's pinState. setModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind, and onFieldChange sets one bit for each changed
 * pinState property. executeBindings then takes and clears those bits under the lock, re-registers
 * the current pinState for observation, and reloads only the images whose mask matches. Each dot
 * shows ic_ellipse when its flag is true and ic_ellipse_white otherwise.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;

import app.pin.PinState;
import app.pin.PinViewModel;

public final class IncludeFirstPinInputBindingImpl extends IncludeFirstPinInputBinding {

  /**
   * Bit set of pending updates, guarded by this object's lock: 0x1 means pinState was replaced or
   * all of its properties changed, 0x2 means the model was set, 0x4, 0x8, 0x10 and 0x20 each stand
   * for one pinState property, and 0x40 means a full refresh.
   */
  public long mDirtyFlags;

  public IncludeFirstPinInputBindingImpl(Object bindingComponent, View root, ConstraintLayout layout, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, ImageView fourthImage) {
    super(bindingComponent, root, layout, firstImage, secondImage, thirdImage, fourthImage);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs 0x40; that bit is in every image's mask, so the next
      // executeBindings redraws all four dots.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one from a field change that has not been bound
      // yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // Only the model's variable id is recognized; any other id returns false, which tells the
    // caller the variable was not applied here.
    if (617 == variableId) {
      setModel((PinViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(@Nullable final PinViewModel ViewModel) {
    // Bit 0x2 is in all four masks, so a new model redraws every dot; with a null model pinState
    // reads as null, every flag is false, and each dot shows the white ellipse.
    this.model = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners using the same id that setVariable accepts for the model.
    notifyPropertyChanged(617);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the pinState registered in executeBindings; any other slot is ignored and
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPinState((PinState) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPinState(PinState ViewModelPinState, int fieldId) {
    // Field id 0 means all properties changed, so it sets bit 0x1, which is in every mask and
    // redraws all four dots. Each other id maps to one bit held by only one image's mask; for
    // example 219 sets 0x4, which matches mask 0x47, so only the first image is redrawn.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 219) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 490) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 574) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 225) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // Unknown field ids return false and leave the flags untouched, so they cause no rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive during binding set
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final Drawable viewModelPinStateEntryCompleteImageViewAndroidR2DrawableIcEllipseImageViewAndroidR2DrawableIcEllipseWhite;
    final Drawable viewModelPinStateDot2FilledImageViewAndroidR2DrawableIcEllipseSecondImageViewAndroidR2;
    final Drawable viewModelPinStateDot3FilledThirdImageViewAndroidR2DrawableIcEllipseThirdImageViewAnd2;
    final Drawable viewModelPinStateDot1FilledFirstImageViewAndroidR2DrawableIcEllipseFirstImageViewAndro;
    final PinViewModel viewModel = model;
    final boolean viewModelPinStateDot2Filled;
    final boolean viewModelPinStateDot1Filled;
    final boolean viewModelPinStateDot3Filled;
    final PinState viewModelPinState;
    final boolean viewModelPinStateEntryComplete;

    // 0x7f covers all seven bits from 0x1 to 0x40; any one of them means pinState must be read
    // again.
    if ((dirtyFlags & 0x7fL) != 0) {
      if (viewModel != null) {
        // read viewModel.pinState
        viewModelPinState = viewModel.pinState;
      } else {
        viewModelPinState = null;
      }
      // Re-registering slot 0 moves observation to the current pinState object, or stops it when
      // pinState is null, so its later changes reach onFieldChange.
      updateRegistration(0, viewModelPinState);
      // 0x53 is 0x40|0x10|0x2|0x1: a full refresh, a model change, pinState replaced, or the bit
      // for field 574. For example, a change to field 490 alone sets only 0x8, so this block is
      // skipped.
      if ((dirtyFlags & 0x53L) != 0) {

        if (viewModelPinState != null) {
          // read viewModel.pinState.dot3Filled
          viewModelPinStateDot3Filled = viewModelPinState.dot3Filled;
        } else {
          viewModelPinStateDot3Filled = false;
        }
        if((dirtyFlags & 0x53L) != 0) {
          if(viewModelPinStateDot3Filled) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }
        // read viewModel.pinState.dot3Filled ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
        viewModelPinStateDot3FilledThirdImageViewAndroidR2DrawableIcEllipseThirdImageViewAnd2 = ((viewModelPinStateDot3Filled) ? (AppCompatResources.getDrawable(this.thirdImage.getContext(), R.drawable.ic_ellipse)) : (AppCompatResources.getDrawable(this.thirdImage.getContext(), R.drawable.ic_ellipse_white)));
      }
      else {
        viewModelPinStateDot3Filled = false;
        viewModelPinStateDot3FilledThirdImageViewAndroidR2DrawableIcEllipseThirdImageViewAnd2 = null;
      }
      // 0x47 is the shared bits 0x43 plus 0x4, the bit for field 219.
      if ((dirtyFlags & 0x47L) != 0) {

        if (viewModelPinState != null) {
          // read viewModel.pinState.dot1Filled
          viewModelPinStateDot1Filled = viewModelPinState.dot1Filled;
        } else {
          viewModelPinStateDot1Filled = false;
        }
        if((dirtyFlags & 0x47L) != 0) {
          if(viewModelPinStateDot1Filled) {
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x800L;
          }
        }
        // read viewModel.pinState.dot1Filled ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
        viewModelPinStateDot1FilledFirstImageViewAndroidR2DrawableIcEllipseFirstImageViewAndro = ((viewModelPinStateDot1Filled) ? (AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.ic_ellipse)) : (AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.ic_ellipse_white)));
      }
      else {
        viewModelPinStateDot1Filled = false;
        viewModelPinStateDot1FilledFirstImageViewAndroidR2DrawableIcEllipseFirstImageViewAndro = null;
      }
      // 0x4b is the shared bits 0x43 plus 0x8, the bit for field 490.
      if ((dirtyFlags & 0x4bL) != 0) {

        if (viewModelPinState != null) {
          // read viewModel.pinState.dot2Filled
          viewModelPinStateDot2Filled = viewModelPinState.dot2Filled;
        } else {
          viewModelPinStateDot2Filled = false;
        }
        if((dirtyFlags & 0x4bL) != 0) {
          if(viewModelPinStateDot2Filled) {
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x200L;
          }
        }
        // read viewModel.pinState.dot2Filled ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
        viewModelPinStateDot2FilledImageViewAndroidR2DrawableIcEllipseSecondImageViewAndroidR2 = ((viewModelPinStateDot2Filled) ? (AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.ic_ellipse)) : (AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.ic_ellipse_white)));
      }
      else {
        viewModelPinStateDot2Filled = false;
        viewModelPinStateDot2FilledImageViewAndroidR2DrawableIcEllipseSecondImageViewAndroidR2 = null;
      }
      // 0x63 is the shared bits 0x43 plus 0x20, the bit for field 225; the fourth dot follows
      // entryComplete and has no flag of its own.
      if ((dirtyFlags & 0x63L) != 0) {

        if (viewModelPinState != null) {
          // read viewModel.pinState.entryComplete
          viewModelPinStateEntryComplete = viewModelPinState.entryComplete;
        } else {
          viewModelPinStateEntryComplete = false;
        }
        if((dirtyFlags & 0x63L) != 0) {
          if(viewModelPinStateEntryComplete) {
            dirtyFlags |= 0x4000L;
          }
          else {
            dirtyFlags |= 0x2000L;
          }
        }
        // read viewModel.pinState.entryComplete ? @drawable/ic_ellipse : @drawable/ic_ellipse_white
        viewModelPinStateEntryCompleteImageViewAndroidR2DrawableIcEllipseImageViewAndroidR2DrawableIcEllipseWhite = ((viewModelPinStateEntryComplete) ? (AppCompatResources.getDrawable(this.fourthImage.getContext(), R.drawable.ic_ellipse)) : (AppCompatResources.getDrawable(this.fourthImage.getContext(), R.drawable.ic_ellipse_white)));
      }
      else {
        viewModelPinStateEntryComplete = false;
        viewModelPinStateEntryCompleteImageViewAndroidR2DrawableIcEllipseImageViewAndroidR2DrawableIcEllipseWhite = null;
      }
    }
    else {
      // No bit in 0x7f is set, so nothing is read, and the set calls below, which check the same
      // masks, leave every image untouched.
      viewModelPinStateEntryComplete = false;
      viewModelPinState = null;
      viewModelPinStateEntryCompleteImageViewAndroidR2DrawableIcEllipseImageViewAndroidR2DrawableIcEllipseWhite = null;
      viewModelPinStateDot2Filled = false;
      viewModelPinStateDot2FilledImageViewAndroidR2DrawableIcEllipseSecondImageViewAndroidR2 = null;
      viewModelPinStateDot3Filled = false;
      viewModelPinStateDot3FilledThirdImageViewAndroidR2DrawableIcEllipseThirdImageViewAnd2 = null;
      viewModelPinStateDot1Filled = false;
      viewModelPinStateDot1FilledFirstImageViewAndroidR2DrawableIcEllipseFirstImageViewAndro = null;
    }
    // Each image is set only under the mask that computed its drawable, so the null assigned in a
    // skipped branch is never applied to a view.
    if ((dirtyFlags & 0x47L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.firstImage, viewModelPinStateDot1FilledFirstImageViewAndroidR2DrawableIcEllipseFirstImageViewAndro);
    }
    if ((dirtyFlags & 0x4bL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.secondImage, viewModelPinStateDot2FilledImageViewAndroidR2DrawableIcEllipseSecondImageViewAndroidR2);
    }
    if ((dirtyFlags & 0x53L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.thirdImage, viewModelPinStateDot3FilledThirdImageViewAndroidR2DrawableIcEllipseThirdImageViewAnd2);
    }
    if ((dirtyFlags & 0x63L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.fourthImage, viewModelPinStateEntryCompleteImageViewAndroidR2DrawableIcEllipseImageViewAndroidR2DrawableIcEllipseWhite);
    }
  }
}
