/*
 * Base binding for the offline cancellation dialog. It exposes primaryButton, messageText and a
 * bindable LannoRixViewModel item, with setItem left to a subclass. DEFAULT_VALUE is fixed at zero
 * in the static block.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lannorix.LannoRixViewModel;

public abstract class DialogOfflineCancellationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button primaryButton;

  @Bindable
  public LannoRixViewModel mItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogOfflineCancellationBinding(View _root, Button primaryButton, TextView messageText,
      Object _bindingComponent) {
    // Zero observed-field slots, so nothing in this binding is tracked through updateRegistration.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.messageText = messageText;
  }

  public abstract void setItem(@Nullable LannoRixViewModel item);
}
