/*
 * Describes a navigation action with one optional ReceiptType argument. It has no constructor
 * parameter and is present only if a caller puts it into the public arguments map. getArguments
 * chooses how to store it in the Bundle by checking at run time whether ReceiptType is Parcelable
 * or Serializable, and it writes ReceiptType.SALE when the key is absent. The getter, equals,
 * hashCode and toString read the raw map, so they see null where getArguments would have supplied
 * SALE.
 */
package app.nav.receipt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReceiptFragmentToRetailReceiptsFragment implements NavDirections {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Parcelable is tried first, and a null value also takes this branch, so an explicitly
            // stored null is written as a null Parcelable instead of failing the type checks
            // below.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                // Reached only when ReceiptType implements neither interface, so the failure
                // surfaces when the Bundle is built, not when the value is put.
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Default when nothing was put: SALE is stored with putSerializable whichever branch
            // an explicit value would take.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_receiptFragment_to_retailReceiptsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        // Reads the map directly without the SALE default, so an instance with no put returns null
        // here.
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
        ActionReceiptFragmentToRetailReceiptsFragment that = (ActionReceiptFragmentToRetailReceiptsFragment) object;
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        // Null-safe comparison: two nulls count as equal, and otherwise ReceiptType.equals
        // decides.
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null receipt type contributes 0, so an instance with nothing put hashes to 31*31 = 961
        // plus the action id.
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionReceiptFragmentToRetailReceiptsFragment(actionId=" + getActionId() + "){"
                + "receiptType=" + getReceiptType()
                + "}";
    }
}
