/*
 * Abstract binding for the activity_qr_payment_waiting layout. Like the cash-ref waiting binding,
 * it has no variables and exposes eight views that have ids as public final fields: payment
 * purpose and amount texts, the QR code image, a timer with its description, and a cancel button
 * with its description and progress bar. The static factories inflate or bind
 * R.layout.activity_qr_payment_waiting, and the non-deprecated ones forward with DataBindingUtil's
 * default component.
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

public abstract class ActivityQrPaymentWaitingBinding extends ViewDataBinding {
  /**
   * Non-null and set once in the constructor, so the reference stays valid for as long as the
   * binding exists.
   */
  @NonNull
  public final TextView activityQrPaymentWaitingAmount;

  @NonNull
  public final Button activityQrPaymentWaitingCancelButton;

  @NonNull
  public final TextView activityQrPaymentWaitingCancelDescription;

  @NonNull
  public final TextView activityQrPaymentWaitingPaymentPurpose;

  @NonNull
  public final ImageView activityQrPaymentWaitingQrCodeImage;

  @NonNull
  public final ProgressBar activityQrPaymentWaitingQrPaymentCancelProgressBar;

  @NonNull
  public final TextView activityQrPaymentWaitingTimer;

  @NonNull
  public final TextView activityQrPaymentWaitingTimerDescription;

  /**
   * View parameters come in alphabetical order of field name. Five are TextViews, so a subclass
   * that passes two in the wrong positions still compiles and fills the wrong fields.
   */
  public ActivityQrPaymentWaitingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityQrPaymentWaitingAmount,
      Button activityQrPaymentWaitingCancelButton,
      TextView activityQrPaymentWaitingCancelDescription,
      TextView activityQrPaymentWaitingPaymentPurpose,
      ImageView activityQrPaymentWaitingQrCodeImage,
      ProgressBar activityQrPaymentWaitingQrPaymentCancelProgressBar,
      TextView activityQrPaymentWaitingTimer, TextView activityQrPaymentWaitingTimerDescription) {
    // _localFieldCount tells the base class how many observable objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityQrPaymentWaitingAmount = activityQrPaymentWaitingAmount;
    this.activityQrPaymentWaitingCancelButton = activityQrPaymentWaitingCancelButton;
    this.activityQrPaymentWaitingCancelDescription = activityQrPaymentWaitingCancelDescription;
    this.activityQrPaymentWaitingPaymentPurpose = activityQrPaymentWaitingPaymentPurpose;
    this.activityQrPaymentWaitingQrCodeImage = activityQrPaymentWaitingQrCodeImage;
    this.activityQrPaymentWaitingQrPaymentCancelProgressBar = activityQrPaymentWaitingQrPaymentCancelProgressBar;
    this.activityQrPaymentWaitingTimer = activityQrPaymentWaitingTimer;
    this.activityQrPaymentWaitingTimerDescription = activityQrPaymentWaitingTimerDescription;
  }

  @NonNull
  public static ActivityQrPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so the deprecated overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. With a null root nothing
    // is attached.
    return ViewDataBinding.<ActivityQrPaymentWaitingBinding>inflateInternal(inflater, R.layout.activity_qr_payment_waiting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrPaymentWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller receives a detached root and must add it to a container
    // itself.
    return ViewDataBinding.<ActivityQrPaymentWaitingBinding>inflateInternal(inflater, R.layout.activity_qr_payment_waiting, null, false, component);
  }

  public static ActivityQrPaymentWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrPaymentWaitingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_qr_payment_waiting.
    return (ActivityQrPaymentWaitingBinding)bind(component, view, R.layout.activity_qr_payment_waiting);
  }
}
