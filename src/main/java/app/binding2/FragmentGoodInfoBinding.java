/*
 * Declares the view-holding base of a data binding for a goods info screen: one button, one image,
 * one progress bar and six text views, all fixed at construction, plus a bindable
 * GoodInfoViewModel in state. Subclasses implement setState, and that is where a rebind is
 * requested. inflate goes through DataBindingUtil, so the object it returns is the generated
 * binding for the fragment_good_info layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.goodinfo.GoodInfoViewModel;
import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentGoodInfoBinding
  extends ViewDataBinding
{
  public static final int variableId = 0;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView countView;
  @NonNull
  public final TextView footerView;
  @NonNull
  public final SimpleDraweeView imageView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView priceView;
  /**
   * Meant to be written through setState, which also marks the binding dirty; assigning the public
   * field directly requests no rebind.
   */
  @Bindable
  public GoodInfoViewModel state;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleView;
  
  /**
   * The six TextView parameters are positional: first titleView, then subtitleView, priceView,
   * countView, statusView and footerView. The progress bar comes between the second and third, so
   * callers must pass views in exactly this order.
   */
  public FragmentGoodInfoBinding(Object paramObject, View paramView, Button paramButton, SimpleDraweeView paramSimpleDraweeView, TextView paramTextView1, TextView paramTextView2, ProgressBar paramProgressBar, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6)
  {
    // The 1 is the number of observable slots this binding reserves; the implementation watches
    // the view model's info object in slot 0.
    super(paramObject, paramView, 1);
    actionButton = paramButton;
    imageView = paramSimpleDraweeView;
    titleView = paramTextView1;
    subtitleView = paramTextView2;
    progressBar = paramProgressBar;
    priceView = paramTextView3;
    countView = paramTextView4;
    statusView = paramTextView5;
    footerView = paramTextView6;
  }
  
  public abstract void setState(@Nullable GoodInfoViewModel paramGoodInfoViewModel);

  @NonNull
  public static FragmentGoodInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_good_info, root, attachToRoot);
  }
}
