/*
 * Keeps the icon, title and subtitle views of one notification row and a bindable
 * NotificationsItemModel for them. The constructor only stores what it is given.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationsItemModel;

public abstract class NotificationItemBase extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public NotificationsItemModel item;

    public NotificationItemBase(Object bindingComponent, View view, ImageView iconImage,
                                TextView titleText, TextView subtitleText) {
        // No observable local fields are reserved, which matches the other three-view row bindings
        // in this package.
        super(bindingComponent, view, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
