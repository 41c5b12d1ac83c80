/*
 * Declares the abstract data-binding base for the retail payment form layout. It exposes the
 * layout's views as final non-null fields, plus a bindable EvriTorViewModel. A generated subclass
 * passes every view through the constructor and performs the actual binding. Callers get an
 * instance through the static inflate, which returns whatever binding DataBindingUtil creates for
 * this layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.evritor.EvriTorViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Abstract base for the retail payment form layout, holding its inputs, lists, image switcher,
 * progress bar and text views, bound to a EvriTorViewModel.
 */
public abstract class FragmentPaymentRetailV2Binding extends ViewDataBinding {
  public static final int NO_ID = 0;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView footerText;

  /**
   * Bindable form model, null until a subclass or caller assigns it; the subclass reads it when
   * rebinding.
   */
  @Bindable
  public EvriTorViewModel form;

  /**
   * Receives the views in the subclass's slot order. Each field is final and set once here, so the
   * bound view set cannot change after construction.
   */
  public FragmentPaymentRetailV2Binding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, ConstraintLayout formContainer, Button submitButton,
      EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
      TextInputEditText notesInput, ImageSwitcher imageSwitcher, NestedScrollView scrollView,
      ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, TextInputLayout notesLayout, TextView titleText,
      TextView subtitleText, TextView hintText, TextView errorText, TextView counterText,
      TextView footerText) {
    // Reserves five observable slots that the subclass can use to register listeners on nested
    // observables.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.formContainer = formContainer;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.notesInput = notesInput;
    this.imageSwitcher = imageSwitcher;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.notesLayout = notesLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.counterText = counterText;
    this.footerText = footerText;
  }

  /**
   * Inflates fragment_payment_retail_v2 through DataBindingUtil. The generic result is cast to
   * this type, so the layout must map to a FragmentPaymentRetailV2Binding subclass or the cast
   * fails at the call site.
   */
  @NonNull
  public static FragmentPaymentRetailV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_payment_retail_v2, root, attachToRoot);
  }
}
