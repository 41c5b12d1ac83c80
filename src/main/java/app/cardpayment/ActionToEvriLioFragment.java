/*
 * Carries the navigation arguments for the action from the card payment screen to the EvriLio
 * fragment: a BigDecimal total, a receipt id and a receipt type. The constructor checks the two
 * object arguments for null and stores all three in a key-value map. getArguments copies each key
 * into a Bundle only when the map holds it, with no defaults. The getters cast straight from the
 * map, and equals, hashCode and toString are built from those getters; hashCode and toString also
 * use the action id.
 */
package app.cardpayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public final class ActionToEvriLioFragment implements NavDirections {
    public final HashMap values;

    @SuppressWarnings("unchecked")
    public ActionToEvriLioFragment(@NonNull BigDecimal total, long receiptId, @NonNull ReceiptType receiptType) {
        this.values = new HashMap();
        // Annotations are not checked at run time, so null is tested explicitly; once this throws,
        // no object is returned.
        if (total == null) {
            throw new IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.");
        }
        this.values.put("total", total);
        // The long is autoboxed to Long, which the (long) cast in getReceiptId unboxes again.
        this.values.put("receiptId", receiptId);
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        this.values.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        if (values.containsKey("total")) {
            BigDecimal total = (BigDecimal) values.get("total");
            // BigDecimal does not implement Parcelable but is Serializable, so a non-null total
            // goes through putSerializable. Only a null total would take the putParcelable branch,
            // and the constructor rejects null.
            if (Parcelable.class.isAssignableFrom(BigDecimal.class) || total == null) {
                result.putParcelable("total", (Parcelable) Parcelable.class.cast(total));
            } else if (Serializable.class.isAssignableFrom(BigDecimal.class)) {
                result.putSerializable("total", (Serializable) Serializable.class.cast(total));
            } else {
                throw new UnsupportedOperationException(BigDecimal.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (values.containsKey("receiptId")) {
            // The stored Long is unboxed. receiptId is written with putLong, so the receiving side
            // reads it as a primitive.
            long receiptId = (long) values.get("receiptId");
            result.putLong("receiptId", receiptId);
        }
        if (values.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) values.get("receiptType");
            // Whether receiptType is written as Parcelable or Serializable depends on which
            // interface ReceiptType implements. If it implements neither, building the Bundle
            // throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_cardPaymentFragment_to_evriLioFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final BigDecimal getTotal() {
        return (BigDecimal) values.get("total");
    }

    @SuppressWarnings("unchecked")
    public final long getReceiptId() {
        // This unboxing cast throws NullPointerException if the receiptId entry is ever absent
        // from the public map.
        return (long) values.get("receiptId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        return (ReceiptType) values.get("receiptType");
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
        ActionToEvriLioFragment that = (ActionToEvriLioFragment) object;
        // Compares key presence and then value for each key, in constructor order.
        // BigDecimal.equals also compares scale, so totals of 1.0 and 1.00 make two directions
        // unequal.
        if (values.containsKey("total") != that.values.containsKey("total")) {
            return false;
        }
        if (getTotal() != null ? !getTotal().equals(that.getTotal()) : that.getTotal() != null) {
            return false;
        }
        if (values.containsKey("receiptId") != that.values.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        if (values.containsKey("receiptType") != that.values.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getTotal() != null ? getTotal().hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example,
        // id 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + R.id.action_cardPaymentFragment_to_evriLioFragment;
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCardPaymentFragmentToEvriLioFragment(actionId=" + R.id.action_cardPaymentFragment_to_evriLioFragment + "){"
                + "total=" + getTotal()
                + ", receiptId=" + getReceiptId()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}
