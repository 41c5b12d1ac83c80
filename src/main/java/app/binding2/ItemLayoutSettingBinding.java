/*
 * Declares the icon, title and subtitle views of a settings row as non-null fields, plus a
 * bindable SettingItemModel for a subclass to read when it binds.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingItemModel;

public abstract class ItemLayoutSettingBinding extends ViewDataBinding {


    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;





    public ItemLayoutSettingBinding(Object _bindingComponent, View _root, ImageView iconImage,
        TextView titleText, TextView subtitleText) {
        // Zero observable local fields, so changes inside the SettingItemModel raise no field
        // callbacks in this binding.
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Bindable
    public SettingItemModel mItem;


}
