/*
 * Declares the binding for the create-organization form. It holds final references to six edit
 * fields and their TextInputLayout wrappers, three icons, a button row, two progress bars, a
 * submit button, an error text, and the bindable state model. A concrete subclass finds the views,
 * passes them in, and implements setState. Callers get an instance from inflate, which lets the
 * data binding library build that subclass for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import app.nav.organization.CreateOrganizationViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCreateOrganizationBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    @Bindable
    public CreateOrganizationViewModel state;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText priceInput;
    @NonNull
    public final EditText quantityInput;
    @NonNull
    public final EditText noteInput;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView scanIcon;
    @NonNull
    public final LinearLayout buttonsRow;
    @NonNull
    public final ProgressBar saveProgress;
    @NonNull
    public final ProgressBar loadProgress;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextInputLayout priceLayout;
    @NonNull
    public final TextInputLayout quantityLayout;
    @NonNull
    public final TextInputLayout noteLayout;
    @NonNull
    public final TextInputLayout searchLayout;

    /**
     * The views are taken by position, and the order differs from the field declarations: the six
     * EditTexts come first, then the three icons, the row, both progress bars, the button and the
     * text view, and last the six layouts starting with nameLayout. A subclass must pass them in
     * exactly this order.
     */
    public FragmentCreateOrganizationBinding( Object obj,  View view,  EditText editText,  EditText editText2,  EditText editText3,
                         EditText editText4,
                         EditText editText5,
                         EditText editText6,
                         ImageView iconClear,
                         ImageView imageView2,
                         ImageView imageView3,
                         LinearLayout linearLayout,

                         ProgressBar progressBar,
                         ProgressBar progressBar2,
                         Button button,
                         TextView textView,
                         TextInputLayout textInputLayout7,
                         TextInputLayout textInputLayout,
                         TextInputLayout textInputLayout2,
                         TextInputLayout textInputLayout3,
                         TextInputLayout textInputLayout4,
                         TextInputLayout textInputLayout5) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks; the
        // concrete binding registers the form state under local id 0, the single slot this count
        // provides.
        super(obj, view, 1);
        this.nameInput = editText;
        this.codeInput    = editText2;
        this.priceInput = editText3;
        this.quantityInput = editText4;
        this.noteInput = editText5;
        this.searchInput = editText6;
        this.clearIcon        = iconClear;
        this.searchIcon = imageView2;
        this.scanIcon        = imageView3;
        this.buttonsRow        = linearLayout;
        this.saveProgress   = progressBar;
        this.loadProgress        = progressBar2;
        this.submitButton = button;
        this.errorView        = textView;
        this.nameLayout   = textInputLayout7;
        this.codeLayout   = textInputLayout;
        this.priceLayout  = textInputLayout2;
        this.quantityLayout  = textInputLayout3;
        this.noteLayout  = textInputLayout4;
        this.searchLayout  = textInputLayout5;
    }

    /**
     * The concrete binding stores the model, marks it dirty and requests a rebind. With null, its
     * next pass detaches the click listeners and clears the model-driven texts.
     */
    public abstract void setState(@Nullable CreateOrganizationViewModel createOrganizationViewModel);


    @NonNull
    public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the generated subclass for this layout and returns it typed as
        // this class; root may be null when the caller attaches the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_organization, root, attachToRoot);
    }
}
