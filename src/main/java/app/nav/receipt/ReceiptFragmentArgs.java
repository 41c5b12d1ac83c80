/*
 * Reads the receipt screen's three required arguments, two longs id and serverId and a non-null
 * String receiptNumber, out of a navigation Bundle. fromBundle validates each key in order and
 * fills the arguments map; the getters, equals, hashCode and toString then read that map.
 * Instances from the public no-arg constructor start empty.
 */
package app.nav.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ReceiptFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap<>();

    public ReceiptFragmentArgs() {
    }

    @NonNull
    public static ReceiptFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptFragmentArgs __result = new ReceiptFragmentArgs();
        // Sets the class loader before any read, so values the Bundle unparcels resolve against
        // this app's classes.
        bundle.setClassLoader(ReceiptFragmentArgs.class.getClassLoader());
        // Checks run id, serverId, receiptNumber, so a Bundle missing several keys reports the
        // first in that order; nothing partial is returned on failure.
        if (bundle.containsKey("id")) {
            long id;
            id = bundle.getLong("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("serverId")) {
            long serverId;
            serverId = bundle.getLong("serverId");
            __result.arguments.put("serverId", serverId);
        } else {
            throw new IllegalArgumentException("Required argument \"serverId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("receiptNumber")) {
            String receiptNumber;
            // containsKey alone does not prove a value: a key mapped to null, or to a non-String
            // value for which getString returns null, passes it, so null is rejected separately.
            receiptNumber = bundle.getString("receiptNumber");
            if (receiptNumber == null) {
                throw new IllegalArgumentException("Argument \"receiptNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptNumber", receiptNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }
    
    public long getId() {
        // The cast unboxes the stored Long, so this expects an instance from fromBundle, where the
        // key is guaranteed.
        return (long) arguments.get("id");
    }
    
    public long getServerId() {
        return (long) arguments.get("serverId");
    }
    
    @NonNull
    public String getReceiptNumber() {
        return (String) arguments.get("receiptNumber");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceiptFragmentArgs that = (ReceiptFragmentArgs) object;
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
        if (arguments.containsKey("receiptNumber") != that.arguments.containsKey("receiptNumber")) {
            return false;
        }
        if (getReceiptNumber() != null ? !getReceiptNumber().equals(that.getReceiptNumber()) : that.getReceiptNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No action id here, unlike the direction classes: with id 1, serverId 2 and receiptNumber
        // "A" the result is 994 × 31 + 65 = 30879.
        int result = 1;
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (int)(getServerId() ^ (getServerId() >>> 32));
        result = 31 * result + (getReceiptNumber() != null ? getReceiptNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReceiptFragmentArgs{"
                + "id=" + getId()
                + ", serverId=" + getServerId()
                + ", receiptNumber=" + getReceiptNumber()
                + "}";
    }
}
