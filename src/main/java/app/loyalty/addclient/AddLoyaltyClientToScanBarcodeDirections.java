/*
 * Navigation action from the add-loyalty-client screen to the barcode scanner, with one optional
 * receiptType argument. The arguments map starts empty and nothing in this class puts into it. As
 * a result, getReceiptType returns null and getArguments falls back to ReceiptType.SALE. equals
 * and hashCode work from key presence, the receipt type and the action id.
 */
package app.loyalty.addclient;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class AddLoyaltyClientToScanBarcodeDirections implements NavDirections {
    public final HashMap arguments = new HashMap();


    @NonNull
    @SuppressWarnings("unchecked")
    public final ReceiptType getReceiptType() {
        // Returns null when the key is absent, since HashMap.get gives null for a missing key.
        return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        AddLoyaltyClientToScanBarcodeDirections that =
                (AddLoyaltyClientToScanBarcodeDirections) object;
        // Two instances that both lack the key pass this check and then both return null below, so
        // they are equal.
        if (arguments.containsKey("receiptType")
                != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType())
                : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        int result = 1;
        // With no receipt type this adds 0, and the next line gives 31 * 31 + actionId, that is
        // 961 plus the action id.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        return "ActionAddLoyaltyClientFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
                + "receiptType=" + getReceiptType()
                + "}";
    }

    @Override
    public final int getActionId() {
        return R.id.action_addLoyaltyClientFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // When the key is absent, the else branch still writes SALE, so the receiving screen
        // always finds a receipt type.
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // The type is stored as Parcelable if ReceiptType implements Parcelable, and otherwise
            // as Serializable; the default branch compiles only because ReceiptType is
            // Serializable.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Default argument value
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }
}
