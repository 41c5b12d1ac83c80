/*
 * Binds a NomenclatureDialogItemViewModel to one text view that shows the item's name and
 * formatted selling price. The public constructor maps the root's two views, clears their tags and
 * calls invalidateAll, so the first pass writes the text. setVariable sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the lock before
 * writing.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.nomenclature.NomenclatureDialogItemViewModel;
import app.util.MoneyFormatter;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

@SuppressWarnings("unchecked")
public final class ItemLayoutNomenclatureDialogItemBindingImpl extends ItemLayoutNomenclatureDialogItemBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemLayoutNomenclatureDialogItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemLayoutNomenclatureDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the text view is written once even if
        // no view model is ever set; in that case it is written as null.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only id 266 is handled, and any other id returns false.
        if (266 == variableId) {
            this.viewModel = (NomenclatureDialogItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NomenclatureDialogItemViewModel viewModel = this.viewModel;
        // Either bit triggers a rewrite, and with a null viewModel the text is set to null.
        long changedFlags = dirtyFlags & 0x3L;
        String itemName;

        if (changedFlags != 0 && viewModel != null) {
            // read viewModel.item
            NomenclatureEntity viewModelItem = viewModel.getItem();
            // name, a space and the formatted selling price
            itemName = viewModelItem.getName() + " " + MoneyFormatter.formatMoney(viewModelItem.getSellingPrice());
        } else {
            itemName = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.textView, itemName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
