/*
 * Declares the binding base for the receipt report form. The generated subclass takes the views
 * from the inflated layout and passes them to the constructor in a fixed order. Each view is kept
 * in a public final field, so fragment code can reach it without a lookup. The bound
 * ReceiptExportViewModel sits in mViewModel for the subclass to read during binding. mViewModel is
 * public, but assigning it directly skips the rebind that setViewModel schedules.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptExportViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the receipt send form. It exposes the twelve checkboxes, the email, phone and
 * name inputs, and the progress bar.
 */
public abstract class FragmentReceiptSendReportBinding extends ViewDataBinding {

    /**
     * Always 0; it is given its value only in the static block.
     */
    public static final int DEFAULT_VALUE;
    @Bindable
    public ReceiptExportViewModel mViewModel;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final CheckBox checkBox5;
    @NonNull
    public final CheckBox checkBox6;
    @NonNull
    public final CheckBox checkBox7;
    @NonNull
    public final CheckBox checkBox8;
    @NonNull
    public final CheckBox checkBox9;
    @NonNull
    public final CheckBox checkBox10;
    @NonNull
    public final CheckBox checkBox11;
    @NonNull
    public final CheckBox checkBox12;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final ImageSwitcher imageSwitcher;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments must arrive in the order of the fields they fill. Neighbours of the same type,
     * such as checkBox1 and checkBox2, would be swapped without any error if a caller mixed them
     * up, because the compiler cannot tell them apart.
     */
    public FragmentReceiptSendReportBinding(Object _bindingComponent, View _root, ConstraintLayout formLayout
        , Button sendButton, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3
        , CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7
        , CheckBox checkBox8, CheckBox checkBox9, CheckBox checkBox10, CheckBox checkBox11
        , CheckBox checkBox12, com.google.android.material.textfield.TextInputEditText emailInput, ImageSwitcher imageSwitcher
        , TextView titleText, ProgressBar progressBar, com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText phoneInput, com.google.android.material.textfield.TextInputLayout phoneLayout, com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputEditText nameInput
    ) {
        // Three local observable slots are reserved for the subclass's registrations.
        super(_bindingComponent, _root, 3);
        // No null check is made here, so the @NonNull annotations hold only if the caller passes
        // real views.
        this.formLayout = formLayout;
        this.sendButton = sendButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.checkBox9 = checkBox9;
        this.checkBox10 = checkBox10;
        this.checkBox11 = checkBox11;
        this.checkBox12 = checkBox12;
        this.emailInput = emailInput;
        this.imageSwitcher = imageSwitcher;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
    }

    /**
     * A subclass stores the model and schedules a rebind. Passing null clears the bound values on
     * the next pass.
     */
    public abstract void setViewModel(@Nullable ReceiptExportViewModel viewModel);

    /**
     * Returns the model last stored, which is null before setViewModel is first called and after
     * it is called with null.
     */
    @Nullable
    public ReceiptExportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentReceiptSendReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout id ties this base to fragment_receipt_send_report. DataBindingUtil returns
        // the generated subclass for that layout, cast to this type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_send_report, root, attachToRoot);
    }
}
