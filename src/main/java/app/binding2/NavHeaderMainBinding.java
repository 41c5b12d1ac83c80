/*
 * Abstract data binding for the navigation header. It holds the root ConstraintLayout, an avatar
 * image and two text views, and it exposes a bindable UserContext that subclasses apply through
 * setUser.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.context.UserContext;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class NavHeaderMainBinding extends ViewDataBinding {
    /**
     * Passed to the superclass as the count of observed fields, so this binding observes none.
     */
    public static final int layoutId = 0;

    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView nameView;
    /**
     * Read by the subclass's executeBindings; assigning it through setUser is what schedules a
     * rebind.
     */
    @Bindable
    public UserContext user;
    @NonNull
    public final TextView roleView;
    @NonNull
    public final ConstraintLayout root;

    public NavHeaderMainBinding( Object obj,  View view,  ConstraintLayout constraintLayout,  SimpleDraweeView simpleDraweeView,  TextView textView,  TextView textView2) {
        super(obj, view, layoutId);
        this.root        = constraintLayout;
        this.avatar = simpleDraweeView;
        this.nameView = textView;
        this.roleView = textView2;
    }

    public abstract void setUser(@Nullable UserContext userContext);
}
