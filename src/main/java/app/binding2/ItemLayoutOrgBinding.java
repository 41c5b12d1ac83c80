/*
 * Declares the binding for an organization row, which holds a label TextView, an icon ImageView
 * and a bindable ProfileOrgItem. Subclasses read itemState when binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileOrgItem;

public abstract class ItemLayoutOrgBinding extends ViewDataBinding {

    /**
     * This constructor takes the root view first and the binding component last. It passes them to
     * ViewDataBinding in component, root order with no observed fields.
     */
    public ItemLayoutOrgBinding(
        View view,
        ImageView iconView,
        TextView labelText,
        Object bindingComponent
    ) {
        super(bindingComponent, view, 0);
        this.labelText = labelText;
        this.iconView = iconView;
    }

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView iconView;

    @Bindable
    public ProfileOrgItem itemState;
}
