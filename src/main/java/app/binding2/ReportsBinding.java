/*
 * Holds typed references to a reports screen's constraint-layout panels, a QR image view and a
 * bindable view model for data binding. Being abstract, it cannot be created directly. Its
 * constructor stores the views it receives into final fields, and it leaves the view model field
 * for later assignment.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel;

public abstract class ReportsBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  /**
   * This is the only view marked nullable, so callers must check it for null before use. Every
   * panel below is annotated non-null.
   */
  @Nullable
  public final ImageView qrCodeImage;

  @NonNull
  public final ConstraintLayout statisticsLayout;

  @NonNull
  public final ConstraintLayout openShiftLayout;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ConstraintLayout shortReportLayout;

  @NonNull
  public final ConstraintLayout queryLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout printLayout;

  @NonNull
  public final ConstraintLayout printFdLayout;

  @NonNull
  public final ConstraintLayout exportLayout;

  @NonNull
  public final ConstraintLayout longReportLayout;

  @NonNull
  public final ConstraintLayout shiftLayout;

  @NonNull
  public final ConstraintLayout refreshLayout;

  @NonNull
  public final ConstraintLayout closeLayout;

  @NonNull
  public final ConstraintLayout hiddenLayout;

  @Bindable
  public ReportsViewModel mViewModel;

  /**
   * Arguments arrive in layout order, not in field order, so qrCodeImage sits between the third and
   * fourth panels; callers must pass them in exactly this sequence.
   */
  public ReportsBinding(Object _bindingComponent, View _root,
      ConstraintLayout helpLayout, ConstraintLayout infoLayout, ConstraintLayout longReportLayout,
      ImageView qrCodeImage, ConstraintLayout queryLayout, ConstraintLayout openShiftLayout,
      ConstraintLayout printFdLayout, ConstraintLayout titleLayout, ConstraintLayout closeLayout,
      ConstraintLayout actionLayout, ConstraintLayout exportLayout, ConstraintLayout hiddenLayout,
      ConstraintLayout refreshLayout, ConstraintLayout shiftLayout,
      ConstraintLayout shortReportLayout, ConstraintLayout statisticsLayout,
      ConstraintLayout printLayout) {
    // The last argument is the data-binding local field count that ViewDataBinding is given for
    // this binding.
    super(_bindingComponent, _root, 2);
    // Every field is final, so each one must be assigned here exactly once. The assignments follow
    // the parameter sequence, not the declaration order above.
    this.helpLayout = helpLayout;
    this.infoLayout = infoLayout;
    this.longReportLayout = longReportLayout;
    this.qrCodeImage = qrCodeImage;
    this.queryLayout = queryLayout;
    this.openShiftLayout = openShiftLayout;
    this.printFdLayout = printFdLayout;
    this.titleLayout = titleLayout;
    this.closeLayout = closeLayout;
    this.actionLayout = actionLayout;
    this.exportLayout = exportLayout;
    this.hiddenLayout = hiddenLayout;
    this.refreshLayout = refreshLayout;
    this.shiftLayout = shiftLayout;
    this.shortReportLayout = shortReportLayout;
    this.statisticsLayout = statisticsLayout;
    this.printLayout = printLayout;
  }
}
