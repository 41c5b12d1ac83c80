/*
 * Navigation action from the KKT operations screen to the receipt screen, carrying id, serverId
 * and receiptNumber. The constructor stores all three in the arguments map, the getters read them
 * back, and getArguments copies each present key into a Bundle under the same name. equals and
 * hashCode use the same three values, and hashCode also folds in the action id.
 */
package app.kkt.operations;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class KktOperationsToReceiptDirections implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always fills all three keys, so the unboxing
     * casts in the getters find values.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public KktOperationsToReceiptDirections(long id, long serverId, @NonNull String receiptNumber) {
        // Rejects null with IllegalArgumentException, because the annotation alone does not stop
        // Java callers from passing null.
        if (receiptNumber == null) {
            throw new IllegalArgumentException("Argument \"receiptNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("id", id);
        this.arguments.put("serverId", serverId);
        this.arguments.put("receiptNumber", receiptNumber);
    }

    public final long getId() {
        return (long) arguments.get("id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public final String getReceiptNumber() {
        return (String) arguments.get("receiptNumber");
    }

    public final long getServerId() {
        return (long) arguments.get("serverId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        KktOperationsToReceiptDirections that =
                (KktOperationsToReceiptDirections) object;
        // Key presence is compared before values, so an instance without a key only equals another
        // instance without that key.
        if (arguments.containsKey("id")
                != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("serverId")
                != that.arguments.containsKey("serverId")) {
            return false;
        }
        if (getServerId() != that.getServerId()) {
            return false;
        }
        if (arguments.containsKey("receiptNumber")
                != that.arguments.containsKey("receiptNumber")) {
            return false;
        }
        // Null-tolerant string comparison; two null receipt numbers count as equal.
        if (getReceiptNumber() != null ? !getReceiptNumber().equals(that.getReceiptNumber())
                : that.getReceiptNumber() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by xoring its two halves; for example, id 0x100000002
        // gives 2 ^ 1 = 3.
        result =
                31 * result + (int) (getId() ^ (getId() >>> 32));
        result =
                31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
        result = 31 * result + (getReceiptNumber() != null ? getReceiptNumber().hashCode() : 0);
        // Adding the action id ties the hash to this destination as well as to the argument
        // values.
        result = 31 * result + getActionId();
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final String toString() {
        return "ActionKktOperationsFragmentToReceiptFragment(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", serverId=" + getServerId()
                + ", receiptNumber=" + getReceiptNumber()
                + "}";
    }

    @Override
    public final int getActionId() {
        return R.id.action_kktOperationsFragment_to_receiptFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        // Only keys present in the map are written: the two longs with putLong and the receipt
        // number with putString, under the names the getters use.
        Bundle __result = new Bundle();
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        if (arguments.containsKey("serverId")) {
            long serverId = (long) arguments.get("serverId");
            __result.putLong("serverId", serverId);
        }
        if (arguments.containsKey("receiptNumber")) {
            String receiptNumber = (String) arguments.get("receiptNumber");
            __result.putString("receiptNumber", receiptNumber);
        }
        return __result;
    }
}
