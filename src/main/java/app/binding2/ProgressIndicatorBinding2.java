package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.syncdialog.ProgressViewModel;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding base for a progress indicator with title and subtitle bound to a ProgressViewModel.
 */
public abstract class ProgressIndicatorBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    @Bindable
    public ProgressViewModel data;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public abstract void setData(@Nullable ProgressViewModel data2);

    public ProgressIndicatorBinding2(Object bindingComponent, View root, LinearProgressIndicator progressIndicator2, TextView titleText2, TextView subtitleText2) {
        // One local field slot is reserved for an observable from the model.
        super(bindingComponent, root, 1);
        this.progressIndicator = progressIndicator2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }
}
