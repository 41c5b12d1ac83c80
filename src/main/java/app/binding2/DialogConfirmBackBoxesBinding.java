/*
 * Declares the abstract binding for the dialog_confirm_back_boxes layout, holding its action
 * button and title text views plus a bindable PrinterActionsViewModel. A subclass implements
 * setItem, and inflate returns that binding through DataBindingUtil for the layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.confirmback.PrinterActionsViewModel;

public abstract class DialogConfirmBackBoxesBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public PrinterActionsViewModel mItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogConfirmBackBoxesBinding(View _root, Button actionButton, TextView titleText,
      Object _bindingComponent) {
    // A local field count of 0 leaves no observable fields for the binding to watch.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  public abstract void setItem(@Nullable PrinterActionsViewModel item);

  @NonNull
  public static DialogConfirmBackBoxesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_back_boxes, root, attachToRoot);
  }
}
