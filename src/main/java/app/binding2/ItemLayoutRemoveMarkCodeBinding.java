/*
 * Declares the binding for a mark-code removal row: an icon view and two text views, fixed at
 * construction, plus a bindable RemoveMarkCodeItemViewModel. It reserves no observable local
 * fields, so a subclass reacts only to variable changes, not to property changes inside the model.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.evvevex.RemoveMarkCodeItemViewModel;

public abstract class ItemLayoutRemoveMarkCodeBinding extends ViewDataBinding
{
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public RemoveMarkCodeItemViewModel viewModel;
    
    public ItemLayoutRemoveMarkCodeBinding(final Object bindingComponent, final View view, final ImageView iconView, final TextView titleView, final TextView detailView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.detailView = detailView;
    }
}
