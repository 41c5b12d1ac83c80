/*
 * Declares the binding for the dialog_choose_box layout, with a dropdown text input, a label and a
 * submit button. A bindable SelectionViewModel data field drives it, and the concrete subclass
 * implements its setter to wire the click handlers. The inflate factory obtains that subclass
 * through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import app.checkbox.dropdown.SelectionViewModel;

/**
 * Binding base for a dropdown input, a label and a submit button bound to a SelectionViewModel.
 */
public abstract class DialogChooseBoxBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final AutoCompleteTextView dropdownInput;
    @NonNull
    public final TextView labelText;
    @Bindable
    public SelectionViewModel data;
    @NonNull
    public final Button submitButton;

    /**
     * Implementations store the data, mark it dirty and request a rebind. A null value detaches
     * both click listeners on the next pass.
     */
    public abstract void setData(@Nullable SelectionViewModel data2);

    /**
     * The Impl passes mapped slot 6 as the dropdown, slot 2 as the label and slot 1 as the submit
     * button.
     */
    public DialogChooseBoxBinding(Object bindingComponent, View root, AutoCompleteTextView dropdownInput2, TextView labelText2, Button submitButton2) {
        // Zero local fields means nothing here is observed through field change callbacks.
        super(bindingComponent, root, 0);
        this.dropdownInput = dropdownInput2;
        this.labelText = labelText2;
        this.submitButton = submitButton2;
    }

    @NonNull
    public static DialogChooseBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_choose_box, root, attachToRoot);
    }
}
