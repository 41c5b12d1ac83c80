/*
 * Declares the data-binding base for the about screen, which holds final references to nineteen
 * views plus a bindable AboutViewModel in screen. FragmentAboutBindingImpl maps the inflated
 * layout and passes each view to the constructor in parameter order. It then computes the
 * visibilities, the texts and the retry click from screen.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.about.AboutViewModel;

public abstract class FragmentAboutBinding extends ViewDataBinding {

  /**
   * Not final, so the subclass reassigns it when setVariable receives id 617 and sets the 0x8
   * dirty bit for a rebind; a null value leaves the support sections GONE and the version text
   * unset.
   */
  @Bindable
  public AboutViewModel screen;

  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final View dividerBottom;
  /**
   * Declared as View, yet the subclass casts it to TextView to show the version text, so the
   * layout must supply a TextView here or binding throws ClassCastException.
   */
  @NonNull
  public final View dividerMiddle;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final ConstraintLayout emptyLayout;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final ImageView iconFirst;
  @NonNull
  public final ImageView iconSecond;
  @NonNull
  public final ImageView iconThird;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * The subclass attaches its single click callback on a full rebind. The button is VISIBLE only
   * when sending and loading are set and loading3 is clear; otherwise it is INVISIBLE.
   */
  @NonNull
  public final Button retryButton;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView totalText;

  /**
   * Parameter order differs from field declaration order; callers must pass views in this
   * constructor order.
   */
  public FragmentAboutBinding(Object bindingComponent, View root,
      TextView titleText,
      ConstraintLayout headerLayout,
      ConstraintLayout contentLayout,
      ImageView iconFirst,
      ImageView iconSecond,
      ImageView iconThird,
      ConstraintLayout footerLayout,
      ProgressBar progressBar,
      Button retryButton,
      ConstraintLayout emptyLayout,
      TextView hintText,
      TextView subtitleText,
      TextView dateText,
      TextView amountText,
      TextView totalText,
      View dividerTop,
      View dividerMiddle,
      View dividerBottom,
      ConstraintLayout rootLayout) {
    // Three local field slots are reserved, ids 0 to 2, for observable fields of the screen.
    super(bindingComponent, root, 3);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.emptyLayout = emptyLayout;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.rootLayout = rootLayout;
  }
}
