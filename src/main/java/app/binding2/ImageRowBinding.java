package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an icon plus label row; it declares no bindable variable.
 */
public abstract class ImageRowBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout rowLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageRowBinding(Object _bindingComponent, View _root,
      ImageView iconView, LinearLayout rowLayout, TextView labelText) {
    // Zero local observable fields are tracked, so nothing here triggers a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
  }
}
