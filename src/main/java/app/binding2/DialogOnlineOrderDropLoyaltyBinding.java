/*
 * Abstract data-binding holder for a loyalty dialog: a subclass passes the submit button, hint
 * text and progress bar into the constructor, then binds them from the DropLoyaltyViewModel given
 * to setProfile.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import drop.loyalty.DropLoyaltyViewModel;

public abstract class DialogOnlineOrderDropLoyaltyBinding extends ViewDataBinding {

  @Bindable
  public DropLoyaltyViewModel profile;

  @NonNull
  public final TextView hintText;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final Button submitButton;

  public DialogOnlineOrderDropLoyaltyBinding(Object bindingComponent, View root,
      Button submitButton,
      TextView hintText,
      ProgressBar loadingBar) {
    // One local field slot is reserved for observing a field of the bound object.
    super(bindingComponent, root, 1);
    this.submitButton = submitButton;
    this.hintText = hintText;
    this.loadingBar = loadingBar;
  }

  /**
   * Null is accepted; the shown subclass then reads loading as false, which shows the submit
   * button and hides the progress bar.
   */
  public abstract void setProfile(@Nullable DropLoyaltyViewModel state);
}
