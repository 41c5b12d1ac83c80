/*
 * Navigation action from the receipt item edit screen to the barcode scanner, with one optional
 * receiptType argument kept in a raw HashMap. The no-argument constructor leaves the map empty. In
 * that case getArguments writes ReceiptType.SALE, but getReceiptType returns null until a value is
 * put. equals and hashCode combine key presence and value with the fixed action id.
 */
package app.brilerio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class EditReceiptItemToScanBarcodeDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public EditReceiptItemToScanBarcodeDirections() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Storage is picked from ReceiptType's declared class. A null value goes through
            // putParcelable, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The default goes only into the bundle and the map is left unchanged, so
            // getReceiptType still returns null afterwards.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_editReceiptItemEditFragment_to_ScanBarcodeFragment;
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
        EditReceiptItemToScanBarcodeDirections that = (EditReceiptItemToScanBarcodeDirections) object;
        // An empty map and an explicit SALE are not equal here, even though both produce SALE in
        // the bundle.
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
        // With no receiptType: 1→31, then 31×31 + id = 961 + id.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + R.id.action_editReceiptItemEditFragment_to_ScanBarcodeFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionEditReceiptItemEditFragmentToScanBarcodeFragment(actionId=" + R.id.action_editReceiptItemEditFragment_to_ScanBarcodeFragment + "){receiptType=" + getReceiptType() + "}";
    }
}
