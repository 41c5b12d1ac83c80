/*
 * Holds direct references to the views of the nomenclature create form and to one bindable view
 * model, for a subclass that implements setData and the bind pass. The constructor hands the
 * binding component and root to ViewDataBinding. It then copies each view argument into its final
 * field, so the view fields stay fixed for the life of the binding. data is the only field that
 * can change after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nomenclature.create.NomenclatureCreateViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding base for a long form bound to a NomenclatureCreateViewModel, with text inputs, five
 * check boxes, two image switchers and an avatar image.
 */
public abstract class FragmentNomenclatureCreateBinding extends ViewDataBinding {
    @NonNull
    public final EditText emailEdit;
    /**
     * saveButton and confirmButton are both Button, so only their argument positions tell them
     * apart.
     */
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputEditText nameInput;
    /**
     * Starts null and stays null until setData stores a model, so readers must handle null before
     * the first bind.
     */
    @Bindable
    public NomenclatureCreateViewModel data;
    /**
     * firstLayout, secondLayout, thirdLayout and contentLayout are all ConstraintLayout, and each
     * comes from its own argument position.
     */
    @NonNull
    public final ConstraintLayout firstLayout;
    /**
     * The fourteen TextInputLayout fields are the largest group that shares one type; their
     * arguments run from nameLayout to extraLayout at the end of the list.
     */
    @NonNull
    public final TextInputLayout extraLayout;
    @NonNull
    public final TextInputLayout countryLayout;
    @NonNull
    public final CheckBox fifthCheckBox;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextInputLayout noteLayout;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout cityLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final TextInputLayout birthLayout;
    @NonNull
    public final CheckBox fourthCheckBox;
    /**
     * secondSwitcher is passed right after firstSwitcher, and only that order tells the two
     * ImageSwitcher arguments apart.
     */
    @NonNull
    public final ImageSwitcher secondSwitcher;
    @NonNull
    public final TextInputLayout zipLayout;
    @NonNull
    public final CheckBox secondCheckBox;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final CheckBox thirdCheckBox;
    @NonNull
    public final TextInputLayout genderLayout;
    @NonNull
    public final ConstraintLayout thirdLayout;
    @NonNull
    public final TextInputEditText cityInput;
    @NonNull
    public final EditText zipEdit;
    @NonNull
    public final TextInputLayout promoLayout;
    @NonNull
    public final TextInputLayout phoneLayout;
    /**
     * The only SimpleDraweeView in the form, so its type alone fixes which argument it takes.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final ImageSwitcher firstSwitcher;
    @NonNull
    public final EditText addressEdit;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputLayout stateLayout;
    /**
     * firstCheckBox to fifthCheckBox are five CheckBox fields whose number names follow their
     * argument order, first to fifth.
     */
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final TextInputLayout passportLayout;
    public static final int NO_ID = 0;

    /**
     * Implementations are expected to store the value in data and schedule a rebind.
     */
    public abstract void setData(@Nullable NomenclatureCreateViewModel data2);

    /**
     * The view order follows the layout, not the field declarations; many parameters share a type,
     * such as the text input layouts, edit texts and check boxes, so a misordered caller still
     * compiles but binds the wrong views.
     */
    public FragmentNomenclatureCreateBinding(Object bindingComponent, View root, ConstraintLayout firstLayout2, ConstraintLayout secondLayout2, ImageSwitcher firstSwitcher2, ImageSwitcher secondSwitcher2, ConstraintLayout thirdLayout2, Button saveButton2, CheckBox firstCheckBox2, CheckBox secondCheckBox2, CheckBox thirdCheckBox2, CheckBox fourthCheckBox2, CheckBox fifthCheckBox2, EditText firstEdit2, TextInputEditText nameInput2, TextInputEditText phoneInput2, EditText emailEdit2, EditText addressEdit2, TextInputEditText cityInput2, EditText zipEdit2, SimpleDraweeView avatarImage2, ConstraintLayout contentLayout2, Button confirmButton2, TextInputLayout nameLayout2, TextInputLayout phoneLayout2, TextInputLayout emailLayout2, TextInputLayout addressLayout2, TextInputLayout cityLayout2, TextInputLayout zipLayout2, TextInputLayout countryLayout2, TextInputLayout stateLayout2, TextInputLayout birthLayout2, TextInputLayout genderLayout2, TextInputLayout passportLayout2, TextInputLayout noteLayout2, TextInputLayout promoLayout2, TextInputLayout extraLayout2) {
        // Two local field slots are reserved, so subclasses can observe up to two observables from
        // the model.
        super(bindingComponent, root, 2);
        // Assignments follow the argument order, not the field order. Each parameter name ends in
        // 2, so the right-hand side always reads the argument and the left-hand side the field.
        this.firstLayout = firstLayout2;
        this.secondLayout = secondLayout2;
        this.firstSwitcher = firstSwitcher2;
        this.secondSwitcher = secondSwitcher2;
        this.thirdLayout = thirdLayout2;
        this.saveButton = saveButton2;
        this.firstCheckBox = firstCheckBox2;
        this.secondCheckBox = secondCheckBox2;
        this.thirdCheckBox = thirdCheckBox2;
        this.fourthCheckBox = fourthCheckBox2;
        this.fifthCheckBox = fifthCheckBox2;
        this.firstEdit = firstEdit2;
        this.nameInput = nameInput2;
        this.phoneInput = phoneInput2;
        this.emailEdit = emailEdit2;
        this.addressEdit = addressEdit2;
        this.cityInput = cityInput2;
        this.zipEdit = zipEdit2;
        this.avatarImage = avatarImage2;
        this.contentLayout = contentLayout2;
        this.confirmButton = confirmButton2;
        // The TextInputLayout group is assigned last, in the same order as its arguments, so a new
        // layout needs a parameter and an assignment at matching positions.
        this.nameLayout = nameLayout2;
        this.phoneLayout = phoneLayout2;
        this.emailLayout = emailLayout2;
        this.addressLayout = addressLayout2;
        this.cityLayout = cityLayout2;
        this.zipLayout = zipLayout2;
        this.countryLayout = countryLayout2;
        this.stateLayout = stateLayout2;
        this.birthLayout = birthLayout2;
        this.genderLayout = genderLayout2;
        this.passportLayout = passportLayout2;
        this.noteLayout = noteLayout2;
        this.promoLayout = promoLayout2;
        this.extraLayout = extraLayout2;
    }
}
