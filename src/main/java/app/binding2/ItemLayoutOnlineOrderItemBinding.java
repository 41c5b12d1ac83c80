/*
 * Declares the views and the bindable viewModel shared by bindings of the online-order line
 * layout. Subclasses fill the four views from their mapped view array. The constructor takes the
 * icon before the primary text view and registers zero observed fields, so changes inside the
 * model are never watched.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import onlineorder.nav.OnlineOrderItemViewModel;

public abstract class ItemLayoutOnlineOrderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @Bindable
    public OnlineOrderItemViewModel viewModel;

    public ItemLayoutOnlineOrderItemBinding(View view, ImageView iconView, TextView primaryView,
                            TextView subtitleView, TextView valueView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.primaryView = primaryView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
