/*
 * Declares the blocked-organization dialog binding and exposes its close icon and message text;
 * the last constructor argument is the binding component, and 0 is passed as the count of observed
 * local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBlockedOrganizationBinding extends ViewDataBinding {
    public static final int RESOURCE_INDEX = 0;

    public abstract void refresh();

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView captionView;

    public DialogBlockedOrganizationBinding(View v, ImageView i1, TextView v2, Object a) {
        super(a, v, RESOURCE_INDEX);
        this.iconView = i1;
        this.captionView = v2;
    }
}
