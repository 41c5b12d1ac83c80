/*
 * Shows a popup menu when a receipt item row is long-pressed. Delete is hidden for users without
 * the item-removal permission. The chosen entry is passed, together with the row's item, to the
 * owning adapter, and the adapter's return value tells PopupMenu whether the click was handled.
 */
package app.receipts.retail;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.base.ItemLongClickCallback;
import app.base.ListItem;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.permission.Permission;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unchecked")
public final class ReceiptItemMenuListener implements ItemLongClickCallback {
    public final ReceiptsRetailPagerAdapter.ReceiptViewHolder owner;

    public ReceiptItemMenuListener(ReceiptsRetailPagerAdapter.ReceiptViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemLongClick(@NotNull View view, @NotNull ListItem listItem) {
        // The cast requires the long-pressed list item to be a ReceiptItemModel; any other type
        // throws ClassCastException.
        ReceiptItemModel item = (ReceiptItemModel) listItem;
        PopupMenu menu = new PopupMenu(owner.getAdapter().getContext(), view);
        menu.getMenuInflater().inflate(R.menu.menu_receipt_item, menu.getMenu());
        // Delete is only made invisible, not removed, so the rest of the menu stays the same.
        if (!owner.getAdapter().getUserContext().hasPermission(Permission.RECEIPTS_ITEM_REMOVE))
            menu.getMenu().findItem(R.id.menu_item_delete).setVisible(false);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item1) {
                return owner.getAdapter().onMenuItemClicked(item1, item.getItem());
            }
        });
        menu.show();
    }
}
