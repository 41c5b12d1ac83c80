/*
 * Abstract binding for a route-sheet-assign dialog with a cancel button, title and subtitle texts
 * and a progress bar, bound to an ItemViewModel through setState. inflate creates it from the
 * dialog_route_sheet_assign layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import l7.ItemViewModel;

public abstract class DialogRouteSheetAssignBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ItemViewModel mState;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogRouteSheetAssignBinding(Object _bindingComponent, View _root,
      Button cancelButton, TextView titleText, ProgressBar progressBar, TextView subtitleText) {
    // One observable local field slot is reserved for a subclass to register.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
  }

  public abstract void setState(@Nullable ItemViewModel state);

  @NonNull
  public static DialogRouteSheetAssignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil picks the generated binding class for the layout; with attachToRoot true and
    // a non-null root, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_route_sheet_assign, root, attachToRoot);
  }
}
