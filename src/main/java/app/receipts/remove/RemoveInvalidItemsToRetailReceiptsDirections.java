/*
 * Describes the navigation action from the remove-invalid-items screen to the retail receipts
 * screen, carrying an optional receiptType argument in a public map. getArguments turns the map
 * into a Bundle and writes SALE when the key is absent. equals, hashCode and toString all read the
 * value back through getReceiptType.
 */
package app.receipts.remove;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class RemoveInvalidItemsToRetailReceiptsDirections implements NavDirections {
    /**
     * Raw map from argument name to value, where only the receiptType key is read. A key that maps
     * to null is treated differently from an absent key by equals and getArguments.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public ReceiptType getReceiptType() {
        // Returns null both when the key is absent and when it maps to null.
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            RemoveInvalidItemsToRetailReceiptsDirections that = (RemoveInvalidItemsToRetailReceiptsDirections) object;
            // Key presence is compared first, so an entry mapping receiptType to null differs from
            // having no entry, even though both getters return null.
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else {
                if (this.getReceiptType() != null) {
                    if (!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                } else if (that.getReceiptType() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int getActionId() {
        return R.id.action_removeInvalidItemsFragment_to_retailReceiptsFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType value = (ReceiptType) this.arguments.get("receiptType");
            // Picks the Bundle entry type. A Parcelable ReceiptType class, or a null value, goes
            // in through putParcelable. Otherwise a Serializable class goes in through
            // putSerializable, and a class that is neither makes this throw.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || value == null) {
                bundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(value));
            } else {
                if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(value));
            }
        } else {
            // Without a receiptType entry the Bundle still carries SALE, so the destination always
            // receives a value.
            bundle.putSerializable("receiptType", ReceiptType.SALE);
        }

        return bundle;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with receiptType null, 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
        // actionId. Key presence is not hashed, so an absent key and a null value give the same
        // hash.
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionRemoveInvalidItemsFragmentToRetailReceiptsFragment(actionId=" + this.getActionId() + "){receiptType=" + this.getReceiptType() + "}";
    }
}
