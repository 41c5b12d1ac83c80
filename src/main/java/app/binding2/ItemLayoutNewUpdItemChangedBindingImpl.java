/*
 * Binds a NewUpdItemModel to a quantity row: the edit field shows the form data's description,
 * errorText shows its title, and the input type and IME action follow the model's countable flag.
 * Three sources set dirty bits: setVariable sets 2, changes from the observed NewUpdFormData set
 * 1, 4 or 8 through onFieldChange, and invalidateAll sets 16. executeBindings takes and clears the
 * bits, then recomputes only the groups that their masks select. It also re-registers the form
 * data in observable slot 0, so later changes keep arriving. The IME listener is built once and
 * reused, with its model swapped on each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.accounting.newupd.NewUpdFormData;
import app.accounting.newupd.NewUpdItemModel;
import app.base.ImeActionCallback;
import app.format.BindingAdapters;

public final class ItemLayoutNewUpdItemChangedBindingImpl extends ItemLayoutNewUpdItemChangedBinding {
    /**
     * Bit 1 means the form data changed as a whole, bit 2 a new formState, bits 4 and 8 the
     * form-data fields 305 and 437, and bit 16 a full invalidation.
     */
    public long dirtyFlags;

    /**
     * Created lazily on the first pass that has a non-null model, and kept afterwards.
     */
    public InputLayoutListener listener;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_selected, 4);
        viewIdMap.put(R.id.view, 5);
    }

    public ItemLayoutNewUpdItemChangedBindingImpl(Object component, View root, ConstraintLayout content, TextInputEditText inputEdit, TextInputLayout inputLayout, TextView errorText) {
        super(component, root, content, inputEdit, inputLayout, errorText);
    }

    @Override
    public void executeBindings(){
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewUpdItemModel formState = this.formState;
        NewUpdFormData state = null;

        ItemLayoutNewUpdItemChangedBindingImpl.InputLayoutListener layoutListener;
        int inputType = 0;
        String title = null;
        String description = null;

        // 31 is 1|2|4|8|16, so any pending bit enters this block.
        if ((flags & 31L) != 0) {
            // 18 is 2|16, so the input type and listener change only with a new model or a full
            // refresh, not when a form-data field changes.
            if ((flags & 18L) != 0) {
                boolean isCountableUnit = false;
                if(formState != null) {
                    if(listener == null) {
                        layoutListener = new InputLayoutListener();
                        this.listener = layoutListener;
                    } else {
                        layoutListener = this.listener;
                    }

                    layoutListener.model = formState;
                    isCountableUnit = formState.isCountableUnit();
                } else {
                    // A null formState leaves no listener and leaves isCountableUnit false, so the
                    // field gets the plain number type.
                    layoutListener = null;
                }

                if ((flags & 18L) != 0) {
                    if (isCountableUnit) {
                        flags = flags | 64L;
                    } else {
                        flags = flags | 32L;
                    }
                }

                // 8194 is InputType.TYPE_CLASS_NUMBER (2) plus TYPE_NUMBER_FLAG_DECIMAL (8192), so
                // countable units also get the decimal flag.
                inputType = isCountableUnit ? 8194:2;
            } else {
                layoutListener = null;
            }

            if (formState != null) {
                state = formState.getObservable();
            }

            // This runs on every pass, so the observed object follows whatever formState currently
            // returns. Changes to that object come back through onFieldChange with localFieldId 0.
            updateRegistration(0, state);

            // 23 is 1|2|4|16, so the title refreshes on field 305 but not on field 437. The mask
            // 27 below is the mirror, 1|2|8|16, for the description.
            if ((flags & 23L) != 0) {
                if (state != null) {
                    title = state.title;
                }
            }

            if ((flags & 27L) != 0) {
                if (state != null) {
                    description = state.description;
                }
            }

        } else {
            layoutListener = null;
        }

        if ((flags & 18L) != 0) {
            // setInputType is called only when the build SDK level reported by the binding is at
            // least 3.
            if (getBuildSdkInt() >= 3) {
                this.inputEdit.setInputType(inputType);
            }

            // The listener passed here is null when formState is null.
            BindingAdapters.bindImeAction(layoutListener, (com.google.android.material.textfield.TextInputLayout) this.inputLayout);
        }

        if ((flags & 27L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, description);
        }

        if ((flags & 23L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, title);
        }

    }
    /**
     * Forwards the IME action, with its layout, to the model. executeBindings assigns model before
     * it hands the listener to bindImeAction.
     */
    public static final class InputLayoutListener implements ImeActionCallback {
        public NewUpdItemModel model;

        @Override
        public void onImeAction(TextInputLayout inputLayout){
            this.model.onQuantityTextChanged(inputLayout);
        }
    }

    public boolean hasPendingBindings(){
        synchronized (this) {
            if(this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    public void invalidateAll(){
        synchronized (this) {
            // 16 lies in every mask, so the next pass recomputes and rewrites all views.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Only slot 0, which holds the form data, is observed; every other slot returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId) {
            case 0:
                return onChangeFormStateObservable((NewUpdFormData)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 marks the whole object as changed. Unlisted field ids return false and trigger no
     * rebind.
     */
    private boolean onChangeFormStateObservable(NewUpdFormData FormStateObservable, int fieldId){
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 305) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 437) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        if (266 == variableId) {
            // Bit 2 is in all four masks, so a new formState refreshes every view group on the
            // next pass.
            this.formState = (NewUpdItemModel)variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
