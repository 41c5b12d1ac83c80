/*
 * Abstract data-binding base for the receipt-type check screen: it holds the three type buttons,
 * the results layout, the list and four text views, and exposes the current view model. The
 * constructor only stores the views it is given. A subclass such as the Impl maps them from the
 * layout, stores the model and rebinds.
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

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikViewModel;

public abstract class FragmentRetailOismCheckBinding extends ViewDataBinding {
  @NonNull
  public final Button retailButton;

  @NonNull
  public final Button oismButton;

  @NonNull
  public final Button czButton;

  @NonNull
  public final LinearLayout detailedResultsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView czResultsHeader;

  @NonNull
  public final TextView czResultsLayout;

  @NonNull
  public final TextView oismResultsLayout;

  @NonNull
  public final TextView simplifiedResultsLayout;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected RetailEvdaVikViewModel mViewModel;

  protected FragmentRetailOismCheckBinding(Object _bindingComponent, View _root, Button retailButton,
      Button oismButton, Button czButton, LinearLayout detailedResultsLayout,
      RecyclerView recyclerView, TextView czResultsHeader, TextView czResultsLayout,
      TextView oismResultsLayout, TextView simplifiedResultsLayout) {
    // The 2 reserves two observed local-field slots, which the Impl uses for the visibility state
    // (slot 0) and the items LiveData (slot 1).
    super(_bindingComponent, _root, 2);
    this.retailButton = retailButton;
    this.oismButton = oismButton;
    this.czButton = czButton;
    this.detailedResultsLayout = detailedResultsLayout;
    this.recyclerView = recyclerView;
    this.czResultsHeader = czResultsHeader;
    this.czResultsLayout = czResultsLayout;
    this.oismResultsLayout = oismResultsLayout;
    this.simplifiedResultsLayout = simplifiedResultsLayout;
  }

  /**
   * Implementations store the model, mark it dirty, notify variable id 617 and request a rebind.
   */
  public abstract void setViewModel(@Nullable RetailEvdaVikViewModel viewModel);

  @Nullable
  public RetailEvdaVikViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRetailOismCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil builds the binding class generated for this layout.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_retail_oism_check, root, attachToRoot);
  }
}
