/*
 * Binds a NewUpdItemModel, held in mData, to an unselected quantity row: inputField shows the form
 * data's description, hintView shows its title, and the input type and IME action follow the
 * model's countable flag. setVariable, invalidateAll and form-data changes reported through
 * onFieldChange set bits in dirtyFlags. executeBindings copies those bits into a local of the same
 * name, clears the field, and updates each view group whose mask matches. The form data returned
 * by getObservable is re-registered in slot 0 on each pass. One ErrorLayoutListener is reused,
 * with its item replaced.
 */
package app.binding2;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accounting.newupd.NewUpdFormData;
import app.accounting.newupd.NewUpdItemModel;
import app.base.ImeActionCallback;
import app.format.BindingAdapters;
import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemLayoutNewUpdItemUnselectedBindingImpl extends ItemLayoutNewUpdItemUnselectedBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image_selected, 4);
        VIEW_IDS.put(R.id.view, 5);
    }

    /**
     * Created on the first pass that has a non-null model, and reused afterwards.
     */
    public ErrorLayoutListener listener;
    /**
     * Bits: 0x1 means the form data was replaced, 0x2 a new mData, 0x4 field 305, 0x8 field 437,
     * and 0x10 a full refresh.
     */
    public long dirtyFlags;

    public ItemLayoutNewUpdItemUnselectedBindingImpl(Object bindingComponent, View view, ConstraintLayout root,
            TextInputEditText field, TextInputLayout error, TextView title) {
        super(bindingComponent, view, root, field, error, title);
    }

    @Override
    public final void executeBindings() {
        // This local shadows the field. Below, dirtyFlags means the snapshot, and only the
        // synchronized block reaches the field, through this.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewUpdItemModel item = mData;
        int typeNumberDecimal = 0;
        String formDataQuantity = null;
        ErrorLayoutListener fieldQuantityTextChange;
        String formDataItemTitle;
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x12 is 0x2|0x10, so the input type and listener change only for a new model or a
            // full refresh.
            if ((dirtyFlags & 0x12L) != 0) {
                boolean itemIsActionCountable;
                if (item != null) {
                    fieldQuantityTextChange = listener;
                    if (fieldQuantityTextChange == null) {
                        fieldQuantityTextChange = new ErrorLayoutListener();
                        listener = fieldQuantityTextChange;
                    }
                    fieldQuantityTextChange.item = item;
                    itemIsActionCountable = item.isCountableUnit();
                } else {
                    fieldQuantityTextChange = null;
                    itemIsActionCountable = false;
                }
                // The 0x40 or 0x20 bit goes only into the local snapshot; the field is left
                // unchanged.
                dirtyFlags |= itemIsActionCountable ? 0x40L : 0x20L;
                // Example: a countable unit gives 2|8192 = 8194, a number that allows a decimal
                // point; any other unit gives 2.
                typeNumberDecimal = itemIsActionCountable
                        ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                        : InputType.TYPE_CLASS_NUMBER;
            } else {
                fieldQuantityTextChange = null;
            }
            NewUpdFormData dataFormData;
            if (item != null) {
                dataFormData = item.getObservable();
            } else {
                dataFormData = null;
            }
            // This runs on every pass, so slot 0 always tracks the current model's form data. With
            // no model, nothing is observed.
            updateRegistration(0, dataFormData);
            // 0x17 (0x1|0x2|0x4|0x10) lets the title follow field 305. The mask 0x1b below
            // (0x1|0x2|0x8|0x10) lets the description follow field 437.
            formDataItemTitle = (dirtyFlags & 0x17L) != 0 && dataFormData != null ? dataFormData.title : null;
            if ((dirtyFlags & 0x1bL) != 0 && dataFormData != null) {
                formDataQuantity = dataFormData.description;
            }
        } else {
            // With nothing pending, every value stays null, but no view is written because every
            // write below is masked.
            formDataItemTitle = null;
            fieldQuantityTextChange = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.inputField.setInputType(typeNumberDecimal);
            }
            BindingAdapters.bindImeAction(fieldQuantityTextChange, this.inputLayout);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, formDataQuantity);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, formDataItemTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all masks, so everything is rewritten on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onFormDataChanged(fieldId);
            }
        }
        return false;
    }

    /**
     * Unknown fields return false, so the data binding runtime schedules no rebind for them.
     */
    private boolean onFormDataChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 437) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (266 == variableId) {
            // The cast makes a value that is not a NewUpdItemModel throw ClassCastException. Null
            // is accepted and clears both texts on the next pass.
            mData = (NewUpdItemModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sends the IME action and its layout to item.onQuantityTextChanged. item is set in
     * executeBindings before the listener is bound.
     */
    public static final class ErrorLayoutListener implements ImeActionCallback {
        public NewUpdItemModel item;

        @Override
        public final void onImeAction(TextInputLayout arg0) {
            item.onQuantityTextChanged(arg0);
        }
    }
}
