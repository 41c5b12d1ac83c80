/*
 * Abstract base for the remainder warning dialog's binding. It holds a label and a value text view
 * plus the bindable ConfirmDialogViewModel, which a subclass sets through setSummary and shows in
 * those views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.confirm.ConfirmDialogViewModel;

public abstract class DialogRemainderWarningBinding extends ViewDataBinding {

  @Bindable
  public ConfirmDialogViewModel summary;

  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView valueText;

  public DialogRemainderWarningBinding(View root,
      TextView labelText,
      TextView valueText,
      Object bindingComponent) {
    // One local field slot is reserved for observing a field of the summary.
    super(bindingComponent, root, 1);
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Accepts null, which a subclass binds as an absent summary.
   */
  public abstract void setSummary(@Nullable ConfirmDialogViewModel state);
}
