/*
 * Carries the arguments for one navigation action from the retail receipts screen to the
 * add-correction screen. The constructor stores receipt id, receipt type and ffdVersion in a raw
 * map, the getters cast them back out, and getArguments copies each present entry into a Bundle
 * under the same key. equals and hashCode compare the same three values, and hashCode also mixes
 * in the action id.
 */
package app.receipts.retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptsRetailToAddCorrection implements NavDirections {
    /**
     * Raw map keyed by argument name; values are boxed, so receiptId is held as a Long and each
     * getter casts or unboxes it on the way out.
     */
    @NonNull
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionReceiptsRetailToAddCorrection(long receiptId, @NonNull String receiptType, @Nullable String ffdVersion) {
        // The long is autoboxed to Long, the type that getReceiptId and getArguments cast to; the
        // constructor always puts this key, so the unboxing never meets a missing entry.
        this.arguments.put("receiptId", receiptId);
        this.arguments.put("receiptType", receiptType);
        // A null ffdVersion is stored as a present key with a null value, so getArguments still
        // writes the key, holding a null string.
        this.arguments.put("ffdVersion", ffdVersion);
    }

    @Nullable
    public String getFfdVersion() {
        return (String)this.arguments.get("ffdVersion");
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
        return (Long)this.arguments.get("receiptId");
    }

    @NonNull
    public String getReceiptType() {
        return (String)this.arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ActionReceiptsRetailToAddCorrection that = (ActionReceiptsRetailToAddCorrection)object;
            // Key presence is compared before the values, so a missing key and a key holding null
            // count as different.
            if (this.arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
                return false;
            } else if (this.getReceiptId() != that.getReceiptId()) {
                return false;
            } else if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else {
                if (this.getReceiptType() != null) {
                    if (!this.getReceiptType().equals(that.getReceiptType())) {
                        return false;
                    }
                } else if (that.getReceiptType() != null) {
                    return false;
                }

                if (this.arguments.containsKey("ffdVersion") != that.arguments.containsKey("ffdVersion")) {
                    return false;
                } else {
                    // Null-safe comparison: two null versions are equal, and a null against a
                    // non-null version is not.
                    return this.getFfdVersion() != null ? this.getFfdVersion().equals(that.getFfdVersion()) : that.getFfdVersion() == null;
                }
            }
        } else {
            return false;
        }
    }

    public int getActionId() {
        return R.id.action_receiptsRetailFragment_to_addCorrectionFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("receiptId")) {
            __result.putLong("receiptId", (Long)this.arguments.get("receiptId"));
        }

        if (this.arguments.containsKey("receiptType")) {
            __result.putString("receiptType", (String)this.arguments.get("receiptType"));
        }

        if (this.arguments.containsKey("ffdVersion")) {
            __result.putString("ffdVersion", (String)this.arguments.get("ffdVersion"));
        }

        return __result;
    }

    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XOR of its high and low halves. For id 5 the high
        // half is 0, so the term is 5 and result becomes 31 + 5 = 36.
        result = 31 * result + (int)(this.getReceiptId() ^ this.getReceiptId() >>> 32);
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        result = 31 * result + (this.getFfdVersion() != null ? this.getFfdVersion().hashCode() : 0);
        // The action id is mixed in last.
        result = 31 * result + R.id.action_receiptsRetailFragment_to_addCorrectionFragment;
        return result;
    }

    public String toString() {
        // Prints the action id and then every argument; a null type or version appears as "null".
        return "ActionReceiptsRetailFragmentToAddCorrectionFragment(actionId=" + R.id.action_receiptsRetailFragment_to_addCorrectionFragment + "){receiptId=" + this.getReceiptId() + ", receiptType=" + this.getReceiptType() + ", ffdVersion=" + this.getFfdVersion() + "}";
    }
}
