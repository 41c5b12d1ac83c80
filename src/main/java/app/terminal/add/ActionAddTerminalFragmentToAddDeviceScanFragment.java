/*
 * Describes the navigation action from the add-terminal screen to the device-scan screen. The
 * constructor stores fieldKey, getArguments copies it into a new Bundle, and getActionId names the
 * action resource. equals and hashCode depend on fieldKey; hashCode also mixes in the action id.
 */
package app.terminal.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionAddTerminalFragmentToAddDeviceScanFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionAddTerminalFragmentToAddDeviceScanFragment(String fieldKey) {
        // A null fieldKey is still stored as an entry, so getArguments puts the key with a null
        // string.
        arguments.put("fieldKey", fieldKey);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("fieldKey")) {
            String fieldKey = (String) arguments.get("fieldKey");
            __result.putString("fieldKey", fieldKey);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.action_addTerminalFragment_to_addDeviceScanFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFieldKey() {
        return (String) arguments.get("fieldKey");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionAddTerminalFragmentToAddDeviceScanFragment that = (ActionAddTerminalFragmentToAddDeviceScanFragment) object;
        // Equal only when both hold fieldKey and the strings match or are both null. The action id
        // needs no check because the class fixes it.
        if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
            return false;
        }
        if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
        // With a null fieldKey the result is 31 * 31 + the action id, that is 961 plus the id.
        result = 31 * result + R.id.action_addTerminalFragment_to_addDeviceScanFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddTerminalFragmentToAddDeviceScanFragment(actionId=" + R.id.action_addTerminalFragment_to_addDeviceScanFragment + "){"
                + "fieldKey=" + getFieldKey()
                + "}";
    }
}
