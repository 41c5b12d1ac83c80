/*
 * Holds the view references and the bindable view model for a row layout. A subclass looks up each
 * view and passes it to the constructor, which stores it and tells the data binding base that no
 * objects are observed. The subclass then reads viewModel whenever it rebinds.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tallaro.KkmItemModel;

/**
 * Base binding for a product row with title, price, count and two images. It observes no fields,
 * so it binds once per variable set.
 */
public abstract class ItemLayoutKkmBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    /**
     * Stays null until a subclass's setVariable assigns it, and null is allowed.
     */
    @Bindable
    public KkmItemModel viewModel;
    
    /**
     * The parameter order differs from the field order, so callers must keep to it; the Kotlin
     * subclass passes source[2] as the title and source[5] as the icon.
     */
    public ItemLayoutKkmBinding(final Object bindingComponent, final View view, final TextView titleView, final ImageView iconView, final TextView subtitleView, final TextView priceView, final ImageView badgeView, final TextView countView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.countView = countView;
    }
}
