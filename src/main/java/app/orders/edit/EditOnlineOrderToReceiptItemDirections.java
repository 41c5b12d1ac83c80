/*
 * Describes the navigation action from the online-order edit screen to the receipt item screen,
 * carrying an order item and an order id. The constructor stores both in a string-keyed map; the
 * getters read them back, getArguments copies them into a Bundle for the navigation component, and
 * equals, hashCode and toString all derive from those two values and the fixed action id.
 */
package app.orders.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;

import java.io.Serializable;
import java.util.HashMap;

public final class EditOnlineOrderToReceiptItemDirections implements NavDirections {
    /**
     * Keys here match the Bundle keys written by getArguments, so the destination reads them under
     * the same names.
     */
    public final HashMap arguments = new HashMap();

    public EditOnlineOrderToReceiptItemDirections(OnlineOrderItem onlineOrderItem,
            long orderId) {
        arguments.put("orderItem", onlineOrderItem);
        arguments.put("orderId", orderId);
    }

    public long getOrderId() {
        return (long) arguments.get("orderId");
    }

    @Nullable
    public OnlineOrderItem getOrderItem() {
        return (OnlineOrderItem) arguments.get("orderItem");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditOnlineOrderToReceiptItemDirections that = (EditOnlineOrderToReceiptItemDirections) object;
        // Equal only if both hold, or both lack, each key and the values match; a null order item
        // equals only another null.
        if (arguments.containsKey("orderItem") != that.arguments.containsKey("orderItem")) {
            return false;
        }
        if (getOrderItem() != null ? !getOrderItem().equals(that.getOrderItem()) : that.getOrderItem() != null) {
            return false;
        }
        return arguments.containsKey("orderId") == that.arguments.containsKey("orderId")
                && getOrderId() == that.getOrderId();
    }

    @Override
    public int getActionId() {
        return R.id.action_editOnlineOrderFragment_to_receiptItemFragment;
    }

    @Override
    @SuppressWarnings("unchecked")

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("orderItem")) {
            OnlineOrderItem orderItem = (OnlineOrderItem) arguments.get("orderItem");
            // The branch is chosen from the declared class, not the instance: a Parcelable class
            // always takes the first branch, and a null item is also stored with putParcelable
            // since it has no runtime type to test.
            if (Parcelable.class.isAssignableFrom(OnlineOrderItem.class) || orderItem == null) {
                __result.putParcelable("orderItem", (Parcelable) Parcelable.class.cast(orderItem));
            } else if (Serializable.class.isAssignableFrom(OnlineOrderItem.class)) {
                __result.putSerializable("orderItem", (Serializable) Serializable.class.cast(orderItem));
            } else {
                throw new UnsupportedOperationException(OnlineOrderItem.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("orderId")) {
            long orderId = (Long) arguments.get("orderId");
            __result.putLong("orderId", orderId);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getOrderItem() != null ? getOrderItem().hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XORing its halves; for example orderId 4294967297
        // (high word 1, low word 1) folds to 0, while 5 stays 5.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionEditOnlineOrderFragmentToReceiptItemFragment(actionId="+ R.id.action_editOnlineOrderFragment_to_receiptItemFragment +"){"
                + "orderItem=" + getOrderItem()
                + ", orderId=" + getOrderId()
                + "}";
    }
}
