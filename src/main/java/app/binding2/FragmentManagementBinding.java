/*
 * Abstract binding base for the management screen. It keeps two RelativeLayouts handed in by a
 * subclass and leaves bindData to it.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentManagementBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout contentLayout;

    public FragmentManagementBinding(Object bindingComponent, View view,
                              RelativeLayout rootLayout, RelativeLayout contentLayout) {
        // LAYOUT_VERSION fills the observable-slot count, so no slots are available for
        // registration.
        super(bindingComponent, view, LAYOUT_VERSION);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    public abstract void bindData();
}
