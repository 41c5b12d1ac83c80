/*
 * Abstract binding for the activity_cash_ref_payment_waiting layout. It declares no variables and
 * instead exposes eight views that have ids as public final fields: payment purpose, amount, QR
 * code image, timer and timer description, cancel button, cancel description and a cancel progress
 * bar. The constructor stores the views a subclass hands in. The static inflate and bind factories
 * create a binding for R.layout.activity_cash_ref_payment_waiting through
 * ViewDataBinding.inflateInternal and bind.
 */
package ru.taltavia.mpi.client.lib.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.taltavia.mpi.client.lib.android.R;

public abstract class ActivityCashRefPaymentWaitingBinding extends ViewDataBinding {
  /**
   * Each view is non-null and assigned once in the constructor, so callers can hold these
   * references for as long as the binding lives.
   */
  @NonNull
  public final TextView activityCashRefPaymentWaitingAmount;

  @NonNull
  public final Button activityCashRefPaymentWaitingCancelButton;

  @NonNull
  public final TextView activityCashRefPaymentWaitingCancelDescription;

  @NonNull
  public final TextView activityCashRefPaymentWaitingPaymentPurpose;

  @NonNull
  public final ImageView activityCashRefPaymentWaitingQrCodeImage;

  @NonNull
  public final ProgressBar activityCashRefPaymentWaitingQrPaymentCancelProgressBar;

  @NonNull
  public final TextView activityCashRefPaymentWaitingTimer;

  @NonNull
  public final TextView activityCashRefPaymentWaitingTimerDescription;

  /**
   * The view parameters follow the field names in alphabetical order. Five of them are TextViews,
   * so a subclass that passes two in swapped positions still compiles but fills the wrong fields.
   */
  public ActivityCashRefPaymentWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityCashRefPaymentWaitingAmount,
      Button activityCashRefPaymentWaitingCancelButton,
      TextView activityCashRefPaymentWaitingCancelDescription,
      TextView activityCashRefPaymentWaitingPaymentPurpose,
      ImageView activityCashRefPaymentWaitingQrCodeImage,
      ProgressBar activityCashRefPaymentWaitingQrPaymentCancelProgressBar,
      TextView activityCashRefPaymentWaitingTimer,
      TextView activityCashRefPaymentWaitingTimerDescription) {
    // _localFieldCount is the number of observable objects the subclass tracks; it is passed on
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityCashRefPaymentWaitingAmount = activityCashRefPaymentWaitingAmount;
    this.activityCashRefPaymentWaitingCancelButton = activityCashRefPaymentWaitingCancelButton;
    this.activityCashRefPaymentWaitingCancelDescription = activityCashRefPaymentWaitingCancelDescription;
    this.activityCashRefPaymentWaitingPaymentPurpose = activityCashRefPaymentWaitingPaymentPurpose;
    this.activityCashRefPaymentWaitingQrCodeImage = activityCashRefPaymentWaitingQrCodeImage;
    this.activityCashRefPaymentWaitingQrPaymentCancelProgressBar = activityCashRefPaymentWaitingQrPaymentCancelProgressBar;
    this.activityCashRefPaymentWaitingTimer = activityCashRefPaymentWaitingTimer;
    this.activityCashRefPaymentWaitingTimerDescription = activityCashRefPaymentWaitingTimerDescription;
  }

  @NonNull
  public static ActivityCashRefPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashRefPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashRefPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityCashRefPaymentWaitingBinding>inflateInternal(inflater, R.layout.activity_cash_ref_payment_waiting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCashRefPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root element get no parent
    // LayoutParams, and the caller must add the returned root itself.
    return ViewDataBinding.<ActivityCashRefPaymentWaitingBinding>inflateInternal(inflater, R.layout.activity_cash_ref_payment_waiting, null, false, component);
  }

  public static ActivityCashRefPaymentWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashRefPaymentWaitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only when the view came from
    // activity_cash_ref_payment_waiting.
    return (ActivityCashRefPaymentWaitingBinding)bind(component, view, R.layout.activity_cash_ref_payment_waiting);
  }
}
