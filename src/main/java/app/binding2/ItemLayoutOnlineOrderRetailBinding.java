/*
 * Holds the five views of the retail online-order row and the bindable mInfo model field. The
 * constructor takes the views in the order icon, title, value, subtitle, footer, and registers
 * zero observed fields, so changes inside the model are not watched.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onlineorders2.OnlineOrderRetailItemModel;

public abstract class ItemLayoutOnlineOrderRetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public OnlineOrderRetailItemModel mInfo;

  public ItemLayoutOnlineOrderRetailBinding(Object _bindingComponent, View _root, ImageView icon,
      TextView titleText, TextView valueText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
