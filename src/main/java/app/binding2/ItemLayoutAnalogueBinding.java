/*
 * Holds the views of one analogue row, together with the AnalogueItemModel bound in mItem. The
 * views are a SimpleDraweeView avatar, a badge image, and title, subtitle, date and status texts.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.analogue.AnalogueItemModel;

public abstract class ItemLayoutAnalogueBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public AnalogueItemModel mItem;

  public ItemLayoutAnalogueBinding(Object _bindingComponent, View _root,
      SimpleDraweeView avatar, ImageView badge, TextView titleText, TextView subtitleText,
      TextView dateText, TextView statusText) {
    // One observed slot is reserved, which lets an implementation watch one observable object for
    // changes.
    super(_bindingComponent, _root, 1);
    this.avatar = avatar;
    this.badge = badge;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
