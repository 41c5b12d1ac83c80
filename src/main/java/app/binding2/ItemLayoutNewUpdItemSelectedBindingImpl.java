/*
 * Binds a NewUpdItemModel, held in fieldState, to a selected quantity row: textInput shows the
 * form data's description, hintView shows its title, and the input type and IME action depend on
 * whether the model's unit is countable. setVariable, invalidateAll and onFieldChange each set a
 * dirty bit; onFieldChange reports changes to the NewUpdFormData watched in slot 0.
 * executeBindings consumes these bits under the lock. Each group of views is written only when a
 * bit in its mask is set. One SelectorLayoutListener instance is reused across passes, with its
 * viewModel replaced each time.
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

public final class ItemLayoutNewUpdItemSelectedBindingImpl extends ItemLayoutNewUpdItemSelectedBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.image_selected, 4);
        VIEW_IDS.put(R.id.view, 5);
    }

    /**
     * Bits: 0x1 means the form data was replaced, 0x2 a new fieldState, 0x4 field 305, 0x8 field
     * 437, and 0x10 invalidateAll.
     */
    public long dirtyFlags;

    public SelectorLayoutListener listener;

    public ItemLayoutNewUpdItemSelectedBindingImpl(Object component, View root, ConstraintLayout layout,
            TextInputEditText textInput, TextInputLayout inputLayout, TextView hintView) {
        super(component, root, layout, textInput, inputLayout, hintView);
    }

    @Override
    public final void executeBindings() {
        int num = 0;
        String str = null;
        String str2 = null;
        long dirty = 0L;
        ItemLayoutNewUpdItemSelectedBindingImpl.SelectorLayoutListener l = null;
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        NewUpdItemModel vm = fieldState;
        // 0x1f covers all five bits, so when none is set nothing is read or written.
        if ((0x1fL & dirty) != 0) {
            // 0x12 is 0x2|0x10, which limits input-type and listener work to a new model or a full
            // refresh.
            if ((dirty & 0x12L) != 0) {
                boolean isCountable = false;
                // With a null model, l stays null and isCountable stays false, so the field falls
                // back to TYPE_CLASS_NUMBER and bindImeAction receives null.
                if (vm != null) {
                    ItemLayoutNewUpdItemSelectedBindingImpl.SelectorLayoutListener lv = listener;
                    if (lv == null) {
                        lv = new SelectorLayoutListener();
                        listener = lv;
                    }
                    // Pointing the reused listener at the current model keeps IME actions going to
                    // the model bound now.
                    lv.viewModel = vm;
                    isCountable = vm.isCountableUnit();
                    l = lv;
                }
                if ((dirty & 0x12L) != 0) {
                    dirty |= isCountable ? 0x40L : 0x20L;
                }
                // countable units accept fractional quantities
                if (isCountable) {
                    num = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                } else {
                    num = InputType.TYPE_CLASS_NUMBER;
                }
            }
            NewUpdFormData formData = vm != null ? vm.getObservable() : null;
            // Slot 0 is re-registered on every pass, so after a model change the old form data
            // stops reporting and the new one starts.
            updateRegistration(0, formData);
            // 0x17 is 0x1|0x2|0x4|0x10, so the title follows field 305 but ignores field 437.
            if ((dirty & 0x17L) != 0) {
                String titleValue = null;
                if (formData != null) {
                    titleValue = formData.title;
                }
                str = titleValue;
            }
            // 0x1b is 0x1|0x2|0x8|0x10, so the description follows field 437 but ignores field
            // 305.
            if ((dirty & 0x1bL) != 0) {
                String descValue = null;
                if (formData != null) {
                    descValue = formData.description;
                }
                str2 = descValue;
            }
        }
        if ((dirty & 0x12L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                textInput.setInputType(num);
            }
            BindingAdapters.bindImeAction(l, inputLayout);
        }
        if ((dirty & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(textInput, str2);
        }
        if ((dirty & 0x17L) != 0) {
            TextViewBindingAdapter.setText(hintView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 falls in every mask, so the next pass rewrites all views.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object arg1, int key) {
        switch(id) {
            case 0: return onChangeObservable((NewUpdFormData) arg1, key);
        }
        return false;
    }

    /**
     * Returns true only for fields 0, 305 and 437, which are the ones this binding shows. The form
     * data argument itself is not read.
     */
    private boolean onChangeObservable(NewUpdFormData f, int prop) {
        if(prop == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if(prop == 305) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if(prop == 437) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int key, @Nullable Object value) {
        if(266 == key) {
            // Only id 266 is handled. The cast means a value of any other type throws
            // ClassCastException here.
            fieldState = (NewUpdItemModel) value;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Forwards IME actions to viewModel.onQuantityTextChanged. viewModel is assigned in
     * executeBindings before the listener is bound.
     */
    public static final class SelectorLayoutListener implements ImeActionCallback {
        public NewUpdItemModel viewModel;

        @Override
        public final void onImeAction(TextInputLayout l0) {
            viewModel.onQuantityTextChanged(l0);
        }
    }
}
