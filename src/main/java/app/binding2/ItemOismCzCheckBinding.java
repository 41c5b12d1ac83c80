package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.check.viewmodel.EvdaVikItemViewModel;

/**
 * Base binding for a receipt item's mark code check row: name and code, the OISM, CZ and mark
 * check progress, their result icons and the status text.
 */
public abstract class ItemOismCzCheckBinding extends ViewDataBinding {

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar oismView;

    @NonNull
    public final ProgressBar czView;

    @NonNull
    public final ProgressBar markView;

    @NonNull
    public final ImageView markImage;

    @NonNull
    public final ImageView localModuleImage;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final TextView statusText;

    @Bindable
    public EvdaVikItemViewModel mViewModel;

    public ItemOismCzCheckBinding(Object _bindingComponent, View _root, TextView codeText,
            TextView nameText, ProgressBar oismView, ProgressBar czView, ProgressBar markView,
            ImageView markImage, ImageView localModuleImage, ImageView errorIcon, TextView statusText) {
        // Two observable slots: the mark result and the mark code response LiveData.
        super(_bindingComponent, _root, 2);
        this.codeText = codeText;
        this.nameText = nameText;
        this.oismView = oismView;
        this.czView = czView;
        this.markView = markView;
        this.markImage = markImage;
        this.localModuleImage = localModuleImage;
        this.errorIcon = errorIcon;
        this.statusText = statusText;
    }
}
