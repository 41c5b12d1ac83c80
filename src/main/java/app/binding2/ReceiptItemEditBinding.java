/*
 * Bundles references to the views of a receipt item editor, covering text inputs for quantity,
 * price, discount, name, codes, unit, expiry, comment, serial, weight and VAT, their
 * TextInputLayout wrappers, action buttons, a toolbar and a RecyclerView, together with a bindable
 * ReceiptItemEditViewModel. The single constructor takes every view in a fixed order and stores
 * each in a matching final field. The seven fields marked @Nullable may hold null and must be
 * checked before use.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReceiptItemEditBinding extends ViewDataBinding {


    /**
     * The constructor stores the non-null views without checking them, so a null passed for one of
     * these would only fail later, when the field is used.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageSwitcher imageSwitcher;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button deleteButton;
    /**
     * The EditText fields from quantityInput through vatInput are the raw inputs; several have a
     * same-named TextInputLayout field further down, such as quantityLayout, priceLayout or
     * vatLayout, held as a separate reference.
     */
    @NonNull
    public final EditText quantityInput;
    @NonNull
    public final EditText priceInput;
    @NonNull
    public final EditText discountInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText barcodeInput;
    @NonNull
    public final EditText unitInput;
    @NonNull
    public final EditText expiryInput;
    @NonNull
    public final EditText commentInput;
    @NonNull
    public final EditText serialInput;
    @NonNull
    public final EditText weightInput;
    @NonNull
    public final EditText vatInput;
    /**
     * Nullable, like priceSwitcher, discountLayout, toolbar, searchInput, loadingBar and
     * expiryLayout; the constructor may receive null for any of these seven, so every use needs a
     * null check.
     */
    @Nullable
    public final LinearLayout extraFieldsLayout;
    @Nullable
    public final ImageSwitcher priceSwitcher;
    @Nullable
    public final ConstraintLayout discountLayout;
    @Nullable
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout detailsLayout;
    @Nullable
    public final EditText searchInput;
    @Nullable
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Button addButton;
    @NonNull
    public final ImageButton scanButton;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final TextInputLayout quantityLayout;
    @NonNull
    public final TextInputLayout priceLayout;
    @NonNull
    public final LinearLayout pricePanel;
    /**
     * Distinct from the nullable discountLayout above: this one is a non-null TextInputLayout,
     * while discountLayout is a nullable ConstraintLayout.
     */
    @NonNull
    public final TextInputLayout discountInputLayout;
    @NonNull
    public final TextInputLayout vatLayout;
    @NonNull
    public final TextInputLayout commentLayout;
    @NonNull
    public final LinearLayout taxPanel;
    @NonNull
    public final TextInputLayout taxLayout;
    @NonNull
    public final TextInputLayout weightLayout;
    @NonNull
    public final TextInputLayout unitLayout;
    @NonNull
    public final TextInputLayout serialLayout;
    /**
     * Unlike expiryInput, which is non-null, this wrapper is nullable, so code touching it must
     * handle null even when the input itself is present.
     */
    @Nullable
    public final TextInputLayout expiryLayout;
    @NonNull
    public final TextInputLayout codeLayout;
    @NonNull
    public final TextInputLayout barcodeLayout;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout batchLayout;
    @NonNull
    public final TextInputLayout dateLayout;
    @NonNull
    public final EditText noteInput;





    /**
     * Parameter order is fixed and matches the order in which the fields are assigned. Adding or
     * removing a view means changing this signature and every caller that builds the binding. Keep
     * argument positions aligned, because many parameters share a type such as EditText or
     * TextInputLayout, and a swapped pair would still compile.
     */
    public ReceiptItemEditBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, ImageSwitcher imageSwitcher, ConstraintLayout contentLayout,
        TextView titleText, Button confirmButton, Button cancelButton, Button deleteButton,
        EditText quantityInput, EditText priceInput, EditText discountInput, EditText nameInput,
        EditText codeInput, EditText barcodeInput, EditText unitInput, EditText expiryInput,
        EditText commentInput, EditText serialInput, EditText weightInput, EditText vatInput,
        LinearLayout extraFieldsLayout, ImageSwitcher priceSwitcher,
        ConstraintLayout discountLayout, Toolbar toolbar, LinearLayout detailsLayout,
        EditText searchInput, ProgressBar loadingBar, RecyclerView itemList, Button addButton,
        ImageButton scanButton, ImageButton clearButton, TextInputLayout quantityLayout,
        TextInputLayout priceLayout, LinearLayout pricePanel, TextInputLayout discountInputLayout,
        TextInputLayout vatLayout, TextInputLayout commentLayout, LinearLayout taxPanel,
        TextInputLayout taxLayout, TextInputLayout weightLayout, TextInputLayout unitLayout,
        TextInputLayout serialLayout, TextInputLayout expiryLayout, TextInputLayout codeLayout,
        TextInputLayout barcodeLayout, TextInputLayout nameLayout, TextInputLayout batchLayout,
        TextInputLayout dateLayout, EditText noteInput) {
        // Passes 1 as the count of observable local fields the ViewDataBinding base tracks, unlike
        // 3 in FragmentBelroRexBinding.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.imageSwitcher = imageSwitcher;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.quantityInput = quantityInput;
        this.priceInput = priceInput;
        this.discountInput = discountInput;
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.barcodeInput = barcodeInput;
        this.unitInput = unitInput;
        this.expiryInput = expiryInput;
        this.commentInput = commentInput;
        this.serialInput = serialInput;
        this.weightInput = weightInput;
        this.vatInput = vatInput;
        this.extraFieldsLayout = extraFieldsLayout;
        this.priceSwitcher = priceSwitcher;
        this.discountLayout = discountLayout;
        this.toolbar = toolbar;
        this.detailsLayout = detailsLayout;
        this.searchInput = searchInput;
        this.loadingBar = loadingBar;
        this.itemList = itemList;
        this.addButton = addButton;
        this.scanButton = scanButton;
        this.clearButton = clearButton;
        this.quantityLayout = quantityLayout;
        this.priceLayout = priceLayout;
        this.pricePanel = pricePanel;
        this.discountInputLayout = discountInputLayout;
        this.vatLayout = vatLayout;
        this.commentLayout = commentLayout;
        this.taxPanel = taxPanel;
        this.taxLayout = taxLayout;
        this.weightLayout = weightLayout;
        this.unitLayout = unitLayout;
        this.serialLayout = serialLayout;
        this.expiryLayout = expiryLayout;
        this.codeLayout = codeLayout;
        this.barcodeLayout = barcodeLayout;
        this.nameLayout = nameLayout;
        this.batchLayout = batchLayout;
        this.dateLayout = dateLayout;
        this.noteInput = noteInput;
    }

    /**
     * Bindable view model field; being public and non-final, it can be replaced after
     * construction, and it starts as null until assigned.
     */
    @Bindable
    public ReceiptItemEditViewModel mViewModel;

    public static final int DEFAULT_FLAGS = 0;


}
