/*
 * Holds typed references to the views of a customer details form, together with the bound view
 * model. The Kotlin subclass maps the inflated layout into a slot array, casts each slot, and
 * passes the results to the constructor, which stores them once in final fields. After that, the
 * subclass reads these fields to clear view tags, write values from the view model, and attach
 * listeners. The inflate factory is the entry point that builds the layout and returns its
 * binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.receipts.customerinfo.PrivateCustomerInfoViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for a customer info form with nine edit texts and seven input layouts. Concrete
 * subclasses implement setViewModel.
 */
public abstract class FragmentAddPrivateCustomerInfoBinding extends ViewDataBinding {
    /**
     * Assigned in the static block; holds 0.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Not final, so code can assign it directly. Doing that skips the dirty bit and property
     * notification that the subclass's setViewModel sets, so the views show the new model only
     * after some other rebind.
     */
    @Bindable
    public PrivateCustomerInfoViewModel viewModel;
    /**
     * The subclass sets this button's background, text color and save listener from the view
     * model. It also hides the button while loading is true.
     */
    @NonNull
    public final Button actionButton;
    /**
     * The subclass shows this layout only when the user context grants the requisite-edit
     * permission. With no view model, the layout is hidden.
     */
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final EditText firstEditText;
    /**
     * Holds the birth-day text. Clicking it opens a date picker seeded from the view model.
     */
    @NonNull
    public final TextInputEditText secondEditText;
    @NonNull
    public final EditText thirdEditText;
    @NonNull
    public final EditText fourthEditText;
    @NonNull
    public final EditText fifthEditText;
    @NonNull
    public final EditText sixthEditText;
    @NonNull
    public final EditText seventhEditText;
    @NonNull
    public final EditText eighthEditText;
    @NonNull
    public final EditText ninthEditText;
    /**
     * Its visibility is always the opposite of the action button's, driven by the same loading
     * flag.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The first, third and fourth layouts show only when the FFD version is not 1.2. The second
     * and sixth show only for 1.2. The fifth and seventh carry the email and phone error text.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final TextInputLayout fourthInputLayout;
    @NonNull
    public final TextInputLayout fifthInputLayout;
    @NonNull
    public final TextInputLayout sixthInputLayout;
    @NonNull
    public final TextInputLayout seventhInputLayout;

    static {
        // This is assigned in a static block instead of an initializer, so it is not a
        // compile-time constant and callers read it at run time rather than inlining it.
        DEFAULT_INDEX = 0;
    }

    /**
     * Parameter order must match the generated subclass's constructor call. Swapping two views of
     * the same type compiles but binds the wrong fields.
     */
    public FragmentAddPrivateCustomerInfoBinding(Object _bindingComponent,
                            View view,
                            Button actionButton,
                            ConstraintLayout formLayout,
                            EditText firstEditText,
                            TextInputEditText secondEditText,
                            EditText thirdEditText,
                            EditText fourthEditText,
                            EditText fifthEditText,
                            EditText sixthEditText,
                            EditText seventhEditText,
                            EditText eighthEditText,
                            EditText ninthEditText,
                            ProgressBar progressBar,
                            TextInputLayout firstInputLayout,
                            TextInputLayout secondInputLayout,
                            TextInputLayout thirdInputLayout,
                            TextInputLayout fourthInputLayout,
                            TextInputLayout fifthInputLayout,
                            TextInputLayout sixthInputLayout,
                            TextInputLayout seventhInputLayout) {
        // The 2 is the number of observable local fields; subclasses must use field ids 0 and 1
        // only.
        super(_bindingComponent, view, 2);
        // These assignments must finish before the subclass's init block runs, because that block
        // dereferences every one of these fields to clear its tag.
        this.actionButton = actionButton;
        this.formLayout = formLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.eighthEditText = eighthEditText;
        this.ninthEditText = ninthEditText;
        this.progressBar = progressBar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
    }

    /**
     * Subclasses must store the model and request a rebind so the form refreshes.
     */
    public abstract void setViewModel(@Nullable PrivateCustomerInfoViewModel privateCustomerInfoViewModel);

    @NonNull
    public static FragmentAddPrivateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil builds the binding class generated for this layout resource, so the
        // object returned here is that concrete subclass and not this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_private_customer_info, root, attachToRoot);
    }
}
