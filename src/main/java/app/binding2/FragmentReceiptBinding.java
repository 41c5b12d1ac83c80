/*
 * Holds final references to the views of the receipt detail layout and a bindable view state. A
 * concrete subclass pulls the views out of its mapped binding array and passes them to the
 * constructor. It then implements setViewState so that assigning a model also marks the binding
 * dirty and schedules a rebind, and its executeBindings pass writes derived receipt, organization
 * and QR values into these fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.receipt.ReceiptViewModel;

/**
 * Abstract base for the receipt detail screen, exposing its header, body, summary, lists, badge
 * and footer views and bound to a ReceiptViewModel.
 */
public abstract class FragmentReceiptBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  /**
   * In the subclass this view shows the order number text, and its visibility comes from
   * AppSettings.objectEmptyVisibility of the order number.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Paired with bodyLayout: the subclass's click callback 1 passes both to the view state's
   * toggleContent.
   */
  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView noteText;

  /**
   * Despite its name, the subclass writes the fiscal document number here, or "-" when none is
   * present.
   */
  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  /**
   * Receives the top-level receipt item models through BindingAdapters.bindItems; child items are
   * nested inside those models rather than listed here.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView taxText;

  /**
   * Despite its name, the subclass binds the receipt payment models to this list.
   */
  @NonNull
  public final RecyclerView historyList;

  /**
   * Set to visibility 8 (GONE) whenever the view state changes or a full rebind runs.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Paired with summaryLayout for click callback 2, mirroring imageSwitcher and bodyLayout.
   */
  @NonNull
  public final ImageSwitcher badgeSwitcher;

  /**
   * Displays the QR bitmap through BindingAdapters.bindBitmap. It is refreshed only when the
   * tracker, its bitmap field, the view state or a full rebind is dirty.
   */
  @NonNull
  public final ImageView badgeIcon;

  /**
   * Receives the receipt history models, which become an empty list when the history is null or
   * empty.
   */
  @NonNull
  public final RecyclerView actionList;

  @NonNull
  public final TextView firstActionText;

  @NonNull
  public final TextView secondActionText;

  @NonNull
  public final TextView thirdActionText;

  @NonNull
  public final TextView fourthActionText;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerNoteText;

  @NonNull
  public final TextView footerAmountText;

  /**
   * Shows the transaction id text and is set to GONE when the receipt has no transaction info.
   */
  @NonNull
  public final TextView footerDateText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The subclass shown notifies property id 617 after assigning this field, which lets observers
   * of the binding react to the new model.
   */
  @Bindable
  public ReceiptViewModel viewState;

  public FragmentReceiptBinding(Object _bindingComponent, View _root,
      TextView statusText, TextView titleText, TextView subtitleText, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, ImageSwitcher imageSwitcher, TextView labelText,
      TextView valueText, TextView amountText, TextView dateText, TextView timeText,
      TextView codeText, TextView noteText, TextView totalText, TextView balanceText,
      TextView feeText, TextView rateText, ConstraintLayout summaryLayout, RecyclerView itemsList,
      TextView caption, TextView detailText, TextView infoText, TextView priceText,
      TextView taxText, RecyclerView historyList, TextView emptyText, ImageSwitcher badgeSwitcher,
      ImageView badgeIcon, RecyclerView actionList, TextView firstActionText,
      TextView secondActionText, TextView thirdActionText, TextView fourthActionText, View divider,
      TextView footerText, TextView footerNoteText, TextView footerAmountText,
      TextView footerDateText, ConstraintLayout footerLayout) {
    // Three observable local fields are tracked, so three observables reached through viewState
    // can trigger a rebind.
    super(_bindingComponent, _root, 3);
    // The constructor parameter order must match the order the concrete subclass passes views in;
    // swapping two TextView parameters would compile but bind the wrong views.
    this.statusText = statusText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.imageSwitcher = imageSwitcher;
    this.labelText = labelText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.codeText = codeText;
    this.noteText = noteText;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.rateText = rateText;
    this.summaryLayout = summaryLayout;
    this.itemsList = itemsList;
    this.caption = caption;
    this.detailText = detailText;
    this.infoText = infoText;
    this.priceText = priceText;
    this.taxText = taxText;
    this.historyList = historyList;
    this.emptyText = emptyText;
    this.badgeSwitcher = badgeSwitcher;
    this.badgeIcon = badgeIcon;
    this.actionList = actionList;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.thirdActionText = thirdActionText;
    this.fourthActionText = fourthActionText;
    this.divider = divider;
    this.footerText = footerText;
    this.footerNoteText = footerNoteText;
    this.footerAmountText = footerAmountText;
    this.footerDateText = footerDateText;
    this.footerLayout = footerLayout;
  }

  /**
   * Subclasses must mark viewState dirty and request a rebind; setting the field directly does not
   * update the views.
   */
  public abstract void setViewState(@Nullable ReceiptViewModel viewState);
}
