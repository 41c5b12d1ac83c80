/*
 * Navigation action toward a barcode-scanning destination with one argument, receiptType. This
 * class has no constructor argument or setter for it, so unless a caller writes the public map
 * directly, both the getter and getArguments fall back to ReceiptType.SALE. When a value is
 * stored, getArguments writes it as a Parcelable, or else as a Serializable, or else throws.
 * equals and hashCode work on the resolved receipt type.
 */
package app.formfields;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionBeerKegOpeningToScanBarcodeFragment implements NavDirections {
    /**
     * Public and mutable. Storing a value under receiptType here is the only way to override the
     * SALE default.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        // With no setter, this returns the SALE default that getArguments writes.
        return (ReceiptType) (arguments.containsKey("receiptType") ? arguments.get("receiptType") : ReceiptType.SALE);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Parcelable wins when ReceiptType implements it. A stored null also takes this
            // branch, because casting null succeeds for any class and the bundle then holds a null
            // entry.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                // Reached when ReceiptType is not Parcelable but is Serializable, which every Java
                // enum is.
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                // Reached only when the type is neither, so a value the bundle cannot hold never
                // reaches it.
                throw new UnsupportedOperationException(ReceiptType.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Absent receiptType defaults to SALE in the bundle, as in the getter.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_beerKegOpeningFragment_to_scanBarcodeFragment;
    }

    @SuppressWarnings("CheckReturnValue")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionBeerKegOpeningToScanBarcodeFragment that = (ActionBeerKegOpeningToScanBarcodeFragment) object;
        // Key presence is compared before value. An instance whose map holds receiptType=SALE
        // therefore differs from one with no key, even though both getters return SALE.
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public final int hashCode() {
        int result = 1;
        // Uses the resolved value, so an absent key hashes the same as SALE.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ActionBeerKegOpeningFragmentToScanBarcodeFragment(actionId=" + getActionId() + "){"
            + "receiptType=" + getReceiptType()
            + "}";
    }
}
