/*
 * Declares the delete-user dialog binding: an action button, an image and a title text, all
 * required at construction. It also holds a bindable DeleteUserViewModel, which a subclass stores
 * through setData and uses to attach click listeners.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.delete.DeleteUserViewModel;

public abstract class DialogDeleteUserBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public DeleteUserViewModel data;
    @NonNull
    public final TextView titleText;

    public abstract void setData(@Nullable DeleteUserViewModel dataVar);

    public DialogDeleteUserBinding(Object bindingComponent, View root, Button button, ImageView imageView2, TextView titleText2) {
        // The 0 tells the base binding there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.actionButton = button;
        this.imageView = imageView2;
        this.titleText = titleText2;
    }
}
