/*
 * Holds the four views of one contractor stock row and the details model that the subclass reads
 * when it binds, where secondText also gets the popup touch listener.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.popup.RemainderContractorItemViewModel;

/**
 * Detail row with a footer; no observable slots, so it only updates on reassignment.
 */
public abstract class ItemLayoutRemainderContractorItemBinding extends ViewDataBinding {

    public ItemLayoutRemainderContractorItemBinding(
        Object bindingComponent,
        View view,
        TextView firstText,
        TextView secondText,
        ConstraintLayout container,
        TextView footerText
    ) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.footerText = footerText;
    }

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView footerText;

    /**
     * Assigning this field directly sets no dirty bit; only setVariable with id 266 does that and
     * requests a rebind.
     */
    @Bindable
    public RemainderContractorItemViewModel details;
}
