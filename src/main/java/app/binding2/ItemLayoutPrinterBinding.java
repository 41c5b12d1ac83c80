/*
 * Abstract binding base that exposes the row's five views (two ImageViews and three TextViews) and
 * the bindable iconState model. The constructor only stores the given views and passes 0 observed
 * local fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation.printers.PrinterItemModel;

public abstract class ItemLayoutPrinterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView badgeText;

    @Bindable
    public PrinterItemModel iconState;

    /**
     * The view references are assigned once here and are final, so they cannot be replaced after
     * construction.
     */
    public ItemLayoutPrinterBinding(Object _bindingComponent, View _root, ImageView leadingIcon,
            TextView primaryText, TextView secondaryText, ImageView trailingIcon,
            TextView badgeText) {
        super(_bindingComponent, _root, 0);
        this.leadingIcon = leadingIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingIcon = trailingIcon;
        this.badgeText = badgeText;
    }

}
