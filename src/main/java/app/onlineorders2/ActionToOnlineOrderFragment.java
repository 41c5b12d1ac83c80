/*
 * Describes the navigation action from the retail online orders list to a single online order,
 * carrying an id, an external id, a status and an optional unchanged-order string. The constructor
 * fills the argument map, getArguments copies it into a Bundle for the navigation component, and
 * the getters, equals, hashCode and toString read back from the same map.
 */
package app.onlineorders2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class ActionToOnlineOrderFragment implements NavDirections {

    /**
     * Raw map from argument name to value; it is public and mutable, so the containsKey checks
     * below matter for maps changed after construction.
     */
    public final HashMap arguments = new HashMap();

    public ActionToOnlineOrderFragment(long id, @NonNull String externalId, @NonNull String status) {
        // Stored boxed as a Long; getId unboxes it and throws NullPointerException if the key is
        // later removed.
        this.arguments.put("id", id);
        // The null checks come after the id is stored, so a null externalId or status throws
        // IllegalArgumentException and the half-filled object is discarded with the failed
        // constructor.
        if (externalId == null) {
            throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("externalId", externalId);
        if (status == null) {
            throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("status", status);
    }

    @Override
    public int getActionId() {
        return R.id.action_nav_online_orders_retail_to_onlineOrderFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each required key is copied only when present; the constructor puts all three, so they
        // reach the bundle unless the map was changed afterwards.
        if (arguments.containsKey("id")) {
            long id = (Long) arguments.get("id");
            __result.putLong("id", id);
        }
        if (arguments.containsKey("externalId")) {
            String externalId = (String) arguments.get("externalId");
            __result.putString("externalId", externalId);
        }
        if (arguments.containsKey("status")) {
            String status = (String) arguments.get("status");
            __result.putString("status", status);
        }
        if (arguments.containsKey("onlineOrderWithoutChanges")) {
            String onlineOrderWithoutChanges = (String) arguments.get("onlineOrderWithoutChanges");
            __result.putString("onlineOrderWithoutChanges", onlineOrderWithoutChanges);
        } else {
            // The constructor does not set onlineOrderWithoutChanges, so for an object built only
            // by it this branch writes an explicit null string under the key and the target screen
            // sees the key as present.
            __result.putString("onlineOrderWithoutChanges", null);
        }
        return __result;
    }

    public long getId() {
        return (Long) arguments.get("id");
    }

    @NonNull
    public String getExternalId() {
        return (String) arguments.get("externalId");
    }

    @NonNull
    public String getStatus() {
        return (String) arguments.get("status");
    }

    @Nullable
    public String getOnlineOrderWithoutChanges() {
        return (String) arguments.get("onlineOrderWithoutChanges");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToOnlineOrderFragment that = (ActionToOnlineOrderFragment) object;
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
            return false;
        }
        if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
            return false;
        }
        if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (arguments.containsKey("onlineOrderWithoutChanges") != that.arguments.containsKey("onlineOrderWithoutChanges")) {
            return false;
        }
        if (getOnlineOrderWithoutChanges() != null ? !getOnlineOrderWithoutChanges().equals(that.getOnlineOrderWithoutChanges()) : that.getOnlineOrderWithoutChanges() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixes the long id into the hash by XOR of its two 32-bit halves; for example id 7
        // contributes 7 since its high half is 0.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0);
        // The action id is hashed too, although equals compares only the arguments; every object
        // of this class returns the same action id, so equal objects still hash alike.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionNavOnlineOrdersRetailToOnlineOrderFragment(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", externalId=" + getExternalId()
                + ", status=" + getStatus()
                + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges()
                + "}";
    }
}
