/*
 * Declares the abstract binding for the fragment_obvimex layout. A subclass passes the laid-out
 * views into the final fields through the constructor and fills kkmModel when its layout variable
 * is set. The static inflate method is the entry point that builds such a binding from the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexViewModel;

/**
 * Binding for the screen that uses the obvimex view model. It exposes three buttons, four
 * icons, a progress bar and four text views for a subclass to bind.
 */
public abstract class FragmentObvimexBinding extends ViewDataBinding {
  /**
   * Assigned 0 in the static block below, so it is not a compile-time constant; other classes read
   * it at run time instead of inlining it.
   */
  public static final int DEFAULT_VALUE;

  @Bindable
  public ObvimexViewModel kkmModel;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button openButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView printIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentObvimexBinding(Object _bindingComponent, View _root, Button cancelButton, Button openButton,
      Button closeButton, ImageView printIcon, ImageView refreshIcon, ImageView infoIcon, ProgressBar loadingBar,
      ImageView statusIcon, TextView titleText, TextView amountText, TextView dateText, TextView noteText) {
    // The 1 reserves one observed-field slot; the subclass uses slot 0 for the model's progress
    // object.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.openButton = openButton;
    this.closeButton = closeButton;
    this.printIcon = printIcon;
    this.refreshIcon = refreshIcon;
    this.infoIcon = infoIcon;
    this.loadingBar = loadingBar;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  @NonNull
  public static FragmentObvimexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to DataBindingUtil, which inflates R.layout.fragment_obvimex and returns the
    // binding class registered for that layout, so the result is a concrete subclass of this type.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_obvimex, root, attachToRoot);
  }
}
