/*
 * Navigation action from the data-matrix screen to the barcode-scan screen, carrying one optional
 * ReceiptType argument. setReceiptType stores the value in the arguments map, and getArguments
 * turns the map into a Bundle when navigation runs. getActionId names the navigation-graph action.
 * If no value was set, the bundle still carries ReceiptType.SALE.
 */
package app.datamatrix;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class DataMatrixToScanBarcodeAction implements NavDirections {
    /**
     * Holds receiptType only after setReceiptType; until then getReceiptType returns null, while
     * the bundle would still carry SALE.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // The bundle encoding is chosen from the declared type: Parcelable is tried first, and
            // a null value also goes this way; otherwise Serializable is used, or an exception is
            // thrown when the type is neither.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Default used when no receipt type was set; it is written as Serializable, so the
            // receiving side must read it as such.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_dataMatrixFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DataMatrixToScanBarcodeAction setReceiptType(@NonNull ReceiptType receiptType) {
        this.arguments.put("receiptType", receiptType);
        return this;
    }

    @SuppressWarnings("unchecked")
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
        DataMatrixToScanBarcodeAction that = (DataMatrixToScanBarcodeAction) object;
        // Only presence and value of receiptType are compared, since the action id is the same for
        // every instance.
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        // The action id is folded in as well, so the hash differs from one computed from
        // receiptType alone.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionDataMatrixFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
                + "receiptType=" + getReceiptType()
                + "}";
    }
}
