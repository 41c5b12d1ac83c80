package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a vertical group of six check boxes; no data is bound.
 */
public final class CheckboxGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox firstCheckbox;

  @NonNull
  public final CheckBox fifthCheckbox;

  @NonNull
  public final CheckBox secondCheckbox;

  @NonNull
  public final CheckBox sixthCheckbox;

  @NonNull
  public final CheckBox thirdCheckbox;

  @NonNull
  public final CheckBox fourthCheckbox;

  /**
   * Every view is required; the root must be the group's LinearLayout.
   */
  public CheckboxGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox firstCheckbox,
      @NonNull CheckBox secondCheckbox, @NonNull CheckBox thirdCheckbox,
      @NonNull CheckBox fourthCheckbox, @NonNull CheckBox fifthCheckbox,
      @NonNull CheckBox sixthCheckbox) {
    this.rootView = rootView;
    this.firstCheckbox = firstCheckbox;
    this.fifthCheckbox = fifthCheckbox;
    this.secondCheckbox = secondCheckbox;
    this.sixthCheckbox = sixthCheckbox;
    this.thirdCheckbox = thirdCheckbox;
    this.fourthCheckbox = fourthCheckbox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
