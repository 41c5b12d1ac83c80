/*
 * Turns the PinState of the bound PinViewModel into four dot images, each showing a filled or a
 * white ellipse drawable. setItem, onFieldChange and invalidateAll only set bits in dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and redraws
 * just the images whose masks they hit. The PinState is registered as observed slot 0, so a change
 * to one of its properties marks a single bit and refreshes only the matching image.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.pin.PinState;
import app.pin.PinViewModel;

import com.melrinia.cashdesk.android.activity.R;

public final class IncludeSecondPinInputBindingImpl extends IncludeSecondPinInputBinding {
    /**
     * Bits read by executeBindings: 1 means the PinState changed as a whole, 2 means item was set,
     * 4/8/16/32 mean PinState field ids 461/464/465/462, and 64 means invalidateAll. The field is
     * guarded by synchronized(this).
     */
    public long dirtyFlags;

    @Override
    public final void setItem(@Nullable PinViewModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // notifyPropertyChanged(617) tells listeners of this binding that the item property
        // changed. 617 is also the only id setVariable accepts.
        this.notifyPropertyChanged(617);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long  dirtyFlags;
        // Copies and clears the bits in one locked step, so a change flagged while this pass runs
        // sets a fresh bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags           = 0;
        }
        PinViewModel  item           = this.item;
        Drawable      drawableConfirmDot4Filled = null;
        Drawable      drawableConfirmDot3Filled;
        Drawable      drawableConfirmDot2Filled;
        Drawable      drawableConfirmDot1Filled;
        // 127 covers bits 1 through 64. With none set, all four drawables stay null and every
        // setImageDrawable call below is skipped.
        long       j4           = dirtyFlags  & 127;
        if (j4 != 0) {

            // A null item behaves like a PinState with every dot unfilled, so each redrawn image
            // gets the white ellipse.
            PinState confirmDot = item != null ? item.pinState : null;
            // Re-registers slot 0 on the current PinState on each pass, so after setItem swaps
            // models, changes to the new PinState reach onFieldChange.
            updateRegistration(0, confirmDot);
            // 75 = 64|8|2|1. imageTwo follows confirmDot3Filled and redraws on invalidateAll, a
            // new item, a PinState-wide change or field id 464.
            long  j8           = dirtyFlags  & 75;
            if (j8 != 0) {
                boolean confirmDot3Filled = false;
                if (confirmDot != null) {
                    confirmDot3Filled = confirmDot.confirmDot3Filled;
                }
                if (j8 != 0) {
                    dirtyFlags |= confirmDot3Filled ? 1024L : 512L;
                }
                Context context;
                int iconEllipse;
                // true picks R.drawable.ic_ellipse and false picks ic_ellipse_white. The drawable
                // is resolved through the target view's own context.
                if (confirmDot3Filled) {
                    context = this.imageTwo.getContext();
                    iconEllipse = R.drawable.ic_ellipse;
                } else {
                    context = this.imageTwo.getContext();
                    iconEllipse = R.drawable.ic_ellipse_white;
                }
                drawableConfirmDot3Filled = AppCompatResources.getDrawable(context, iconEllipse);
            } else {
                drawableConfirmDot3Filled = null;
            }
            // 99 = 64|32|2|1. imageFour shows confirmDot2Filled and also reacts to field id 462.
            long j5           = dirtyFlags  & 99;
            if (j5 != 0) {
                boolean confirmDot2Filled = false;
                if (confirmDot != null) {
                    confirmDot2Filled = confirmDot.confirmDot2Filled;
                }
                if (j5 != 0) {
                    dirtyFlags |= confirmDot2Filled ? 16384L : 8192L;
                }
                drawableConfirmDot2Filled = AppCompatResources.getDrawable(this.imageFour.getContext(),
                        confirmDot2Filled ? R.drawable.ic_ellipse : R.drawable.ic_ellipse_white);
            } else {
                drawableConfirmDot2Filled = null;
            }
            // 71 = 64|4|2|1. imageOne shows confirmDot1Filled and also reacts to field id 461. For
            // example, a change reported as field 461 leaves dirtyFlags at 4, which passes 71 but
            // fails 75, 83 and 99, so only imageOne is reloaded.
            long j6            = dirtyFlags & 71;
            if (j6 != 0) {
                boolean confirmDot1Filled = false;
                if (confirmDot != null) {
                    confirmDot1Filled = confirmDot.confirmDot1Filled;
                }
                if (j6 != 0) {
                    dirtyFlags |= confirmDot1Filled ? 4096L : 2048L;
                }
                Context context;
                int iconEllipse;
                if (confirmDot1Filled) {
                    context = this.imageOne.getContext();
                    iconEllipse = R.drawable.ic_ellipse;
                } else {
                    context = this.imageOne.getContext();
                    iconEllipse = R.drawable.ic_ellipse_white;
                }
                drawableConfirmDot1Filled = AppCompatResources.getDrawable(context, iconEllipse);
            } else {
                drawableConfirmDot1Filled = null;
            }
            // 83 = 64|16|2|1. imageThree shows confirmDot4Filled and also reacts to field id 465.
            // When no bit matches, drawableConfirmDot4Filled keeps its null initial value and is
            // not applied.
            long j7            = dirtyFlags & 83;
            if (j7 != 0) {
                boolean confirmDot4Filled = false;
                if (confirmDot != null) {
                    confirmDot4Filled = confirmDot.confirmDot4Filled;
                }
                if (j7 != 0) {
                    dirtyFlags |= confirmDot4Filled ? 256L : 128L;
                }
                Context context;
                int iconEllipse;
                if (confirmDot4Filled) {
                    context = this.imageThree.getContext();
                    iconEllipse = R.drawable.ic_ellipse;
                } else {
                    context = this.imageThree.getContext();
                    iconEllipse = R.drawable.ic_ellipse_white;
                }
                drawableConfirmDot4Filled = AppCompatResources.getDrawable(context, iconEllipse);
            }
        } else {
            drawableConfirmDot4Filled = null;
            drawableConfirmDot3Filled = null;
            drawableConfirmDot2Filled = null;
            drawableConfirmDot1Filled = null;
        }
        // Each view is written only when its own mask matches, using the same masks as above, so
        // the null defaults of skipped branches never reach a view.
        if ((dirtyFlags & 71) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageOne, drawableConfirmDot1Filled);
        }
        if ((dirtyFlags & 75) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageTwo, drawableConfirmDot3Filled);
        }
        if ((dirtyFlags & 83) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageThree, drawableConfirmDot4Filled);
        }
        if ((dirtyFlags & 99) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageFour, drawableConfirmDot2Filled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero bit means work remains, including bits added by onFieldChange while a rebind
        // is queued.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. Bit 64 alone matches every image mask, so the next pass
            // redraws all four dots.
            this.dirtyFlags = 64L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = true;
        // Only slot 0, the PinState, is observed; changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        PinState confirm = (PinState) object;
        // Field id 0 means the whole PinState changed and sets bit 1, which all four masks
        // include. Each of the four listed ids sets one bit. Any other id returns false and leaves
        // dirtyFlags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return z;
        } else if (fieldId == 461) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return z;
        } else if (fieldId == 464) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return z;
        } else if (fieldId == 465) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return z;
        } else if (fieldId != 462) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return z;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean z = true;
        // Only id 617 is accepted. A non-null value of another type fails the cast with
        // ClassCastException.
        if (617 != variableId) {
            return false;
        }
        setItem((PinViewModel) value);
        return z;
    }

    public IncludeSecondPinInputBindingImpl( Object obj,  View view,  ConstraintLayout constraintLayout,  ImageView imageView,  ImageView imageView2,  ImageView imageView3,  ImageView imageView4) {
        super(obj, view, constraintLayout, imageView, imageView2, imageView3, imageView4);
    }

}
