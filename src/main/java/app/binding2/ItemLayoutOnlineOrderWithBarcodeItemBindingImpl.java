/*
 * Binds the barcode variant of the online-order line row. The title shows the item's barcode, the
 * subtitle its description, and the value the item text built by the model, while the icon's
 * visibility follows the item's mark type. setVariable and invalidateAll set dirty bits under the
 * lock, and executeBindings takes and clears them, derives every value from item, and writes the
 * views only when bit 1 or bit 2 was set. Nothing inside the model is observed, so changes there
 * appear only after the variable is set again or the binding is invalidated.
 */
package app.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;
import com.melrinia.cashdesk.android.core.enums.MarkType;

import app.coroutines.UnexpectedStatusException;
import onlineorder.nav.OnlineOrderItemViewModel;

public final class ItemLayoutOnlineOrderWithBarcodeItemBindingImpl extends ItemLayoutOnlineOrderWithBarcodeItemBinding {
    /**
     * -1 sets every bit, so the binding is pending from construction until a pass clears it.
     */
    public long mDirtyFlags = -1;
    /**
     * Lets mapBindings find the barcode image view by its id and put it in slot 5.
     */
    @Nullable public static final android.util.SparseIntArray barcodeIdMap;

    public ItemLayoutOnlineOrderWithBarcodeItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six slots: 0 root, 1 icon, 2 subtitle, 3 value, 4 title, 5 barcode image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, barcodeIdMap));
    }

    // receives the views mapped by the public constructor
    private ItemLayoutOnlineOrderWithBarcodeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects title, subtitle, icon and value, so the slots are passed as
        // 4, 2, 1 and 3.
        super(bindingComponent, root, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3]);
        ImageView barcodeImageView = (ImageView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.valueText.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId){
        switch (localFieldId)
        {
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
        OnlineOrderItem itemToItem = null;
        String itemItemDescription = null;
        OnlineOrderItemViewModel item = this.item;

        Spannable itemToValueText = null;
        java.lang.String itemItemBarcode = null;
        // 0 is View.VISIBLE, so a null item clears the texts but leaves the icon shown.
        int itemToIconVisibility = 0;

        if ((dirtyFlags & 3L) != 0)
        {
            // Assumes item.getItem() is non-null once a model is set, because it is dereferenced
            // directly.
            if (item != null)
            {
                itemToValueText = item.buildItemText(getRoot().getContext());
                // Null and UNKNOWN become -1. Ordinals 1 to 11 keep the icon visible. Any other
                // ordinal that is not UNKNOWN throws UnexpectedStatusException before any view is
                // updated.
                MarkType markType = item.getItem().getMarkType();
                // the icon is hidden without a mark type and for mapping 12
                switch (markType == null || markType == MarkType.UNKNOWN ? -1 : markType.ordinal())
                {
                    case -1:
                    case 12:
                        itemToIconVisibility = android.view.View.GONE;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        break;
                    default:
                        throw new UnexpectedStatusException(0);
                }
                itemToItem = item.getItem();
            }
            // Barcode and description are read together, only when there is an item, so both texts
            // clear when the model is null.
            if (itemToItem != null)
            {
                itemItemBarcode = itemToItem.getBarcode();
                itemItemDescription = itemToItem.getDescription();
            }
        }
        // Views change only when bit 1 or bit 2 was set, matching the condition on the derivation
        // above.
        if ((dirtyFlags & 3L) != 0)
        {
            TextViewBindingAdapter.setText(this.titleText, itemItemBarcode);
            TextViewBindingAdapter.setText(this.subtitleText, itemItemDescription);
            this.icon.setVisibility(itemToIconVisibility);
            TextViewBindingAdapter.setText(this.valueText, itemToValueText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId)
        {
            this.item = (OnlineOrderItemViewModel) variable;
            synchronized (this)
            {
                mDirtyFlags |= 1L;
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
    static {
        // Filled once when the class loads, before any instance passes it to mapBindings.
        barcodeIdMap = new SparseIntArray();
        barcodeIdMap.put(R.id.barcodeImageView, 5);
    }
}
