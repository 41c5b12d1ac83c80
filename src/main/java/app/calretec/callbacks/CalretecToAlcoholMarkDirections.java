/*
 * Navigation action from the calretec screen that carries a data string and a required receiptType
 * string. The constructor fills the map, getArguments copies it into a Bundle for the navigation
 * controller, and getActionId names the graph action.
 */
package app.calretec.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Navigation action from the calretec screen to the alcohol-mark screen, carrying two string
 * arguments.
 */
public final class CalretecToAlcoholMarkDirections implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    /**
     * receiptType must be non-null or IllegalArgumentException is thrown; data is stored as given,
     * null included.
     */
    public CalretecToAlcoholMarkDirections(String data, String receiptType) {
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("data", data);
        this.arguments.put("receiptType", receiptType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Both keys are always in the map after construction, so both are written, a null data
        // value as a null string entry.
        if (arguments.containsKey("data")) {
            String data = (String) arguments.get("data");
            __result.putString("data", data);
        }
        if (arguments.containsKey("receiptType")) {
            String receiptType = (String) arguments.get("receiptType");
            __result.putString("receiptType", receiptType);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_calretecFragment_to_norleVioFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getData() {
        return (String) arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getReceiptType() {
        return (String) arguments.get("receiptType");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CalretecToAlcoholMarkDirections that = (CalretecToAlcoholMarkDirections) object;
        // Key presence, then value, for each argument; the action id is not compared because both
        // objects are of this one class.
        if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: data "a" (hash 97) and receiptType "b" (hash 98) give 31*1+97 = 128, then
        // 31*128+98 = 4066, then 31*4066 plus the action id.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // Labels the output with the action name rather than the class name.
        return "ActionCalretecFragmentToNorleVioFragment(actionId=" + getActionId() + "){"
                + "data=" + getData()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}
