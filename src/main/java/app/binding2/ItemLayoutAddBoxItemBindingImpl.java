/*
 * Shows the text of the bound AddBoxItemViewModel's name state in messageView. The name state is
 * registered as observed slot 0, so its changes arrive in onFieldChange. Those changes,
 * setVariable and invalidateAll set dirty bits and request a rebind. executeBindings then clears
 * the bits, re-reads the state and sets the text.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import inputmodel.AddBoxItemViewModel;
import inputmodel.InputText;

public final class ItemLayoutAddBoxItemBindingImpl extends ItemLayoutAddBoxItemBinding  {

    public ItemLayoutAddBoxItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }
    private ItemLayoutAddBoxItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout and bindings[1] the message view, mapped from
        // the layout with 2 bound views.
        super(bindingComponent, view, (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageView.setTag(null);
        setRootTag(view);
        // Runs after field initializers, so the all-ones start value of mDirtyFlags is replaced by
        // 0x8 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the name state changed as a whole, 0x2 means viewModel was set,
                // 0x4 means field id 62 of the name state changed, and 0x8 means a full
                // invalidate.
                mDirtyFlags = 0x8L;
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
        // For example, setVariable(266, vm) sets 0x2, which passes the 0xf mask, so the next pass
        // reads vm.getNameState().text into messageView. Other ids return false and change
        // nothing.
        if (266 == variableId) {
            this.viewModel = (AddBoxItemViewModel) variable;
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
                return onNameStateChanged((InputText) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole InputText as changed and 62 a single property. Either bit leads
     * to the same full text refresh.
     */
    private boolean onNameStateChanged(InputText NameState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 62: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddBoxItemViewModel viewModel = this.viewModel;
        String nameStateText = null;
        InputText nameState = null;

        // Every bit maps to the same work, so one mask covers them all.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.nameState
                    nameState = viewModel.getNameState();
                }
                // Re-registering on each pass keeps slot 0 on the name state of the current
                // viewModel.
                updateRegistration(0, nameState);


                if (nameState != null) {
                    // read viewModel.nameState.text
                    nameStateText = nameState.text;
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null viewModel or name state passes null as the text.
            TextViewBindingAdapter.setText(this.messageView, nameStateText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
