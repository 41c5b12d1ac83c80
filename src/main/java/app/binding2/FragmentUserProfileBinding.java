/*
 * Holds typed references to the nine views of a user profile layout (two buttons, an avatar image,
 * a progress bar and five text views) together with a bindable view model; any concrete subclass
 * must supply setViewModel and the actual view updates.
 */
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

public abstract class FragmentUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button trueButton;
    @NonNull
    public final Button falseButton;
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView durationTimeText;
    @NonNull
    public final TextView durationLabel;
    @Bindable
    public UserProfileViewModel viewModel;

    public FragmentUserProfileBinding(Object _bindingComponent, View _root,
            Button trueButton, Button falseButton, SimpleDraweeView avatar, ProgressBar progressBar,
            TextView startTimeText, TextView endTimeText, TextView statusTextView, TextView durationTimeText,
            TextView durationLabel) {
        // The third argument, 1, tells ViewDataBinding how many observable local fields this
        // binding may register listeners for.
        super(_bindingComponent, _root, 1);
        this.trueButton = trueButton;
        this.falseButton = falseButton;
        this.avatar = avatar;
        this.progressBar = progressBar;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.statusTextView = statusTextView;
        this.durationTimeText = durationTimeText;
        this.durationLabel = durationLabel;
    }

    /**
     * Subclasses decide how storing a new view model triggers a rebind; the parameter is nullable,
     * so a null model must be accepted.
     */
    public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);
}
