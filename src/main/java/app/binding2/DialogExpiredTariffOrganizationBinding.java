/*
 * Holds the icon, label and row container of a layout that has no bindable variable, and inflates
 * that layout through DataBindingUtil so that the matching subclass fills these fields from its
 * bindings array.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding for an icon plus label row; it declares no bindable variable.
 */
public abstract class DialogExpiredTariffOrganizationBinding extends ViewDataBinding {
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

  /**
   * Arguments come as icon, row, label, which differs from the field order, so callers must pass
   * the views in this sequence.
   */
  public DialogExpiredTariffOrganizationBinding(Object _bindingComponent, View _root,
      ImageView iconView, LinearLayout rowLayout, TextView labelText) {
    // Zero local observable fields are tracked, so nothing here triggers a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
  }

  @NonNull
  public static DialogExpiredTariffOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters, as with
    // LayoutInflater.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_expired_tariff_organization, root, attachToRoot);
  }
}
