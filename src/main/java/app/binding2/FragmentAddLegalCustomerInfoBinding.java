/*
 * Holds typed references to the views of the legal customer info screen and the bindable state
 * they show, so a fragment can reach the views without lookups. inflate goes through
 * DataBindingUtil, which builds the concrete binding for this layout. That subclass receives the
 * views from its mapped slot array, stores the state through setScreenState and pushes it into
 * these views on each rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.hilt.fragment2.LegalCustomerInfoViewModel;

/**
 * Holds the views of a legal customer info form: five inputs, four of them wrapped in
 * TextInputLayout, plus progress bars, logo and message view.
 */
public abstract class FragmentAddLegalCustomerInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The subclass sets its click listener, background and text color from the state, and shows it
   * only while the loading flag is false.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar syncBar;

  /**
   * Two-way bound: typed text is stored in the form's addressHint, and that value is written back
   * here.
   */
  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  /**
   * Each text listener reads this field again when a change happens, so edits go to whichever
   * model is bound at that moment; while it is null, typed text is dropped.
   */
  @Bindable
  public LegalCustomerInfoViewModel screenState;

  static {
    // DEFAULT_VALUE is 0 and is not read anywhere in this class.
    DEFAULT_VALUE = 0;
  }

  /**
   * Each view parameter goes to the field of the same name. The subclass passes them by position,
   * so any change to the parameter order must be matched in its super call.
   */
  public FragmentAddLegalCustomerInfoBinding(Object _bindingComponent, View _root,
      Button submitButton, ConstraintLayout rootLayout, EditText firstInput, EditText secondInput,
      EditText thirdInput, EditText fourthInput, EditText fifthInput, ImageView logoImage,
      LinearLayout buttonRow, ProgressBar loadingBar, ProgressBar syncBar, TextView messageView,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      TextInputLayout thirdInputLayout, TextInputLayout fourthInputLayout) {
    // Two is the number of observable fields the concrete subclass may register with the base
    // class.
    super(_bindingComponent, _root, 2);
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.logoImage = logoImage;
    this.buttonRow = buttonRow;
    this.loadingBar = loadingBar;
    this.syncBar = syncBar;
    this.messageView = messageView;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
  }

  /**
   * Subclasses store the state and schedule a rebind; the base class only declares the bindable
   * field.
   */
  public abstract void setScreenState(@Nullable LegalCustomerInfoViewModel screenState);

  /**
   * The concrete binding clears view tags and invalidates everything when it is built, so its
   * first rebind applies every binding, with null values until setScreenState is called.
   */
  @NonNull
  public static FragmentAddLegalCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_add_legal_customer_info, root, attachToRoot);
  }
}
