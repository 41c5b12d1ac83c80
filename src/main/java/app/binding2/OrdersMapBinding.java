/*
 * Holds typed references to every view of an orders map layout, plus a bindable view model slot,
 * on top of the data binding base class. A concrete subclass passes the view instances to the
 * constructor and implements setViewModel. Callers get an instance through inflate, which inflates
 * the layout and lets data binding build that subclass. Each view field is final and set once in
 * the constructor, so it cannot be replaced later.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.melrinia.cashdesk.android.activity.main.ui.orders.map.OnlineOrdersMapViewModel;

/**
 * Abstract because setViewModel has no body here, so each concrete subclass decides how a new view
 * model reaches the views.
 */
public abstract class OrdersMapBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageSwitcher bottomSwitcher;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final TextView noteLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView sumLabel;

  @NonNull
  public final ImageSwitcher topSwitcher;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final RecyclerView topList;

  @Bindable
  public OnlineOrdersMapViewModel viewModel;

  /**
   * Arguments are positional and many share the TextView type. Their order, which differs from the
   * field declaration order, must match exactly what the subclass passes. Swapping two labels
   * would still compile but would wire the wrong views.
   */
  public OrdersMapBinding(Object _bindingComponent, View _root,
      TextView countLabel, TextView dateLabel, Button actionButton, TextView emptyLabel,
      TextView footerLabel, TextView hintLabel, ConstraintLayout topContainer,
      ConstraintLayout leftContainer, ImageSwitcher topSwitcher, RecyclerView topList,
      TextView noteLabel, TextView priceLabel, ConstraintLayout bottomContainer,
      ConstraintLayout rightContainer, ImageSwitcher bottomSwitcher, RecyclerView bottomList,
      TextView statusLabel, TextView subtitle, TextView sumLabel, NestedScrollView scrollView,
      SlidingUpPanelLayout slidingPanel, TextView title, TabLayout tabLayout,
      Button secondaryButton, TextView totalLabel) {
    // The third argument tells ViewDataBinding how many local observable fields the subclass
    // tracks, here one.
    super(_bindingComponent, _root, 1);
    this.countLabel = countLabel;
    this.dateLabel = dateLabel;
    this.actionButton = actionButton;
    this.emptyLabel = emptyLabel;
    this.footerLabel = footerLabel;
    this.hintLabel = hintLabel;
    this.topContainer = topContainer;
    this.leftContainer = leftContainer;
    this.topSwitcher = topSwitcher;
    this.topList = topList;
    this.noteLabel = noteLabel;
    this.priceLabel = priceLabel;
    this.bottomContainer = bottomContainer;
    this.rightContainer = rightContainer;
    this.bottomSwitcher = bottomSwitcher;
    this.bottomList = bottomList;
    this.statusLabel = statusLabel;
    this.subtitle = subtitle;
    this.sumLabel = sumLabel;
    this.scrollView = scrollView;
    this.slidingPanel = slidingPanel;
    this.title = title;
    this.tabLayout = tabLayout;
    this.secondaryButton = secondaryButton;
    this.totalLabel = totalLabel;
  }

  /**
   * Implemented by the concrete binding; null is accepted as the parameter annotation states.
   */
  public abstract void setViewModel(@Nullable OnlineOrdersMapViewModel viewModel);

  public static OrdersMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate infers its generic return type from this method, so
    // fragment_orders_map must be a data binding layout whose generated binding is this class or a
    // subclass of it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_orders_map, root, attachToRoot);
  }
}
