/*
 * Describes one navigation action whose arguments are a long id and a non-null ReceiptType. The
 * constructor stores both in the arguments map. getArguments copies them into a Bundle for
 * androidx Navigation. equals, hashCode and toString read the same values through the getters, so
 * two instances with the same id and receipt type compare equal.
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

public class ToCashWithoutChangeEvriTorDirections implements NavDirections {
    /**
     * Keyed by argument name. The map is a raw HashMap, so each getter casts on read, and a value
     * of the wrong type fails only at that point.
     */
    public final HashMap arguments = new HashMap();

    public ToCashWithoutChangeEvriTorDirections(long id, @NonNull ReceiptType receiptType) {
        // The id is boxed to a Long; getId can unbox it without a null check because this
        // constructor always sets the key.
        this.arguments.put("id", id);
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("receiptType", receiptType);
        }
    }

    public int getActionId() {
        return R.id.action_evriTorV2Fragment_to_cashWithoutChangeEvriTorFragment;
    }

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
            // The Bundle slot is chosen from the declared class, not from the value: Parcelable if
            // ReceiptType implements it or the value is null, otherwise Serializable.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else {
                // If ReceiptType implements neither interface, the Bundle cannot carry it, so this
                // throws rather than leaving the key out.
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
            ToCashWithoutChangeEvriTorDirections that = (ToCashWithoutChangeEvriTorDirections) object;
            // Key presence is compared before the values; this constructor always sets both keys,
            // so for instances built normally only the values decide.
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
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode
        // does; for example, id 0x100000001 gives 0x100000000, which truncates to 0.
        result = 31 * result + (int) (this.getId() ^ this.getId() >>> 32);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return 31 * result + this.getActionId();
    }

    public String toString() {
        return "ActionEvriTorV2FragmentToCashWithoutChangeEvriTorFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", receiptType=" + this.getReceiptType() + "}";
    }
}
