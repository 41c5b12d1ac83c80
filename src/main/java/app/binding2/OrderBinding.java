/*
 * Holds typed references to the views of the online order screen layout, together with the order
 * view model that the screen displays. The static inflate method has DataBindingUtil inflate that
 * layout and return the binding for it. The constructor receives each view already found in the
 * inflated tree and keeps it in a final field, so callers can reach views without looking them up.
 * The view model is handed over through the abstract setOrder, and the concrete binding decides
 * how its values reach the views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.order.OnlineOrderViewModel;

public abstract class OrderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Nothing in this class assigns this field, so it stays null until setOrder is called, and it
   * may be null again afterwards because setOrder accepts null.
   */
  @Bindable
  public OnlineOrderViewModel order;

  /**
   * Each view field below is final and assigned once in the constructor from the argument of the
   * same name, so it cannot be swapped later.
   */
  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final Button printButton;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final RecyclerView linesList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ImageSwitcher secondImageSwitcher;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView emptyText;

  static {
    // Runs once when the class loads, before any binding exists, so every reader of DEFAULT_VALUE
    // sees 0.
    DEFAULT_VALUE = 0;
  }

  /**
   * Many parameters share a type (TextView, Button, RecyclerView, ConstraintLayout), so swapping
   * two arguments of one type would still compile but would store the wrong view in a field.
   */
  public OrderBinding(Object _bindingComponent, View _root, TextView totalText, TextView dateText,
      RecyclerView itemsList, Button saveButton, TextView statusText, TextView numberText, TextView amountText,
      Button cancelButton, TextView customerText, TextView phoneText, ImageButton searchButton, Button printButton,
      ImageButton filterButton, TextView noteText, TextView discountText, TextView taxText, Button closeButton,
      Button editButton, Button deleteButton, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      ImageSwitcher imageSwitcher, RecyclerView linesList, TextView subtitleText, Button addButton, TextView hintText,
      ConstraintLayout detailsLayout, ConstraintLayout summaryLayout, ImageSwitcher secondImageSwitcher,
      RecyclerView secondList, TextView labelText, TextView captionText, TextView valueText, Button confirmButton,
      Button rejectButton, SwipeRefreshLayout refreshLayout, Button retryButton, TextView emptyText) {
    // The third argument tells ViewDataBinding how many observable local fields this binding
    // tracks, here 3, which sizes its listener slots.
    super(_bindingComponent, _root, 3);
    this.totalText = totalText;
    this.dateText = dateText;
    this.itemsList = itemsList;
    this.saveButton = saveButton;
    this.statusText = statusText;
    this.numberText = numberText;
    this.amountText = amountText;
    this.cancelButton = cancelButton;
    this.customerText = customerText;
    this.phoneText = phoneText;
    this.searchButton = searchButton;
    this.printButton = printButton;
    this.filterButton = filterButton;
    this.noteText = noteText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.imageSwitcher = imageSwitcher;
    this.linesList = linesList;
    this.subtitleText = subtitleText;
    this.addButton = addButton;
    this.hintText = hintText;
    this.detailsLayout = detailsLayout;
    this.summaryLayout = summaryLayout;
    this.secondImageSwitcher = secondImageSwitcher;
    this.secondList = secondList;
    this.labelText = labelText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.confirmButton = confirmButton;
    this.rejectButton = rejectButton;
    this.refreshLayout = refreshLayout;
    this.retryButton = retryButton;
    this.emptyText = emptyText;
  }

  /**
   * This method is abstract, so the implementing class decides how and when the views refresh from
   * the new order. Passing null is allowed.
   */
  public abstract void setOrder(@Nullable OnlineOrderViewModel order);

  @NonNull
  public static OrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate is generic, so its result is cast to OrderBinding at this return.
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_online_order, root, attachToRoot);
  }
}
