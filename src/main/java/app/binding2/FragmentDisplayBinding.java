/*
 * Abstract binding for the display screen that holds a message view, retry button, two text-input
 * layouts and a progress bar passed in by a subclass, plus the bindable progressState view model
 * set through setProgressState.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import displays.DisplayViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDisplayBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void setProgressState(@Nullable DisplayViewModel k1);

    @NonNull
    public final TextView messageView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextInputLayout errorLayout;

    @Bindable
    public DisplayViewModel progressState;

    public FragmentDisplayBinding(Object a, View v, TextView v2, Button b1, TextInputLayout t3, ProgressBar p4, TextInputLayout t5) {
        // RESOURCE_INDEX + 1 gives 0 + 1 = 1, the number of observed slots reserved in
        // ViewDataBinding.
        super(a, v, RESOURCE_INDEX + 1);
        this.messageView = v2;
        this.retryButton = b1;
        this.inputLayout = t3;
        this.loadingBar = p4;
        this.errorLayout = t5;
    }
}
