/*
 * Declares the views of the trade-object creation screen and the view-model variable, and leaves
 * the binding work to a concrete subclass that implements setViewModel. The static inflate goes
 * through DataBindingUtil, which picks the generated implementation for the layout resource and
 * returns it typed as this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import com.google.android.material.textfield.TextInputLayout;

import app.evnevex.CreateEvneVexViewModel;

public abstract class FragmentCreateTradeObjectBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @NonNull
  public final EditText loginInput;

  @NonNull
  public final TextInputLayout loginLayout;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView visibilityIcon;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass on each
   * rebind, so it is null until a view model is set.
   */
  @Bindable
  public CreateEvneVexViewModel mViewModel;

  public FragmentCreateTradeObjectBinding(Object _bindingComponent, View _root,
      EditText loginInput, EditText passwordInput, ImageView visibilityIcon, ProgressBar progressBar,
      Button submitButton, TextInputLayout loginLayout, TextInputLayout passwordLayout1) {
    // The 1 tells ViewDataBinding to reserve one observed-object slot, the slot 0 that the
    // subclass registers the form into.
    super(_bindingComponent, _root, 1);
    this.loginInput = loginInput;
    this.passwordInput = passwordInput;
    this.visibilityIcon = visibilityIcon;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.loginLayout = loginLayout;
    // The last parameter is stored as passwordLayout despite its different parameter name.
    this.passwordLayout = passwordLayout1;
  }

  public abstract void setViewModel(@Nullable CreateEvneVexViewModel viewModel);

  @Nullable
  public CreateEvneVexViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateTradeObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_create_trade_object, root, attachToRoot);
  }
}
