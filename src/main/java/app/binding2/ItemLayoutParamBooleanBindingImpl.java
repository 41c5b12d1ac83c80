/*
 * Binds a BaseParamItem to a single check box in both directions. Model to view, executeBindings
 * writes the param's editable flag and visible name plus the state's checked flag. View to model,
 * checkedChangeListener copies each toggle back into the state. The state object is observed as
 * local field 0, and its notifications reach onFieldChange. The dirty bits are 0x1 (state
 * changed), 0x2 (new view model), 0x4 (state field 607 changed) and 0x8 (invalidate all). The
 * listener is installed only on a pass that carries bit 0x8.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.core.beans.ParamInfo;

import app.params.BaseParamItem;
import app.params.ParamValueState;

public final class ItemLayoutParamBooleanBindingImpl extends ItemLayoutParamBooleanBinding {

    /**
     * The check box is the root view itself, index 0 of the mapped bindings.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    public long dirtyFlags = -1L;
    /**
     * Runs when the check box changes. It writes the new checked value into the current view
     * model's state, both as the boolean field and as the string "true" or "false". It does
     * nothing when there is no view model or no state.
     */
    public final InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checkBoxIsChecked = checkBox.isChecked();
            BaseParamItem androidDatabindingViewModel = viewModel;
            if (androidDatabindingViewModel != null) {
                ParamValueState androidDatabindingViewModelState = androidDatabindingViewModel.getState();
                if (androidDatabindingViewModelState != null) {
                    // checked is assigned before setValue, so anything reacting to setValue
                    // already sees the matching boolean.
                    androidDatabindingViewModelState.checked = checkBoxIsChecked;
                    androidDatabindingViewModelState.setValue(String.valueOf(checkBoxIsChecked));
                }
            }
        }
    };

    public ItemLayoutParamBooleanBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // One observed local field is reserved: the view model's state, registered in
        // executeBindings.
        super(bindingComponent, rootView, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null);
        this.checkBox = ((AppCompatCheckBox) bindings[0]);
        this.checkBox.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x8 is the only bit that reinstalls the checked listener, and it also makes
                // every other branch in executeBindings run.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId) {
            this.viewModel = (BaseParamItem) variable;
            synchronized(this) {
                // Only the view model bit is set. The state is re-read and re-registered under the
                // 0xf mask on the next pass.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered ParamValueState. No other local field exists here, so
        // any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ParamValueState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(ParamValueState ViewModelState, int fieldId) {
        // Field id 0 reports a change to the whole state object and sets bit 0x1. Field id 607
        // sets bit 0x4. Both lead to the checked flag being re-read, and any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidDatabindingViewModelParamVisibleName = null;
        boolean androidDatabindingViewModelStateChecked = false;
        app.params.BaseParamItem androidDatabindingViewModel = viewModel;
        ParamInfo androidDatabindingViewModelParam = null;
        app.params.ParamValueState androidDatabindingViewModelState = null;
        boolean androidDatabindingViewModelParamEditable = false;

        // The 0xf mask covers any bit, and every pass must re-read the state because each bit can
        // change the checked value.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xa covers a new view model or an invalidation, the only cases where the param can
            // differ. A change in state alone skips this block.
            if ((dirtyFlags & 0xaL) != 0) {


                        // read viewModel.param
                        androidDatabindingViewModelParam = androidDatabindingViewModel != null ? androidDatabindingViewModel.getParam() : null;

                        if(androidDatabindingViewModelParam != null) {
                            // read viewModel.param.editable
                            androidDatabindingViewModelParamEditable = androidDatabindingViewModelParam.getEditable();
                            // read viewModel.param.visibleName()
                            androidDatabindingViewModelParamVisibleName = androidDatabindingViewModelParam.visibleName();
                        }
                }


                        // read viewModel.state
                        androidDatabindingViewModelState = androidDatabindingViewModel != null ? androidDatabindingViewModel.getState() : null;
                    // Observes the current state as local field 0 and replaces any earlier
                    // registration. Later state notifications then arrive in onFieldChange.
                    updateRegistration(0, androidDatabindingViewModelState);


                        // read viewModel.state.checked
                        androidDatabindingViewModelStateChecked = androidDatabindingViewModelState != null ? androidDatabindingViewModelState.checked : false;
        }
        // Example: a state-only change (0x1) leaves enabled and text untouched, while a new view
        // model (0x2) updates them from the param. A null param disables the box and clears its
        // text.
        if ((dirtyFlags & 0xaL) != 0) {

                this.checkBox.setEnabled(androidDatabindingViewModelParamEditable);
                TextViewBindingAdapter.setText(this.checkBox, androidDatabindingViewModelParamVisibleName);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.checkBox, androidDatabindingViewModelStateChecked);
        }
        // Passes no plain change listener, only the inverse listener, so user toggles write back
        // through checkedChangeListener.
        if ((dirtyFlags & 0x8L) != 0) {

                CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedChangeListener);
        }
    }
}
