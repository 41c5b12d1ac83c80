/*
 * Binds a password parameter row to the BaseParamItem held in viewModel: the param supplies the
 * hint and enabled state, and the item's ParamValueState supplies the text and error.
 * editTextListener writes typed text back into that state. State notifications arrive through slot
 * 0 and set dirty bits, which executeBindings takes and clears under the lock. setVariable sets
 * 0x2 and invalidateAll sets 0x10, while the three recognised state property ids set 0x1, 0x4 and
 * 0x8, each followed by a rebind request.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.core.beans.ParamInfo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.format.BindingAdapters;
import app.params.BaseParamItem;
import app.params.ParamValueState;

/**
 * inputLayout and viewModel come from the superclass; this class adds the edit text found at index
 * 1 of the mapped views.
 */
public final class ItemLayoutParamPasswordBindingImpl extends ItemLayoutParamPasswordBinding  {

    // views
    @NonNull
    public final TextInputEditText editText;

    public ItemLayoutParamPasswordBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Maps two tagged views; index 0 must be the TextInputLayout and index 1 the
        // TextInputEditText.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }
    private ItemLayoutParamPasswordBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextInputLayout) bindings[0]
        );
        this.editText = (TextInputEditText) bindings[1];
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(view);
        // Runs after the field initializers, so mDirtyFlags ends up at 0x10 instead of all bits.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, because 0x10 alone passes every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 266 returns false and changes nothing.
        if (266 == variableId) {
            this.viewModel = (BaseParamItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; it holds the ParamValueState registered in executeBindings.
                return onStateChanged((ParamValueState) object, fieldId);
        }
        return false;
    }
    private boolean onStateChanged(ParamValueState State, int fieldId) {
        // Property id 0 sets 0x1, 205 sets 0x4 and 606 sets 0x8; returning true lets the base
        // class request a rebind, and other ids return false and cause none.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 205: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 606: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one step keeps notifications that arrive during the update
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseParamItem viewModel = this.viewModel;
        boolean isError = false;
        String viewModelParamVisibleName = null;
        boolean viewModelParamEditable = false;
        String stateValue = null;
        String stateError = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // The param is read only for a new item or a full invalidation; otherwise the hint
                // and enabled state stay as they are.
                if ((dirtyFlags & 0x12L) != 0) {
                    ParamInfo viewModelParam = null;
                    if (viewModel != null) {
                        // read viewModel.param
                        viewModelParam = viewModel.getParam();
                    }

                    if (viewModelParam != null) {
                        // read viewModel.param.editable
                        viewModelParamEditable = viewModelParam.getEditable();
                        // read viewModel.param.visibleName()
                        viewModelParamVisibleName = viewModelParam.visibleName();
                    }
                }

                ParamValueState state = null;
                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.getState();
                }
                // Registering even a null state releases any previous state from slot 0.
                updateRegistration(0, state);

                // 0x1B is a new item, a full invalidation, or property ids 0 and 606.
                if ((dirtyFlags & 0x1bL) != 0 && state != null) {
                    // read state.value
                    stateValue = state.value;
                }
                // 0x17 is a new item, a full invalidation, or property ids 0 and 205. Example: ""
                // gives isError false, and "Wrong" gives true.
                if ((dirtyFlags & 0x17L) != 0) {
                        stateError = (state != null) ? state.error : null;
                        // a missing error counts as not empty, so error display stays enabled
                        isError = !(stateError != null ? stateError.isEmpty() : false);
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.editText.setEnabled(viewModelParamEditable);
            this.inputLayout.setHint(viewModelParamVisibleName);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // setText skips a view whose text already matches, so the write-back from
            // editTextListener does not reset the cursor.
            TextViewBindingAdapter.setText(this.editText, stateValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed once, on the full invalidation after construction.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextListener);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.inputLayout.setErrorEnabled(isError);
            BindingAdapters.bindErrorText(this.inputLayout, stateError);
        }
    }
    // writes the typed text back into viewModel.state
    public final InverseBindingListener editTextListener = new InverseBindingListener() {
        // Stores the typed text in the current state; with no viewModel or no state, nothing is
        // stored.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            BaseParamItem viewModel = ItemLayoutParamPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                ParamValueState viewModelState = viewModel.getState();
                if (viewModelState != null) {
                    viewModelState.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
