/*
 * Reads a navigation argument Bundle into a map of seven named values and exposes them through
 * typed getters. fromBundle fills the map by checking each key in turn. It copies the values that
 * are present, puts defaults for the optional keys and throws for required keys that are absent.
 * Every getter casts the map entry, and unboxes it for primitives, so the getters depend on the
 * map having been filled first. equals, hashCode and toString all read through those getters.
 */
package app.check.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EvdaVikFragmentArgs implements NavArgs {
    /**
     * Keys are the bundle key strings and values are boxed Long, Boolean or String. A null String
     * is stored as a real entry, so containsKey still returns true for it.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EvdaVikFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EvdaVikFragmentArgs returnValue = new EvdaVikFragmentArgs();
        // The class loader is set before any value is read, so the bundle unpacks its contents
        // with this class's loader.
        bundle.setClassLoader(EvdaVikFragmentArgs.class.getClassLoader());
        // id is required and a missing id throws. If the key holds a value that is not a long,
        // Bundle.getLong returns 0 instead of failing.
        if (bundle.containsKey("id")) {
            long id = bundle.getLong("id");
            returnValue.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        // orderId is optional. An absent orderId and an orderId stored as null both end up as a
        // null entry in the map.
        if (bundle.containsKey("orderId")) {
            String orderId = bundle.getString("orderId");
            returnValue.arguments.put("orderId", orderId);
        } else {
            returnValue.arguments.put("orderId", null);
        }
        // revert, oism_disabled and cz_disabled are all required and follow the same
        // throw-on-missing rule as id.
        if (bundle.containsKey("revert")) {
            boolean revert = bundle.getBoolean("revert");
            returnValue.arguments.put("revert", revert);
        } else {
            throw new IllegalArgumentException("Required argument \"revert\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("oism_disabled")) {
            boolean oismDisabled = bundle.getBoolean("oism_disabled");
            returnValue.arguments.put("oism_disabled", oismDisabled);
        } else {
            throw new IllegalArgumentException("Required argument \"oism_disabled\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cz_disabled")) {
            boolean czDisabled = bundle.getBoolean("cz_disabled");
            returnValue.arguments.put("cz_disabled", czDisabled);
        } else {
            throw new IllegalArgumentException("Required argument \"cz_disabled\" is missing and does not have an android:defaultValue");
        }
        // This key is optional with a default of true, so a bundle without it gives
        // getCheckInOnlineMode() == true.
        if (bundle.containsKey("isCheckInOnlineMode")) {
            boolean isCheckInOnlineMode = bundle.getBoolean("isCheckInOnlineMode");
            returnValue.arguments.put("isCheckInOnlineMode", isCheckInOnlineMode);
        } else {
            returnValue.arguments.put("isCheckInOnlineMode", true);
        }
        if (bundle.containsKey("orderAction")) {
            String orderAction = bundle.getString("orderAction");
            returnValue.arguments.put("orderAction", orderAction);
        } else {
            returnValue.arguments.put("orderAction", null);
        }
        return returnValue;
    }

    /**
     * Unboxes the stored Long. When the map has no id entry, the value is null and the unboxing
     * throws NullPointerException.
     */
    public long getId() {
        return (long) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
        return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getRevert() {
        return (boolean) arguments.get("revert");
    }

    @SuppressWarnings("unchecked")
    public boolean getOismDisabled() {
        return (boolean) arguments.get("oism_disabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getCzDisabled() {
        return (boolean) arguments.get("cz_disabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getCheckInOnlineMode() {
        return (boolean) arguments.get("isCheckInOnlineMode");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderAction() {
        return (String) arguments.get("orderAction");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EvdaVikFragmentArgs that = (EvdaVikFragmentArgs) object;
        // Each field is compared first by whether its key is present, then by its value. String
        // fields use a null-aware equals and primitives use !=.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
            return false;
        }
        if (arguments.containsKey("revert") != that.arguments.containsKey("revert")) {
            return false;
        }
        if (getRevert() != that.getRevert()) {
            return false;
        }
        if (arguments.containsKey("oism_disabled") != that.arguments.containsKey("oism_disabled")) {
            return false;
        }
        if (getOismDisabled() != that.getOismDisabled()) {
            return false;
        }
        if (arguments.containsKey("cz_disabled") != that.arguments.containsKey("cz_disabled")) {
            return false;
        }
        if (getCzDisabled() != that.getCzDisabled()) {
            return false;
        }
        if (arguments.containsKey("isCheckInOnlineMode") != that.arguments.containsKey("isCheckInOnlineMode")) {
            return false;
        }
        if (getCheckInOnlineMode() != that.getCheckInOnlineMode()) {
            return false;
        }
        if (arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
            return false;
        }
        if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The 64-bit id is folded into 32 bits by XOR of its two halves. For example, id 5 gives 5
        // ^ 0 = 5 and result 31 * 1 + 5 = 36. Each later field is mixed in with the same
        // multiply-by-31 step: booleans count as 1 or 0 and null strings as 0.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
        result = 31 * result + (getRevert() ? 1 : 0);
        result = 31 * result + (getOismDisabled() ? 1 : 0);
        result = 31 * result + (getCzDisabled() ? 1 : 0);
        result = 31 * result + (getCheckInOnlineMode() ? 1 : 0);
        result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the getter values, so a null orderId or orderAction appears as the text null.
        return "EvdaVikFragmentArgs{"
                + "id=" + getId()
                + ", orderId=" + getOrderId()
                + ", revert=" + getRevert()
                + ", oismDisabled=" + getOismDisabled()
                + ", czDisabled=" + getCzDisabled()
                + ", isCheckInOnlineMode=" + getCheckInOnlineMode()
                + ", orderAction=" + getOrderAction()
                + "}";
    }
}
