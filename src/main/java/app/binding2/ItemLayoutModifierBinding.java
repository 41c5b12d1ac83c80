/*
 * Declares the abstract binding for a modifier list row: one image view, five text views and the
 * bindable mInfo. The local field count of 1 gives one observed slot, which the subclass fills
 * with mInfo so that property changes on it can trigger partial rebinds.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.modifiers.nav.ModifierItemModel;

public abstract class ItemLayoutModifierBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @Bindable
    public ModifierItemModel mInfo;

    public ItemLayoutModifierBinding(Object _bindingComponent, View _root,
            SimpleDraweeView avatar, TextView titleText, TextView subtitleText, TextView dateText,
            TextView amountText, TextView statusText) {
        super(_bindingComponent, _root, 1);
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
    }
}
