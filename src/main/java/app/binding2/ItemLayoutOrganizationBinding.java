/*
 * Declares the binding for an organization row, with title and value TextViews and a bindable
 * OrganizationItemModel. The constructor stores both views and registers no observed fields with
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.selectorg.nav.OrganizationItemModel;

public abstract class ItemLayoutOrganizationBinding extends ViewDataBinding
{
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    @Bindable
    public OrganizationItemModel viewModel;
    
    /**
     * The title view comes before the value view, so a subclass must pass the mapped views in that
     * order.
     */
    public ItemLayoutOrganizationBinding(final Object bindingComponent, final View view, final TextView titleView, final TextView valueView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
