/*
 * Holds typed references to the add-client form's views plus a bindable view-model slot, and
 * leaves all binding logic to a subclass such as FragmentAddLoyaltyClientBindingImpl. The subclass
 * finds each view in the inflated layout and passes it through the constructor, which stores it in
 * a final field. Callers then supply the model through setViewModel, which the subclass
 * implements.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.loyalty.addclient.AddLoyaltyClientViewModel;

public abstract class FragmentAddLoyaltyClientBinding extends ViewDataBinding {

    /**
     * Parameters are purely positional, so a caller that passes two views of the same type in a
     * different order gets fields pointing at the wrong widgets with no error.
     */
    public FragmentAddLoyaltyClientBinding(Object bindingComponent,
                           View root,
                           EditText firstEdit,
                           EditText editText2,
                           EditText editText3,
                           EditText editText4,
                           EditText editText5,
                           EditText editText6,
                           EditText editText7,
                           ProgressBar progressBar,
                           Button submitButton,
                           ImageButton imageButton,
                           TextView statusText,
                           TextInputLayout firstInputLayout,
                           TextInputLayout textInputLayout2,
                           TextInputLayout textInputLayout3,
                           TextInputLayout textInputLayout4,
                           TextInputLayout textInputLayout5) {
        // The 1 asks ViewDataBinding for one observable slot; the subclass registers the view
        // model's form state in slot 0 and watches it there.
        super(bindingComponent, root, 1);
        this.firstEdit = firstEdit;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.progressBar = progressBar;
        this.submitButton = submitButton;

        this.imageButton = imageButton;
        this.statusText = statusText;
        this.firstInputLayout = firstInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout5 = textInputLayout5;
    }

    /**
     * Assigning this field directly sets no dirty bit and requests no rebind, so the views stay
     * stale; go through setViewModel instead.
     */
    @Bindable
    public AddLoyaltyClientViewModel viewModel;


    /**
     * In FragmentAddLoyaltyClientBindingImpl this stores the model, marks bit 0x2 and requests a
     * rebind; a null model leaves every click listener null on the next bind.
     */
    public abstract void setViewModel(@Nullable AddLoyaltyClientViewModel viewModel);


    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final EditText editText5;
    @NonNull
    public final EditText editText6;
    @NonNull
    public final EditText editText7;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout textInputLayout2;
    @NonNull
    public final TextInputLayout textInputLayout3;
    @NonNull
    public final TextInputLayout textInputLayout4;
    @NonNull
    public final TextInputLayout textInputLayout5;
    @NonNull
    public final ProgressBar progressBar;
    public static final int sDefaultFlags = 0;
}
