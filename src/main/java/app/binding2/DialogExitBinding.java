/*
 * Declares the view references and the bindable ExitViewModel of an exit dialog, including a
 * content container and a progress bar. The constructor stores each view once, and the concrete
 * binding supplies setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import exitdialog.ExitViewModel;

/**
 * Holds the views of a dialog with two check boxes and a save button bound to an
 * ExitViewModel.
 */
public abstract class DialogExitBinding extends ViewDataBinding {

    public static final int NONE;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ProgressBar loadingBar;
    @Bindable
    public ExitViewModel mViewModel;

    static {
        NONE = 0;
    }

    public DialogExitBinding(Object _bindingComponent, View _root,
                             Button saveButton, TextView titleText, CheckBox firstCheckBox,
                             CheckBox secondCheckBox, ConstraintLayout contentLayout,
                             ProgressBar loadingBar) {
        // Five observable objects can be watched at once, against one in the email and
        // document-creation bindings.
        super(_bindingComponent, _root, 5);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
    }

    /**
     * Nullable, so a caller may detach the dialog from its model.
     */
    public abstract void setViewModel(@Nullable ExitViewModel viewModel);
}
