/*
 * Abstract data-binding holder for a layout with an action button and three text views. It exposes
 * the views as final fields and a bindable ItemState, and the subclass stores that state and
 * schedules a rebind through setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import seldevo.ItemState;

public abstract class DialogDeliveryReturnBinding extends ViewDataBinding {

  @Bindable
  public ItemState item;

  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView titleText;

  /**
   * All four TextViews share one type, so a subclass must pass them in exactly this order: title,
   * subtitle, price, with the button before them and the binding component last.
   */
  public DialogDeliveryReturnBinding(View root,
      Button actionButton,
      TextView titleText,
      TextView subtitleText,
      TextView priceText,
      Object bindingComponent) {
    // One observable local field slot is reserved, so updateRegistration can use only id 0.
    super(bindingComponent, root, 1);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.actionButton = actionButton;
  }

  public abstract void setItem(@Nullable ItemState state);
}
