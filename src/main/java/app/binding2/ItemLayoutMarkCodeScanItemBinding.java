/*
 * Declares the abstract binding for a scanned mark-code row, holding the icon image view, the
 * label text view and the bindable viewModel; with a local field count of 0, only replacing
 * viewModel triggers updates.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.eltetec.MarkCodeScanItemViewModel;

public abstract class ItemLayoutMarkCodeScanItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @Bindable
    public MarkCodeScanItemViewModel viewModel;

    public ItemLayoutMarkCodeScanItemBinding(View root, ImageView iconView, TextView labelView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
