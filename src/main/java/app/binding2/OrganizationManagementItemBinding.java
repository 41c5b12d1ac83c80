/*
 * Abstract data binding for one organization list row: it holds the row's title, subtitle and
 * action button views, plus the bindable item model that the generated subclass renders into them
 * and routes clicks to.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.management.organizations.OrganizationManagementItemModel;

public abstract class OrganizationManagementItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    @Bindable
    public OrganizationManagementItemModel item;

    public OrganizationManagementItemBinding(Object _bindingComponent, View _root, TextView titleView, ImageButton actionButton, TextView subtitleView) {
        // Zero observed local fields: nothing inside the item model is watched, so only a new item
        // or a full invalidation triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
    }

}
