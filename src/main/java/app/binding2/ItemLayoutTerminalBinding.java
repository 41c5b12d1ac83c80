/*
 * Abstract binding base for a terminal list row. It holds two image views and three text views as
 * final fields, plus a bindable TerminalItemModel that a subclass fills in and pushes to those
 * views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.terminals.TerminalItemModel;

public abstract class ItemLayoutTerminalBinding extends ViewDataBinding {
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public TerminalItemModel viewModel;

    /**
     * The view parameters arrive in a different order from the field declarations. A subclass must
     * pass left image, caption, title, right image and subtitle, in that order.
     */
    public ItemLayoutTerminalBinding(Object _bindingComponent, View _root, ImageView leftImage, TextView captionText, TextView titleText, ImageView rightImage, TextView subtitleText) {
        // The zero is ViewDataBinding's count of observable local fields, so this binding never
        // registers listeners on observable fields.
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.captionText = captionText;
        this.titleText = titleText;
        this.rightImage = rightImage;
        this.subtitleText = subtitleText;
    }
}
