/*
 * Abstract data binding base that holds a caption TextView and an action Button, plus a bindable
 * LoyaltySaveViewModel whose setter the concrete binding implements.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.loyaltysave.LoyaltySaveViewModel;

public abstract class DialogLoyaltySaveBinding extends ViewDataBinding {

  @Bindable
  public LoyaltySaveViewModel detail;

  @NonNull
  public final TextView captionText;
  @NonNull
  public final Button actionButton;

  /**
   * The concrete binding passes its bindings slot 2 as the button and slot 1 as the caption.
   */
  public DialogLoyaltySaveBinding(View root,
      Button actionButton,
      TextView captionText,
      Object bindingComponent) {
    // No local field slots, so this binding cannot observe changes inside the bound object.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.captionText = captionText;
  }

  /**
   * A null model is accepted and leaves both views without click listeners on the next bind.
   */
  public abstract void setDetail(@Nullable LoyaltySaveViewModel state);
}
