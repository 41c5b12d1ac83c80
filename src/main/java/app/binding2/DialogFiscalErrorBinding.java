/*
 * Wraps the fiscal error dialog layout around a LinearLayout root with two buttons. inflate or
 * bind builds the binding, and no click listeners are attached until setViewModel is called. Each
 * later setViewModel call replaces both listeners.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.Event;
import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.dialog.ErrorObvimexViewModel;

/**
 * View binding for the fiscal error dialog (ErrorObvimexDialog): the positive button posts the
 * view model's proceedResult, the negative one its navigateToOrder.
 */
public final class DialogFiscalErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  /**
   * Kept only so getViewModel can return it. The click lambdas capture the setViewModel parameter,
   * not this field.
   */
  @Nullable
  private ErrorObvimexViewModel viewModel;

  public DialogFiscalErrorBinding(@NonNull LinearLayout rootView, @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @Nullable
  public final ErrorObvimexViewModel getViewModel() {
    return viewModel;
  }

  /** Binds both buttons to the given view model; a null view model clears their listeners. */
  public final void setViewModel(@Nullable ErrorObvimexViewModel viewModel) {
    this.viewModel = viewModel;
    if (viewModel == null) {
      positiveButton.setOnClickListener(null);
      negativeButton.setOnClickListener(null);
      return;
    }
    // Each click wraps a new Object in a new Event, so repeated clicks post distinct events rather
    // than one shared payload.
    positiveButton.setOnClickListener(v -> viewModel.getProceedResult().postValue(new Event<>(new Object())));
    negativeButton.setOnClickListener(v -> viewModel.getNavigateToOrder().postValue(new Event<>(new Object())));
  }

  @NonNull
  public static DialogFiscalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards. With
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fiscal_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiscalErrorBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout, or the cast throws ClassCastException. Both buttons are
    // found by id under that root.
    return new DialogFiscalErrorBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.positiveButton), rootView.findViewById(R.id.negativeButton));
  }
}
