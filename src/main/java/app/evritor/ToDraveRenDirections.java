/*
 * Describes the navigation action that passes a long id and a non-null ReceiptType to the next
 * screen. Both values go into the arguments map when the object is built. getArguments turns them
 * into a Bundle, and equals, hashCode and toString read them back through the getters. Instances
 * with the same id and receipt type are therefore equal and hash alike.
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

public class ToDraveRenDirections implements NavDirections {
    /**
     * Raw map from argument name to value; the getters cast what they read, so a wrongly typed
     * entry fails only when it is read.
     */
    public final HashMap arguments = new HashMap();

    public ToDraveRenDirections(long id, @NonNull ReceiptType receiptType) {
        // Written before the null check on receiptType, but a null receiptType throws, so no
        // half-built instance is ever returned.
        this.arguments.put("id", id);
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("receiptType", receiptType);
        }
    }

    public int getActionId() {
        return R.id.action_evriTorFragment_to_draveRenFragment;
    }

    public long getId() {
        // Unboxes the stored Long; this never hits a null because the constructor always puts the
        // id.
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
            // Checks the declared type ReceiptType, not the runtime value. A Parcelable type, or a
            // null value, goes in through putParcelable; otherwise the type must be Serializable.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else {
                // With neither interface on ReceiptType there is no Bundle slot for it, so the
                // action cannot be built into arguments and this throws.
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
            ToDraveRenDirections that = (ToDraveRenDirections) object;
            // Compares which keys each side holds before comparing their values; the constructor
            // always sets both keys here.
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
        // Mixes the high 32 bits of id into the low ones with XOR; id 4294967297 (2^32 + 1) hashes
        // to 0 this way.
        result = 31 * result + (int) (this.getId() ^ this.getId() >>> 32);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return 31 * result + this.getActionId();
    }

    public String toString() {
        return "ActionEvriTorFragmentToDraveRenFragment(actionId=" + this.getActionId() + "){id=" + this.getId() + ", receiptType=" + this.getReceiptType() + "}";
    }
}
