/*
 * Fills a sales report row from a SalesItemModel: the item's count goes to the title, its name to
 * the subtitle and its formatted price to the value view. There are no observable fields, so a
 * change is noticed only when setVariable replaces the item or invalidateAll is called. Each of
 * these sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears the bits and
 * rewrites all three texts together.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.reports.sales.SaleItemData;
import app.reports.sales.SalesItemModel;

import com.melrinia.cashdesk.android.core.utils.PriceFormat;

import java.math.BigDecimal;

@SuppressWarnings("unchecked")
public final class ItemSelesGoodBindingImpl extends ItemSelesGoodBinding {
    /**
     * Bits: 0x1 item replaced, 0x2 full refresh; the field starts with every bit set.
     */
    public long mDirtyFlags = -1L;

    public ItemSelesGoodBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills four slots: the root LinearLayout at 0 and the title, subtitle and
        // value views at 2, 1 and 3, passed to the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemSelesGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags are cleared once the views are found; setRootTag ties the root to this binding, and
        // invalidateAll queues the first bind.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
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
        // Always false: this binding registers no observers, since the superclass was given a
        // field count of zero.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Only id 266 sets the item; any other id is rejected with false.
        if (266 == variableId) {
            this.item = (SalesItemModel) variable;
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
        SalesItemModel item = this.item;
        String stringValueOfItemItemQuantity = null;
        Object itemCategoryQuantity = null;
        // 0x3 covers both bits, so either a new item or a full refresh recomputes and rewrites all
        // three views.
        long changedFlags = dirtyFlags & 0x3L;
        String itemCategoryCategory1;
        String formatItemCategoryPrice;

        if (changedFlags != 0) {
            SaleItemData itemCategory;
            if (item != null) {
                itemCategory = item.getItem();
            } else {
                itemCategory = null;
            }
            BigDecimal itemCategoryPrice;
            if (itemCategory != null) {
                // The title shows the category's quantity, not its name. With a null item or
                // category, the title text is left empty.
                itemCategoryQuantity = itemCategory.getCount();
                itemCategoryCategory1 = itemCategory.getName();
                itemCategoryPrice = itemCategory.getPrice();
            } else {
                itemCategoryPrice = null;
                itemCategoryCategory1 = null;
            }
            // A null count gives a null title; otherwise String.valueOf turns, e.g., a count of 3
            // into "3".
            stringValueOfItemItemQuantity = itemCategoryQuantity == null ? null : String.valueOf(itemCategoryQuantity);
            formatItemCategoryPrice = PriceFormat.INSTANCE.format(itemCategoryPrice);
        } else {
            formatItemCategoryPrice = null;
            itemCategoryCategory1 = null;
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringValueOfItemItemQuantity);
            TextViewBindingAdapter.setText(this.subtitleView, itemCategoryCategory1);
            TextViewBindingAdapter.setText(this.valueView, formatItemCategoryPrice);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
