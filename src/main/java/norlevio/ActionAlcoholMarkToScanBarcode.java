/*
 * Navigation direction carrying one optional ReceiptType argument. setReceiptType stores the value
 * in the arguments map, and getArguments turns the map into a Bundle, defaulting to
 * ReceiptType.SALE when nothing was set. getActionId supplies the navigation action's resource id,
 * and equals and hashCode compare actions by their receipt type.
 */
package norlevio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAlcoholMarkToScanBarcode implements NavDirections {
    /**
     * Keyed by argument name; whether the key is present, not only its value, matters to
     * getArguments and equals.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // The branch follows ReceiptType's declared type, except that a null value always
            // takes the Parcelable path, so a stored null becomes a null entry instead of the SALE
            // default.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no stored value the bundle still carries SALE, written as Serializable.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_norleVioFragment_to_scanBarcodeFragment;
    }

    @NonNull
    public ActionAlcoholMarkToScanBarcode setReceiptType(@NonNull ReceiptType receiptType) {
        this.arguments.put("receiptType", receiptType);
        return this;
    }

    @NonNull
    public ReceiptType getReceiptType() {
        // Returns null when setReceiptType was never called; the SALE default exists only in
        // getArguments.
        return (ReceiptType) this.arguments.get("receiptType");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionAlcoholMarkToScanBarcode that = (ActionAlcoholMarkToScanBarcode) object;
        // An unset action and one set explicitly to SALE differ here, though both produce the same
        // bundle.
        if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null) {
            if (!getReceiptType().equals(that.getReceiptType())) {
                return false;
            }
        } else if (that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For a null receipt type this is (31 + 0) * 31 = 961; with hash h it is (31 + h) * 31,
        // and the action id is then added.
        int result = ((31 * 1) + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31;
        return R.id.action_norleVioFragment_to_scanBarcodeFragment + result;
    }

    public String toString() {
        return "ActionNorleVioFragmentToScanBarcodeFragment(actionId=" + R.id.action_norleVioFragment_to_scanBarcodeFragment + "){receiptType=" + getReceiptType() + "}";
    }
}
