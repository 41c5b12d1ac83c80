/*
 * Navigation action from the receipt screen to the AlroDor slip dialog, with the same two long
 * arguments, id and serverId, as the plain AlroDor action but its own action id. Values enter only
 * through the constructor, leave as a Bundle in getArguments, and are read back by the getters for
 * equals, hashCode and toString.
 */
package app.nav.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptFragmentToAlroDorSlipDialog implements NavDirections {

    public final HashMap arguments = new HashMap<>();

    public ActionReceiptFragmentToAlroDorSlipDialog(long id, long serverId) {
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
        // Only this resource id separates this action from the AlroDor one; instances of the two
        // classes never compare equal, because equals checks the exact class.
        return R.id.action_receiptFragment_to_alroDorSlipDialog;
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
        ActionReceiptFragmentToAlroDorSlipDialog that = (ActionReceiptFragmentToAlroDorSlipDialog) object;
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
        // Same fold as Long.hashCode: serverId 2^32 + 3 gives 1 XOR 3 = 2. The action id enters
        // hashCode but not equals, which stays consistent because one class has one action id.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (int)(getServerId() ^ (getServerId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionReceiptFragmentToAlroDorSlipDialog(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", serverId=" + getServerId()
                + "}";
    }
}
