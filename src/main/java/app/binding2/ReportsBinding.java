package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.main.ui.reports.ReportsViewModel;

/**
 * Holds the sixteen panels of the reports layout; the icon may be absent in some layout variants,
 * so it is nullable while every panel is not.
 */
public abstract class ReportsBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  @Nullable
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout fifteenthPanel;

  @NonNull
  public final ConstraintLayout fifthPanel;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout fourteenthPanel;

  @NonNull
  public final ConstraintLayout fourthPanel;

  @NonNull
  public final ConstraintLayout ninthPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final ConstraintLayout seventhPanel;

  @NonNull
  public final ConstraintLayout sixteenthPanel;

  @NonNull
  public final ConstraintLayout sixthPanel;

  @NonNull
  public final ConstraintLayout tenthPanel;

  @NonNull
  public final ConstraintLayout thirdPanel;

  @NonNull
  public final ConstraintLayout thirteenthPanel;

  @NonNull
  public final ConstraintLayout twelfthPanel;

  @NonNull
  public final ConstraintLayout eighthPanel;

  @NonNull
  public final ConstraintLayout eleventhPanel;

  @Bindable
  public ReportsViewModel mViewModel;

  /**
   * Arguments arrive in layout order, not in field order, so iconView sits between the third and
   * fourth panels; callers must pass them in exactly this sequence.
   */
  public ReportsBinding(Object _bindingComponent, View _root,
      ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
      ImageView iconView, ConstraintLayout fourthPanel, ConstraintLayout fifthPanel,
      ConstraintLayout sixthPanel, ConstraintLayout seventhPanel, ConstraintLayout eighthPanel,
      ConstraintLayout ninthPanel, ConstraintLayout tenthPanel, ConstraintLayout eleventhPanel,
      ConstraintLayout twelfthPanel, ConstraintLayout thirteenthPanel,
      ConstraintLayout fourteenthPanel, ConstraintLayout fifteenthPanel,
      ConstraintLayout sixteenthPanel) {
    // The 2 is the number of observable fields this binding may register; subclasses use local
    // field ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.iconView = iconView;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.sixthPanel = sixthPanel;
    this.seventhPanel = seventhPanel;
    this.eighthPanel = eighthPanel;
    this.ninthPanel = ninthPanel;
    this.tenthPanel = tenthPanel;
    this.eleventhPanel = eleventhPanel;
    this.twelfthPanel = twelfthPanel;
    this.thirteenthPanel = thirteenthPanel;
    this.fourteenthPanel = fourteenthPanel;
    this.fifteenthPanel = fifteenthPanel;
    this.sixteenthPanel = sixteenthPanel;
  }
}
