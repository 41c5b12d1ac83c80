/*
 * Declares the abstract data binding for a notifications list screen, holding its list and count
 * views and leaving setListState to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.notifications.NotificationsListViewModel;

public abstract class FragmentNotificationsListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countView;

    @Bindable
    public NotificationsListViewModel listState;

    /**
     * Takes countView before recyclerView, the reverse of the field order; the 1 passed to super
     * reserves one observed-field slot.
     */
    public FragmentNotificationsListBinding(View _root, TextView countView,
            RecyclerView recyclerView, Object _bindingComponent) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.countView = countView;
    }

    public abstract void setListState(@Nullable NotificationsListViewModel listState);

}
