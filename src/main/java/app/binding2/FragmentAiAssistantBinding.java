/*
 * Abstract binding for the AI-assistant screen that exposes its two buttons and message text as
 * final fields. It passes 0 observable slots to the base class, so no data changes are tracked.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAiAssistantBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final TextView messageText;

  public FragmentAiAssistantBinding(Object data, View root, Button positiveButton,
      Button negativeButton, TextView messageText) {
    super(data, root, 0);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
  }
}
