/*
 * Holds typed references to the views of a remainder screen (header, footer, panels, tabs, list,
 * progress bar and text views) plus a bindable view model. The constructor receives each view once
 * and fixes it in a final field, while a concrete subclass supplies setViewModel, the route by
 * which a model reaches these views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class RemainderBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  @Bindable
  public RemainderViewModel viewModel;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout detailsPanel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout contentPanel;

  @NonNull
  public final TextView counter;

  /**
   * Views must arrive in this exact parameter order, each non-null as its field annotation
   * requires.
   */
  public RemainderBinding(Object _bindingComponent, View _root, ImageView button,
      ConstraintLayout header, ImageView icon, ConstraintLayout footer, TextView title,
      ImageView badge, ConstraintLayout detailsPanel, ProgressBar progressBar, RecyclerView list,
      View divider, TabLayout tabs, TextView subtitle, ConstraintLayout contentPanel,
      TextView counter) {
    // The third argument tells ViewDataBinding to reserve three observable-field listener slots
    // for the subclass.
    super(_bindingComponent, _root, 3);
    this.button = button;
    this.header = header;
    this.icon = icon;
    this.footer = footer;
    this.title = title;
    this.badge = badge;
    this.detailsPanel = detailsPanel;
    this.progressBar = progressBar;
    this.list = list;
    this.divider = divider;
    this.tabs = tabs;
    this.subtitle = subtitle;
    this.contentPanel = contentPanel;
    this.counter = counter;
  }

  /**
   * Abstract, so each concrete subclass decides how a new or null model is applied.
   */
  public abstract void setViewModel(@Nullable RemainderViewModel viewModel);

}
