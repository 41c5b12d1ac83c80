/*
 * Describes a navigation action, identified by a generated resource id, that carries one long
 * argument under the key "id". The constructor boxes the id into the arguments map, and
 * getArguments copies it into a Bundle for the navigation library. equals, hashCode and toString
 * all read the value back through getId.
 */
package app.nav.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionReceiptFragmentToPrintLinkDialog implements NavDirections {

    /**
     * Raw, public map of boxed argument values; every accessor reads from it, so a value removed
     * or replaced here changes the Bundle, equality and hash alike.
     */
    public final HashMap arguments = new HashMap();

    public ActionReceiptFragmentToPrintLinkDialog(long id) {
        this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("id")) {
            long id = (long) arguments.get("id");
            __result.putLong("id", id);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_receiptFragment_to_printLinkDialog;
    }

    @SuppressWarnings("unchecked")
    public long getId() {
        // Unboxes without checking for the key, so once "id" is removed this throws
        // NullPointerException rather than returning a default.
        return (long) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionReceiptFragmentToPrintLinkDialog that = (ActionReceiptFragmentToPrintLinkDialog) object;
        // Presence of the key is compared before the value, and the first mismatch returns false.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by XOR of its halves: id 4294967297 (high word 1, low
        // word 1) gives 0.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionReceiptFragmentToPrintLinkDialog(actionId=" + getActionId() + "){"
                + "id=" + getId()
                + "}";
    }
}
