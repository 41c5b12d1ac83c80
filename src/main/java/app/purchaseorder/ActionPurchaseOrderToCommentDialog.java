/*
 * Carries the purchase order id for the navigation action that opens the purchase order comment
 * dialog. The constructor stores the id in the map, getArguments copies it into a Bundle as a
 * long, and equals and hashCode compare that one value.
 */
package app.purchaseorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionPurchaseOrderToCommentDialog implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionPurchaseOrderToCommentDialog(long purchaseOrderId) {
        this.arguments.put("purchase_order_id", purchaseOrderId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final @NonNull Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("purchase_order_id")) {
            // The key is always present after construction, and this unboxing cast relies on the
            // map holding a Long.
            long purchaseOrderId = (long) arguments.get("purchase_order_id");
            result.putLong("purchase_order_id", purchaseOrderId);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final long getPurchaseOrderId() {
        return (long) arguments.get("purchase_order_id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPurchaseOrderToCommentDialog that = (ActionPurchaseOrderToCommentDialog) object;
        if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
            return false;
        }
        if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its halves: id 5 gives 5, and id 4294967296
        // gives 1 (high half 1, low half 0).
        result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final int getActionId() {
        // Constant per class, so equals needs no action id check once the classes match.
        return R.id.action_purchaseOrderFragment_to_commentPurchaseOrderDialog;
    }

    @Override
    public final String toString() {
        return "ActionPurchaseOrderFragmentToCommentPurchaseOrderDialog(actionId="
                + getActionId() + "){"
                + "purchaseOrderId=" + getPurchaseOrderId()
                + "}";
    }
}
