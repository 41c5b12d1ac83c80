/*
 * Describes the navigation action that hands a long id and a non-null ReceiptType to a payment
 * screen. The constructor puts both into the arguments map. getArguments writes them into a
 * Bundle, and the getters feed equals, hashCode and toString, so equal id and receipt type give
 * equal objects.
 */
package app.evritor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public class ToZalbeRaPaymentDirections implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. The getters cast on every read, so type errors appear at
     * read time, not at put time.
     */
    public final HashMap arguments = new HashMap();

    public ToZalbeRaPaymentDirections(long id, @NonNull ReceiptType receiptType) {
        // The id needs no null check because it is a primitive long, boxed to Long here.
        this.arguments.put("id", id);
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("receiptType", receiptType);
        }
    }

    public int getActionId() {
        return R.id.action_evriTorFragment_to_zalbeRaPaymentFragment;
    }

    /**
     * The stored Long is unboxed; the key always exists for instances built by this constructor.
     */
    public long getId() {
        return (long) this.arguments.get("id");
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("id")) {
            long id = (long) this.arguments.get("id");
            __result.putLong("id", id);
        }

        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // The slot is picked from ReceiptType's class: putParcelable if it is Parcelable or
            // the value is null, otherwise the serializable path below.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else {
                // Throws when ReceiptType is neither Parcelable nor Serializable, since a Bundle
                // has no way to hold it.
                if (!Serializable.class.isAssignableFrom(ReceiptType.class)) {
                    throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            }
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ToZalbeRaPaymentDirections that = (ToZalbeRaPaymentDirections) object;
            // Key presence is checked first; both keys are always set by this constructor, so
            // normally only id and receiptType decide.
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            } else if (this.getId() != that.getId()) {
                return false;
            } else if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else if (this.getReceiptType() != null ? !this.getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = 1;
        // (int)(id ^ id >>> 32) keeps the low 32 bits of the XOR; for id 5 the high half is 0, so
        // this term is 5.
        result = 31 * result + (int) (this.getId() ^ this.getId() >>> 32);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return 31 * result + this.getActionId();
    }

    public String toString() {
        return "ActionEvriTorFragmentToZalbeRaPaymentFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", receiptType=" + this.getReceiptType() + "}";
    }
}
