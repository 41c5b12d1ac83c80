/*
 * Abstract binding base for a profile list row, with an icon view, a title view and a bindable
 * ProfileToItem. Its constructor takes the root first and the binding component last, then
 * forwards them to ViewDataBinding with zero observable fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileToItem;

public abstract class ItemLayoutToBinding extends ViewDataBinding
{
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public ProfileToItem viewModel;
    
    public ItemLayoutToBinding(final View view, final ImageView iconView, final TextView titleView, final Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
