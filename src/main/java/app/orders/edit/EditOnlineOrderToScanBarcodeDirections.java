/*
 * Describes the navigation action from the online-order edit screen to the barcode scan screen,
 * with one optional receipt type argument. No constructor fills the arguments map, so a value
 * exists only if placed in the public map; getArguments then supplies ReceiptType.SALE when the
 * key is absent, while getReceiptType returns null.
 */
package app.orders.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class EditOnlineOrderToScanBarcodeDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditOnlineOrderToScanBarcodeDirections that = (EditOnlineOrderToScanBarcodeDirections) object;
        // Presence is checked before value so an absent key and an explicitly stored null are not
        // treated as equal.
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        return getReceiptType() != null ? getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() == null;
    }

    @Override
    public int getActionId() {
        return R.id.action_editOnlineOrderFragment_to_scanBarcodeFragment;
    }

    @Override
    @SuppressWarnings("unchecked")

    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // The branch follows the declared class: Parcelable wins if implemented, otherwise the
            // Serializable path is used; a null value goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Unset receipt type falls back to a sale
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixes in the stored type, or 0 when absent, so a map without the key hashes the same as
        // one holding null, even though equals tells them apart.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionEditOnlineOrderFragmentToScanBarcodeFragment(actionId="+ R.id.action_editOnlineOrderFragment_to_scanBarcodeFragment +"){"
                + "receiptType=" + getReceiptType()
                + "}";
    }
}
