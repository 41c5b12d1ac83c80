package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sydatix.UserProfileViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding for a user profile screen with an avatar, contact texts, two buttons and a progress bar.
 */
public abstract class SimpleDraweeAvatarBinding extends ViewDataBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView statusText;
    @Bindable
    public UserProfileViewModel profile;

    public SimpleDraweeAvatarBinding(Object _bindingComponent, View _root,
            Button firstButton, Button secondButton, SimpleDraweeView avatar, ProgressBar progressBar,
            TextView nameText, TextView emailText, TextView phoneText, TextView addressText,
            TextView statusText) {
        // One observable field is tracked by this binding.
        super(_bindingComponent, _root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        // Status text is kept apart from the contact fields so it can change without them.
        this.statusText = statusText;
    }

    /**
     * Setting the profile is expected to schedule a rebind of every text and the avatar.
     */
    public abstract void setProfile(@Nullable UserProfileViewModel profile);
}
