/*
 * Shows a PurchaseInvoiceItemModel in a read-only row: the state's text as title, its quantity as
 * subtitle, and a red-button subtitle colour when the model reports a change. setVariable and
 * invalidateAll mark bits and request a rebind. The model's ObservableText state is observed as
 * local field 0, and executeBindings refreshes only the views whose mask overlaps the pending
 * bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ObservableText;
import app.model.PurchaseInvoiceItemModel;
import com.melrinia.cashdesk.android.activity.R;

public final class ItemLayoutPurchaseInvoiceItemSelectedBindingImpl extends ItemLayoutPurchaseInvoiceItemSelectedBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 from state field id 0, 2 from setVariable, 4 and 8 from field ids 305 and 437, and
     * 16 from invalidateAll; it starts at 0.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        String textViewSecondary;
        String stringData;
        int subTextColor;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseInvoiceItemModel model = this.model;
        // If none of the five bits is set, nothing is read and every view update below is skipped.
        if ((j & 31) == 0) {
            textViewSecondary = null;
            stringData = null;
            subTextColor = 0;
        } else {
            // bit 18 covers a change of the model variable, which drives the subtitle colour
            if ((j & 18) != 0) {
                boolean changed = model != null ? model.isChanged() : false;
                j |= changed ? 64 : 32;
                subTextColor = ViewDataBinding.getColorFromResource(this.subtitleText, changed ? R.color.colorRedButton : R.color.colorIconNormal);
            } else {
                subTextColor = 0;
            }
            // Registering on every pass that has any bit keeps slot 0 on the model's current
            // state; a null model registers nothing.
            ObservableText state = model != null ? model.getState() : null;
            updateRegistration(0, state);
            // Example: field id 305 sets bit 4, which is in mask 23 but not in 27 or 18, so only
            // the title is rewritten.
            stringData = ((j & 23) != 0 && state != null) ? state.text : null;
            textViewSecondary = ((j & 27) != 0 && state != null) ? state.quantity : null;
        }
        if ((j & 23) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringData);
        }
        if ((j & 27) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, textViewSecondary);
        }
        if ((j & 18) != 0) {
            this.subtitleText.setTextColor(subTextColor);
        }
    }

    static {
        SparseIntArray tempSparderiveBindImpl = new SparseIntArray();
        sViewsWithIds = tempSparderiveBindImpl;
        // Maps the image_order and view5 ids to slots 3 and 4 of a binding array.
        tempSparderiveBindImpl.put(R.id.image_order, 3);
        tempSparderiveBindImpl.put(R.id.view5, 4);
    }

    public ItemLayoutPurchaseInvoiceItemSelectedBindingImpl(Object bindingComponent, View root, ConstraintLayout layout, TextView view1, TextView view2) {
        super(bindingComponent, root, layout, view1, view2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from any slot other than 0, or with an unknown field id, returns false and
        // leaves the bits untouched.
        if (localFieldId != 0) {
            return false;
        }
        ObservableText state = (ObservableText) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 305) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 437) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else {
            return false;
        }
        return true;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // The model is stored before bit 2 is set, so the next executeBindings reads the new
        // model.
        if (266 == variableId) {
            model = (PurchaseInvoiceItemModel) value;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
