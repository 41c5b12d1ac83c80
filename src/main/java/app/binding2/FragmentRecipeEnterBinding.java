/*
 * Declares the view fields and the bindable view model for a recipe entry form, and leaves the
 * binding logic to a subclass. A subclass constructor passes in every view once, and each is kept
 * in a final field. The inflate method builds the concrete binding for the fragment_recipe_enter
 * layout through DataBindingUtil, so callers get a ready binding without naming the subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.recipe.RecipeEnterViewModel;

/**
 * Abstract binding for a form of four text inputs with layouts, two checkboxes and a save button,
 * bound to a RecipeEnterViewModel.
 */
public abstract class FragmentRecipeEnterBinding extends ViewDataBinding {

    /**
     * Constant 0, set in the static block; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Unlike the final view fields, this one is written after construction by the subclass's
     * setVariable, so it stays null until a view model is bound and can be replaced later.
     */
    @Bindable
    public RecipeEnterViewModel mViewModel;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText fourthInput;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputLayout fourthInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument order has to match what the generated subclass passes from its bindings array.
     */
    public FragmentRecipeEnterBinding(Object _bindingComponent, View _root, Button saveButton, CheckBox firstCheckBox,
                                   CheckBox secondCheckBox, TextInputEditText firstInput, TextInputEditText secondInput,
                                   TextInputEditText thirdInput, TextInputEditText fourthInput, TextInputLayout firstInputLayout,
                                   TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
                                   TextInputLayout fourthInputLayout, TextView hintText) {
        // Reserves one observable slot for subclasses to register through updateRegistration.
        super(_bindingComponent, _root, 1);
        // The views are stored exactly as given. The NonNull annotations are not checked at
        // runtime, so a null passed in by the caller is kept as is.
        this.saveButton = saveButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.hintText = hintText;
    }

    @NonNull
    public static FragmentRecipeEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding class for this layout. With attachToRoot
        // false, root only supplies layout parameters, and the inflated view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_enter, root, attachToRoot);
    }
}
