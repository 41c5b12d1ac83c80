/*
 * Declares the abstract binding that holds a SyncRefsViewModel in mData and exposes the progress
 * indicator and two text views; setData is left to the implementation, which fills those views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.dialog.refs.SyncRefsViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding base for a progress indicator with title and subtitle bound to a SyncRefsViewModel.
 */
public abstract class DialogSyncRefsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @Bindable
    public SyncRefsViewModel mData;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public abstract void setData(@Nullable SyncRefsViewModel data2);

    public DialogSyncRefsBinding(Object bindingComponent, View root, LinearProgressIndicator progressIndicator2, TextView titleText2, TextView subtitleText2) {
        // One observed-object slot is reserved; the implementation uses it for the view model's
        // sync status.
        super(bindingComponent, root, 1);
        this.progressIndicator = progressIndicator2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
