/*
 * Binds a ZeroCountProvider to a row's CheckBox: its checked state, its label text and a two-way
 * change listener. setVariable, invalidateAll and onFieldChange set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits and applies only the parts whose masks match.
 * The listener is attached only on a pass after invalidateAll.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.terminals.ZeroCountProvider;

public final class ItemLayoutBankBindingImpl extends ItemLayoutBankBinding {
    /**
     * Bits: 1 means the boolean observed at slot 0 changed, 2 means selection was set, and 4 means
     * a full invalidate. The -1 start value is replaced by 4 in the constructor.
     */
    public long mDirtyFlags = -1;
    public ItemLayoutBankBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // receives the views mapped by the public constructor
    private ItemLayoutBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root ConstraintLayout and bindings[1] the CheckBox. Their tags are
        // cleared once the views are mapped.
        super(bindingComponent, root, (CheckBox) bindings[1]);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this)
        {
            if (mDirtyFlags == 0)
            {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this)
        {
            // 4 is the only bit that installs listeners. They are set on the first pass and after
            // later full invalidations, never on ordinary updates.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        // Only slot 0 is observed. Its object is handled as an ObservableBoolean.
        switch (localFieldId)
        {
            case 0 :
                return onChangeSelection((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, meaning the whole value changed, sets bit 1 and returns true.
     */
    private boolean onChangeSelection(ObservableBoolean Selection, int fieldId){
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean isSelected = null;
        String selectionTitle = null;

        ZeroCountProvider selection = this.selection;
        // 7 covers all three bits. 6 leaves out bit 1, so a checked-state change alone does not
        // rewrite the label.
        if ((dirtyFlags & 7L) != 0)
        {
            if (selection != null)
            {
                selection.getClass();
            }
            updateRegistration(0, isSelected);

            if ((dirtyFlags & 6L) != 0)
            {
                if (selection != null)
                {
                    selection.getClass();
                }
            }
        }
        if ((dirtyFlags & 7L) != 0)
        {
            // Under mask 7 the checked state is refreshed on any change. A null observable
            // unchecks the box.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected == null ? false:isSelected.get());
        }
        if ((dirtyFlags & 6L) != 0)
        {
            TextViewBindingAdapter.setText(this.checkBox, selectionTitle);
        }
        if ((dirtyFlags & 4L) != 0)
        {
            // Passes null for the plain change listener and the inverse listener for the checked
            // attribute, so user toggles call mboundView0androidCheckedAttrChanged.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView0androidCheckedAttrChanged);
        }
    }
    /**
     * Created with the instance, before the constructor body calls invalidateAll, so it exists
     * when the first pass installs it.
     */
    public final InverseBindingListener mboundView0androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange()
        {
            boolean boundView0AndroidChecked = checkBox.isChecked();
            ZeroCountProvider selection = ItemLayoutBankBindingImpl.this.selection;
            if (selection != null)
            {
                selection.getClass();
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 266 is accepted. The new selection sets bit 2, so the next pass refreshes the
        // checked state and the label but keeps the existing listeners.
        if (266 == variableId)
        {
            this.selection = (ZeroCountProvider) variable;
            synchronized (this)
            {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }
}
