/*
 * Declares the data-binding base for the fragment_oism_check layout: it keeps the layout's
 * buttons, result texts, details container and item list as fields that a subclass fills from the
 * inflated views, and holds the bindable view model. inflate goes through DataBindingUtil, and
 * setViewModel is left to the implementation so it can mark bindings dirty and rebind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.R;

import app.check.viewmodel.EvdaVikViewModel;

public abstract class FragmentOismCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button scanButton;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout detailedResultsView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView czResultsTitle;

  @NonNull
  public final TextView czResultsView;

  @NonNull
  public final TextView oismResultsView;

  @NonNull
  public final TextView simplifiedResultsView;

  @Bindable
  protected EvdaVikViewModel ViewModel;

  protected FragmentOismCheckBinding(Object _bindingComponent, View _root, Button scanButton,
      Button removeButton, Button confirmButton, LinearLayout detailedResultsView,
      RecyclerView itemsList, TextView czResultsTitle, TextView czResultsView,
      TextView oismResultsView, TextView simplifiedResultsView) {
    // 2 is the number of observable local fields; the implementation registers the view state in
    // slot 0 and the items LiveData in slot 1.
    super(_bindingComponent, _root, 2);
    this.scanButton = scanButton;
    this.removeButton = removeButton;
    this.confirmButton = confirmButton;
    this.detailedResultsView = detailedResultsView;
    this.itemsList = itemsList;
    this.czResultsTitle = czResultsTitle;
    this.czResultsView = czResultsView;
    this.oismResultsView = oismResultsView;
    this.simplifiedResultsView = simplifiedResultsView;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, so views
   * refresh; assigning the field alone does not.
   */
  public abstract void setViewModel(@Nullable EvdaVikViewModel viewModel);

  @Nullable
  public EvdaVikViewModel getViewModel() {
    // Null until setViewModel has been called.
    return ViewModel;
  }

  @NonNull
  public static FragmentOismCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the views are not added
    // to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_oism_check, root, attachToRoot);
  }
}
