/*
 * Navigation action from the KKT operations screen to the return payment dialog, carrying a
 * receipt id and a BigDecimal total. Both values sit in the arguments map, which feeds the
 * getters, equals, hashCode and getArguments. getArguments decides at runtime how to store the
 * total, by checking whether BigDecimal is Parcelable or Serializable.
 */
package app.kkt.operations;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final class KktOperationsToReturnPaymentDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public KktOperationsToReturnPaymentDirections(long receiptId, @NonNull BigDecimal total) {
        // Null is refused up front, so every stored total is a real BigDecimal and getArguments
        // never stores a null.
        if (total == null) {
            throw new IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("receiptId", receiptId);
        // The long is boxed when stored; getReceiptId unboxes it again with its cast.
        this.arguments.put("total", total);
    }

    @SuppressWarnings("unchecked")
    public final long getReceiptId() {
        return (long) arguments.get("receiptId");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final BigDecimal getTotal() {
        return (BigDecimal) arguments.get("total");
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

        KktOperationsToReturnPaymentDirections that =
                (KktOperationsToReturnPaymentDirections) object;
        // Presence of each key is compared first, so instances differ if only one holds a given
        // argument.
        if (arguments.containsKey("receiptId")
                != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        if (arguments.containsKey("total")
                != that.arguments.containsKey("total")) {
            return false;
        }
        // BigDecimal.equals also compares scale, so totals of 1.0 and 1.00 make the directions
        // unequal.
        if (getTotal() != null ? !getTotal().equals(that.getTotal())
                : that.getTotal() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        int result = 1;
        // The long receipt id is folded into an int by xoring its upper and lower 32 bits, the
        // same way Long.hashCode does.
        result =
                31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        return "ActionKktOperationsFragmentToReturnPaymentDialog(actionId=" + getActionId() + "){"
                + "receiptId=" + getReceiptId()
                + ", total=" + getTotal()
                + "}";
    }

    @Override
    public final int getActionId() {
        return R.id.action_kktOperationsFragment_to_returnPaymentDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("receiptId")) {
            long receiptId = (long) arguments.get("receiptId");
            __result.putLong("receiptId", receiptId);
        }
        if (arguments.containsKey("total")) {
            BigDecimal total = (BigDecimal) arguments.get("total");
            // BigDecimal is Serializable but not Parcelable, so a non-null total skips this branch
            // and is stored with putSerializable; only a null total would be stored as a
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(BigDecimal.class) || total == null) {
                __result.putParcelable("total", (Parcelable) Parcelable.class.cast(total));
            } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
                __result.putSerializable("total", (Serializable) Serializable.class.cast(total));
            } else {
                throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }
}
