/*
 * Base binding for the offline refuse dialog. It exposes actionButton, titleView and a bindable
 * OfflineRefuseViewModel, with setModel left to a subclass. The constructor passes the component
 * and root to ViewDataBinding and keeps both views.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.refuse.OfflineRefuseViewModel;

public abstract class DialogOfflineRefuseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    public OfflineRefuseViewModel mModel;

    public abstract void setModel(@Nullable OfflineRefuseViewModel var1);

    public DialogOfflineRefuseBinding(View root, Button actionButton, TextView titleView, Object component) {
        // The zero reserves no observed-field slots.
        super(component, root, 0);
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
}
