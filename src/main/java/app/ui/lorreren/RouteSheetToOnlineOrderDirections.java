/*
 * Navigation action from the route sheet screen to an online order, keeping its arguments in a map
 * keyed by name. The constructor stores id, externalId and status and refuses null strings.
 * getArguments copies the map into a Bundle and getActionId names the action. equals, hashCode and
 * toString are built from the same four arguments.
 */
package app.ui.lorreren;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class RouteSheetToOnlineOrderDirections implements NavDirections {

    /**
     * Maps each argument name to its value; id is stored boxed as a Long and unboxed by getId.
     */
    public final HashMap arguments = new HashMap();

    public RouteSheetToOnlineOrderDirections(long id, @NonNull String externalId, @NonNull String status) {
        this.arguments.put("id", id);
        // Refused here so that the non-null getters hold for the values this constructor puts.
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
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only when present; the constructor always puts id, externalId and
        // status.
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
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
        // The constructor never puts this key, so the bundle carries it as null unless the map
        // holds a value.
        if (arguments.containsKey("onlineOrderWithoutChanges")) {
            String onlineOrderWithoutChanges = (String) arguments.get("onlineOrderWithoutChanges");
            __result.putString("onlineOrderWithoutChanges", onlineOrderWithoutChanges);
        } else {
            __result.putString("onlineOrderWithoutChanges", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_lorreRenFragment_to_onlineOrderFragment;
    }

    public long getId() {
        // Unboxes the stored Long; this would throw NullPointerException if the id key were
        // removed from the map.
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getExternalId() {
        return (String) arguments.get("externalId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStatus() {
        return (String) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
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
        RouteSheetToOnlineOrderDirections that = (RouteSheetToOnlineOrderDirections) object;
        // Key presence is compared before values, so a missing key and a key mapped to null count
        // as different.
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
        // Folds the long id into 32 bits: id 5 gives (int)(5 ^ 0) = 5, so result = 31 * 1 + 5 = 36
        // before externalId is added.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getOnlineOrderWithoutChanges() != null ? getOnlineOrderWithoutChanges().hashCode() : 0);
        // The action id enters the hash but not equals; it is the same for every instance.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // For example, id=7 with no onlineOrderWithoutChanges entry prints id=7 and
        // onlineOrderWithoutChanges=null after the action id.
        return "ActionLorreRenFragmentToOnlineOrderFragment(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + ", externalId=" + getExternalId()
                + ", status=" + getStatus()
                + ", onlineOrderWithoutChanges=" + getOnlineOrderWithoutChanges()
                + "}";
    }
}
