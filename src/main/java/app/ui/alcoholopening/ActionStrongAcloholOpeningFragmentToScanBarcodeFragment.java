/*
 * Describes the navigation action from the strong alcohol opening screen to the barcode scanner,
 * carrying one ReceiptType argument. getArguments writes SALE to the bundle when the key is
 * missing, while getReceiptType reads the map as it stands. There is no setter, so callers fill
 * the public arguments map under the receiptType key.
 */
package app.ui.alcoholopening;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionStrongAcloholOpeningFragmentToScanBarcodeFragment implements NavDirections {
    /**
     * Raw argument map. Key presence drives the SALE fallback in getArguments and the first check
     * in equals.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // A stored null takes this branch and is written as a null entry. A non-null value
            // goes to the branch matching ReceiptType's interfaces.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is sent as SALE, so the receiving screen always finds a value.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_strongAcloholOpeningFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        // No default here. Without the key this returns null, while the bundle carries SALE.
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionStrongAcloholOpeningFragmentToScanBarcodeFragment that = (ActionStrongAcloholOpeningFragmentToScanBarcodeFragment) object;
        // An instance without the key and one mapping it to null both read null here, but key
        // presence still makes them unequal.
        if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        return getReceiptType() == null ? that.getReceiptType() == null : getReceiptType().equals(that.getReceiptType());
    }

    @Override
    public int hashCode() {
        // Example: with no key, getReceiptType is null, so the hash is (31 + 0) * 31 + actionId,
        // which is 961 plus the action id.
        return (((1 * 31) + (getReceiptType() == null ? 0 : getReceiptType().hashCode())) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ActionStrongAcloholOpeningFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){receiptType=" + getReceiptType() + "}";
    }
}
