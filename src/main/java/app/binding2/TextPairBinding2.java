package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a layout with two text views and no observed fields, hence the zero passed as
 * the local field count.
 */
public abstract class TextPairBinding2 extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public TextPairBinding2(Object bindingComponent, View root, TextView firstText2, TextView secondText2) {
        super(bindingComponent, root, 0);
        this.firstText = firstText2;
        this.secondText = secondText2;
    }
}
