/*
 * Wraps an inflated LinearLayout holding six check boxes and keeps each one in a final field, so
 * callers reach them without repeated lookups. bind finds the boxes by id and hands them to the
 * constructor, and getRoot returns the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.melrinia.cashdesk.android.activity.R;

/**
 * View binding for the Raiffeisen trade-details check boxes (TradePrefsDialog); no data is bound.
 */
public final class CheckboxGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox evneVexName;

  @NonNull
  public final CheckBox orderName;

  @NonNull
  public final CheckBox paymentMethod;

  @NonNull
  public final CheckBox kktFactoryNumber;

  @NonNull
  public final CheckBox vendor;

  @NonNull
  public final CheckBox paymentDate;

  /**
   * The parameter order differs from the field order: payment method, vendor and payment date come
   * before order name and factory number. bind depends on this order, and since every argument is
   * a CheckBox, a mismatch would compile and silently swap boxes.
   */
  public CheckboxGroupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox evneVexName,
      @NonNull CheckBox paymentMethod, @NonNull CheckBox vendor,
      @NonNull CheckBox paymentDate, @NonNull CheckBox orderName,
      @NonNull CheckBox kktFactoryNumber) {
    this.rootView = rootView;
    this.evneVexName = evneVexName;
    this.orderName = orderName;
    this.paymentMethod = paymentMethod;
    this.kktFactoryNumber = kktFactoryNumber;
    this.vendor = vendor;
    this.paymentDate = paymentDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Looks the six boxes up by id in the inflated group. */
  @NonNull
  public static CheckboxGroupBinding bind(@NonNull View rootView) {
    // The cast needs the given root itself to be a LinearLayout, or it throws ClassCastException.
    // Each id is searched within that root and its descendants.
    return new CheckboxGroupBinding((LinearLayout) rootView, rootView.findViewById(R.id.evneVexName),
        rootView.findViewById(R.id.paymentMethod), rootView.findViewById(R.id.vendor),
        rootView.findViewById(R.id.paymentDate), rootView.findViewById(R.id.orderName),
        rootView.findViewById(R.id.kktFactoryNumber));
  }
}
