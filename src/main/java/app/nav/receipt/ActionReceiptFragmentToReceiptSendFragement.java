/*
 * Describes a navigation action carrying two long arguments, "id" and "serverId", both set by the
 * constructor. Values live boxed in the arguments map, and getArguments copies whichever keys are
 * present into a Bundle under the same names. The typed getters, equals, hashCode and toString all
 * unbox from that map. getActionId supplies the generated action resource that the navigation
 * library pairs with that Bundle.
 */
package app.nav.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptFragmentToReceiptSendFragement implements NavDirections {

    /**
     * Raw map keyed by argument name; both keys are present from construction onward unless a
     * caller removes them through this public field.
     */
    public final HashMap arguments = new HashMap();

    public ActionReceiptFragmentToReceiptSendFragement(long id, long serverId) {
        this.arguments.put("id", id);
        this.arguments.put("serverId", serverId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied independently, so a missing key leaves that entry out of the Bundle
        // instead of writing a zero.
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        if (arguments.containsKey("serverId")) {
            long serverId = (long) arguments.get("serverId");
            __result.putLong("serverId", serverId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_receiptFragment_to_receiptSendFragement;
    }

    @SuppressWarnings("unchecked")
    public long getId() {
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public long getServerId() {
        // Like getId, this unboxes directly, so a missing "serverId" makes it throw
        // NullPointerException.
        return (long) arguments.get("serverId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionReceiptFragmentToReceiptSendFragement that = (ActionReceiptFragmentToReceiptSendFragement) object;
        // Arguments are compared in declaration order, first presence and then value, and the
        // first mismatch returns false.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("serverId") != that.arguments.containsKey("serverId")) {
            return false;
        }
        if (getServerId() != that.getServerId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each long is folded to an int by XOR of its high and low halves before the 31-based
        // combine; for id 5 and serverId 0 the running value is 31*(31+5)+0 = 1116 before the
        // action id is mixed in.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (int) (getServerId() ^ (getServerId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionReceiptFragmentToReceiptSendFragement(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", serverId=" + getServerId()
                + "}";
    }
}
