/*
 * Keeps references to the mark and code status texts, two progress bars, two icons and a message
 * text of one check item view, together with a bindable EvdaVikItemViewModel whose values are
 * meant to drive them. All views are supplied by the caller and stored unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.check.viewmodel.EvdaVikItemViewModel;

public abstract class EvdaVikBinding extends ViewDataBinding {

    @NonNull
    public final TextView markStatusText;
    @NonNull
    public final TextView codeStatusText;
    @NonNull
    public final ProgressBar oismProgress;
    @NonNull
    public final ProgressBar czProgress;
    @NonNull
    public final ImageView markIcon;
    @NonNull
    public final ImageView codeIcon;
    @NonNull
    public final TextView messageText;

    @Bindable
    public EvdaVikItemViewModel viewModel;

    public EvdaVikBinding(Object bindingComponent, View view, TextView markStatusText,
                            TextView codeStatusText, ProgressBar oismProgress,
                            ProgressBar czProgress, ImageView markIcon, ImageView codeIcon,
                            TextView messageText) {
        // Two observable local fields are reserved for this layout, one more than the single-slot
        // bindings elsewhere in this package.
        super(bindingComponent, view, 2);
        this.markStatusText = markStatusText;
        this.codeStatusText = codeStatusText;
        this.oismProgress = oismProgress;
        this.czProgress = czProgress;
        this.markIcon = markIcon;
        this.codeIcon = codeIcon;
        this.messageText = messageText;
    }
}
