/*
 * Keeps the alcohol mark screen in step with NorleVioViewModel through dirty bits. setVariable and
 * onFieldChange set bits under the object lock and ask for a rebind, and executeBindings takes and
 * clears the bits, then refreshes only the views whose mask they hit. Each pass registers the view
 * model's barcode state again as observable slot 0, so changes to its status text or selected code
 * come back through onFieldChange. Two reusable click listeners carry the current view model: the
 * edit button posts its nomenclature data as a result event, and the scan button posts a navigate
 * event.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import norlevio.AlcoholMarkState;
import app.base.Event;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel;

public final class FragmentAlcoholMarkBindingImpl extends FragmentAlcoholMarkBinding {

    /**
     * These views are found by resource id rather than by binding tag; each value is the view's
     * slot in the array from mapBindings, after the tagged slots 0 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_title, 6);
        sViewsWithIds.put(R.id.text_input_alcohol_mark, 7);
    }
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText alcoholMarkInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout alcoholMarkLayout;
    // variables
    // dirty flags: 0x1 barcode state, 0x2 view model, 0x4 status text, 0x8 selected code, 0x10 everything
    public long mDirtyFlags = -1L;
    /**
     * Created on the first pass that has a view model and reused afterwards, with only its view
     * model reference swapped.
     */
    public EditClickListener edit;
    public ClearClickListener clear;

    public FragmentAlcoholMarkBindingImpl(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The array has eight slots: tagged views fill 0 to 5, and sViewsWithIds supplies 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentAlcoholMarkBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root,
            @NonNull final Object[] bindings) {
        // Slot 5 is the button, slot 4 the scan button and slot 1 the status text view.
        super(bindingComponent, root, (Button) bindings[5],
                (ImageButton) bindings[4],
                (TextView) bindings[1]);
        TextView scanTitle = (TextView) bindings[6];
        LinearLayout alcoholMarkContainer = (LinearLayout) bindings[7];
        // Clears the tags that mapBindings used to find each view, then ties this binding to the
        // root and schedules the first full pass.
        button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        alcoholMarkLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        alcoholMarkLayout.setTag(null);
        alcoholMarkInput = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        alcoholMarkInput.setTag(null);
        scanButton.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings contains 0x10, so this one bit refreshes every view on
            // the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 617 is the binding id of the view model variable
        if (617 == variableId) {
            this.mViewModel = (NorleVioViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(617);
            super.requestRebind();
        } else {
            // Any other variable id returns false and leaves the dirty bits untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; a change in any other slot or
        // field id returns false and is ignored.
        if (localFieldId == 0) {
            AlcoholMarkState barcodeState = (AlcoholMarkState) object;
            // Field id 0 means the whole barcode state object changed, and bit 0x1 sits in both
            // the status text and the selected code masks.
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            } else if (fieldId == 42) {
                // status text changed
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            } else if (fieldId == 41) {
                // selected code changed
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and zeroed in one locked step, so a change that arrives while
            // views update sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String nomenclatureDataName = null;
        int viewModelReceiptTypeTextColor = 0;
        java.lang.String statusText = null;
        java.lang.String barcodeStateSelectedCode = null;
        com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioViewModel viewModel = this.mViewModel;
        android.graphics.drawable.Drawable viewModelReceiptTypeSelectorBackground = null;
        com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData viewModelNomenclatureData = null;
        com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType viewModelReceiptType = null;
        android.content.res.ColorStateList viewModelReceiptTypeSelectorTextColor = null;
        norlevio.AlcoholMarkState viewModelBarcodeState = null;
        boolean baseBooleanTextNotNullTextIsEmpty = false;
        EditClickListener viewModelEditListener = null;
        ClearClickListener viewModelClearListener = null;

        // 0x1f matches any bit. Registering slot 0 again on each pass moves the observer to the
        // current barcode state, or drops it when there is no view model.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel != null ? viewModel.getBarcodeState() : null
            viewModelBarcodeState = (viewModel != null) ? viewModel.getBarcodeState() : null;
            updateRegistration(0, viewModelBarcodeState);


            // 0x1b is 0x10, 0x8, 0x2 and 0x1: a selected code change, a new view model, a new
            // barcode state or a full pass.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModelBarcodeState != null) {
                    // read viewModel.barcodeState.selectedCode
                    barcodeStateSelectedCode = viewModelBarcodeState.selectedCode;
                }
            }
            // 0x17 uses 0x4 in place of 0x8, for the status text. The local statusText string
            // shadows the statusText view field, which is reached below through this.statusText.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (viewModelBarcodeState != null) {
                        // read viewModel.barcodeState.statusText
                        statusText = viewModelBarcodeState.statusText;
                    }


                    // read viewModel.barcodeState.statusText != null
                    baseBooleanTextNotNullTextIsEmpty = (statusText) != (null);
                    // For example, "" sets the flag to true here and the final line turns it to
                    // false; null skips isEmpty and also ends false.
                    if (baseBooleanTextNotNullTextIsEmpty) {

                        // read viewModel.barcodeState.statusText.isEmpty()
                        baseBooleanTextNotNullTextIsEmpty = statusText.isEmpty();
                    }
                    // error is enabled unless the status text is null or empty
                    baseBooleanTextNotNullTextIsEmpty = statusText != null && !baseBooleanTextNotNullTextIsEmpty;
                }
            // 0x12 holds only the view model and full-pass bits, so receipt styling, the
            // nomenclature name and the listeners are not recomputed when only the barcode state
            // changes.
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModel != null) {
                    viewModelNomenclatureData = viewModel.getNomenclatureData();
                    viewModelReceiptType = viewModel.getReceiptType();
                    if (clear == null) {
                        clear = new ClearClickListener();
                    }
                    clear.value = viewModel;
                    viewModelClearListener = clear;
                    if (edit == null) {
                        edit = new EditClickListener();
                    }
                    edit.value = viewModel;
                    viewModelEditListener = edit;
                }

                if (viewModelNomenclatureData != null) {
                    // read viewModel.nomenclatureData.name
                    nomenclatureDataName = viewModelNomenclatureData.getName();
                }
                // Without a view model, these style calls get a null receipt type.
                viewModelReceiptTypeSelectorBackground = app.util.ReceiptTypeStyles.getSelectorBackground(viewModelReceiptType, getRoot().getContext());
                viewModelReceiptTypeSelectorTextColor = app.util.ReceiptTypeStyles.getSelectorTextColor(viewModelReceiptType, getRoot().getContext());
                viewModelReceiptTypeTextColor = app.util.ReceiptTypeStyles.getTextColor(viewModelReceiptType, getRoot().getContext());
            }
        }
        // With no view model the listeners are null here, which removes the click handlers. The
        // status text view shows the nomenclature name, not the barcode status.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, viewModelReceiptTypeSelectorBackground);
            this.button.setOnClickListener(viewModelEditListener);
            this.button.setTextColor(viewModelReceiptTypeSelectorTextColor);
            this.scanButton.setOnClickListener(viewModelClearListener);
            app.format.BindingAdapters.bindTint(this.scanButton, viewModelReceiptTypeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, nomenclatureDataName);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The barcode status string is shown as the input layout's error.
            this.alcoholMarkLayout.setErrorEnabled(baseBooleanTextNotNullTextIsEmpty);
            app.format.BindingAdapters.bindErrorText(this.alcoholMarkLayout, statusText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alcoholMarkInput, barcodeStateSelectedCode);
        }
    }

    // callbacks
    public static final class EditClickListener implements android.view.View.OnClickListener {
        /**
         * Must be set before the listener is attached; executeBindings does that on each pass that
         * has a view model.
         */
        public NorleVioViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            // Wraps the view model's current nomenclature data in an Event and posts it through
            // the result event.
            value.getResultEvent().postValue(new Event<>(value.getNomenclatureData()));
        }
    }

    // callbacks
    public static final class ClearClickListener implements android.view.View.OnClickListener {
        public NorleVioViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            // The payload is a new plain Object, so the event carries no data of its own.
            value.getNavigateEvent().postValue(new Event<>(new Object()));
        }
    }
}
