/*
 * Declares the abstract binding for the receipt item editor layout, holding one final reference
 * per view plus a bindable view model field. A concrete subclass locates the views, passes them up
 * through the constructor and implements setViewModel to push view model values into them. The
 * static inflate method asks DataBindingUtil for the fragment_receipt_item layout and returns that
 * binding typed as this base class, so callers work only with the fields declared here.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.melrinia.cashdesk.android.activity.R;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.receiptitem.ReceiptItemViewModel;

/**
 * Base binding for the receipt item editor with name, code, unit, quantity, price, sum, comment
 * and discount fields.
 */
public abstract class FragmentReceiptItemBinding extends ViewDataBinding {

    public static final int LAYOUT_VERSION = 0;

    /**
     * Each view field is marked non-null, so the layout is expected to contain every one of these
     * views.
     */
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageSwitcher imageSwitcher;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputEditText quantityInput;
    @NonNull
    public final TextInputLayout quantityLayout;
    @NonNull
    public final TextInputEditText priceInput;
    @NonNull
    public final TextInputLayout priceLayout;
    @NonNull
    public final TextInputEditText sumInput;
    @NonNull
    public final TextInputLayout sumLayout;
    @NonNull
    public final TextInputEditText commentInput;
    @NonNull
    public final TextInputLayout commentLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final TextInputLayout unitLayout;
    @NonNull
    public final TextInputEditText unitInput;
    @NonNull
    public final TextInputLayout discountLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;

    /**
     * Starts null, and nothing in this class assigns it, so it keeps that value until a subclass
     * stores a view model here.
     */
    @Bindable
    public ReceiptItemViewModel viewModel;

    /**
     * The arguments are taken in exactly this order and stored one to one. Many of them share a
     * type, such as the several TextInputLayout and TextInputEditText pairs, so swapping two of
     * them would still compile but would bind the wrong view.
     */
    public FragmentReceiptItemBinding(Object bindingComponent, View view, ImageView productImage,
                               ConstraintLayout rootLayout, ImageSwitcher imageSwitcher,
                               ConstraintLayout contentLayout, TextInputEditText quantityInput,
                               TextInputLayout quantityLayout, TextInputEditText priceInput,
                               TextInputLayout priceLayout, TextInputEditText sumInput,
                               TextInputLayout sumLayout, TextInputEditText commentInput,
                               TextInputLayout commentLayout, TextInputLayout codeLayout,
                               TextInputEditText codeInput, TextInputLayout unitLayout,
                               TextInputEditText unitInput, TextInputLayout discountLayout,
                               Button saveButton, TextView titleText, ImageView deleteImage,
                               TextInputEditText nameInput, TextInputLayout nameLayout) {
        // One observable slot is reserved for subclasses that track an observable through
        // updateRegistration.
        super(bindingComponent, view, 1);
        // Every view reference is final and set only here, so a caller can keep any of them for
        // the whole life of the binding without checking for replacement.
        this.productImage = productImage;
        this.rootLayout = rootLayout;
        this.imageSwitcher = imageSwitcher;
        this.contentLayout = contentLayout;
        this.quantityInput = quantityInput;
        this.quantityLayout = quantityLayout;
        this.priceInput = priceInput;
        this.priceLayout = priceLayout;
        this.sumInput = sumInput;
        this.sumLayout = sumLayout;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.codeLayout = codeLayout;
        this.codeInput = codeInput;
        this.unitLayout = unitLayout;
        this.unitInput = unitInput;
        this.discountLayout = discountLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.deleteImage = deleteImage;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
    }

    /**
     * Subclasses mark the view model dirty and rebind; a null view model leaves inputs unbound.
     */
    public abstract void setViewModel(@Nullable ReceiptItemViewModel viewModel);

    /**
     * When attachToRoot is true, the inflated layout is added to root. The object returned is the
     * concrete binding created for this layout, and it is typed as this abstract class.
     */
    @NonNull
    public static FragmentReceiptItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The layout id passed here decides which concrete binding class DataBindingUtil creates;
        // it must stay in step with the views this class expects.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_item, root, attachToRoot);
    }
}
