/*
 * Carries the navigation arguments for the action from the card payment screen to the
 * ValvotraRefund fragment: a receipt id and a receipt type. The constructor stores both in a
 * key-value map after rejecting a null type. getArguments copies whatever keys the map holds into
 * a Bundle. The getters, equals, hashCode and toString all read that same map.
 */
package app.cardpayment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionToValvotraRefundFragment implements NavDirections {
    public final HashMap values;

    @SuppressWarnings("unchecked")
    public ActionToValvotraRefundFragment(long receiptId, @NonNull ReceiptType receiptType) {
        this.values = new HashMap();
        // The long is autoboxed to Long here and unboxed by the (long) cast in getReceiptId.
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
        // There are no defaults in this method; a key missing from the map is simply absent from
        // the Bundle.
        if (values.containsKey("receiptId")) {
            long receiptId = (long) values.get("receiptId");
            result.putLong("receiptId", receiptId);
        }
        if (values.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) values.get("receiptType");
            // The interface check picks putParcelable or putSerializable. A null value always goes
            // through putParcelable.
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
        return R.id.action_cardPaymentFragment_to_valvotraRefundFragment;
    }

    @SuppressWarnings("unchecked")
    public final long getReceiptId() {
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
        ActionToValvotraRefundFragment that = (ActionToValvotraRefundFragment) object;
        // Key presence is checked before the value for each argument, so two directions must match
        // in both existence and content of every entry.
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
        // XOR-fold of the long id. For example, id 7 has a zero high half and contributes 7, so
        // result becomes 31 + 7 = 38 before the receipt type is mixed in.
        result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        // The action id is added last, so for this class it shifts every hash by the same
        // constant.
        result = 31 * result + R.id.action_cardPaymentFragment_to_valvotraRefundFragment;
        return result;
    }

    @Override
    public final String toString() {
        return "ActionCardPaymentFragmentToValvotraRefundFragment(actionId=" + R.id.action_cardPaymentFragment_to_valvotraRefundFragment + "){"
                + "receiptId=" + getReceiptId()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}
