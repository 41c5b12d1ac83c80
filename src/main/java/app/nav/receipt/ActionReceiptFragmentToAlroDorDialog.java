/*
 * Navigation action from the receipt screen to the AlroDor dialog, carrying two longs, id and
 * serverId. The constructor stores both in the arguments map; getArguments copies each into a
 * Bundle under the same key, and equals, hashCode and toString read them back through the getters.
 */
package app.nav.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptFragmentToAlroDorDialog implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public ActionReceiptFragmentToAlroDorDialog(long id, long serverId) {
        arguments.put("id", id);
        arguments.put("serverId", serverId);
    }

    
    public long getId() {
        return (long) arguments.get("id");
    }
    
    public long getServerId() {
        return (long) arguments.get("serverId");
    }

    @Override
    public int getActionId() {
        return R.id.action_receiptFragment_to_alroDorDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionReceiptFragmentToAlroDorDialog that = (ActionReceiptFragmentToAlroDorDialog) object;
        // Each key is compared for presence before its value; since the constructor always puts
        // both keys, only the values decide for instances built here.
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
        // Each long is folded to an int, high word XOR low word, then combined with factor 31: id
        // 1 and serverId 2 give 32, then 994, then 994 × 31 plus the action id.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (int)(getServerId() ^ (getServerId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionReceiptFragmentToAlroDorDialog(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", serverId=" + getServerId()
                + "}";
    }
}
