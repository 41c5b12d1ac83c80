/*
 * Declares the abstract binding with an action button, a title view and a bindable
 * EventsViewModel, which a subclass wires up in setItem. The constructor forwards RESOURCE_INDEX,
 * which is 0, as the local field count, so no observable fields are watched.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import orders.calretec.confirm.EventsViewModel;

public abstract class DialogConfirmCalretecDeleteBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void setItem(@Nullable EventsViewModel d3);

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleView;

    @Bindable
    public EventsViewModel item;

    public DialogConfirmCalretecDeleteBinding(View v, Button b1, TextView v2, Object a) {
        super(a, v, RESOURCE_INDEX);
        this.titleView = v2;
        this.actionButton = b1;
    }
}
