/*
 * Describes the navigation action from the add-KKM screen to the device scan screen and carries
 * one optional fieldKey string. The constructor stores the key even when it is null and
 * getArguments copies it into a Bundle. equals and hashCode make two directions with the same key
 * compare equal.
 */
package app.kkm.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class AddKkmToAddDeviceScanDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public AddKkmToAddDeviceScanDirections(@Nullable String fieldKey) {
        this.arguments.put("fieldKey", fieldKey);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // This is true whenever the constructor has put the key, so the Bundle holds fieldKey even
        // when its value is null.
        if (arguments.containsKey("fieldKey")) {
            String fieldKey = (String) arguments.get("fieldKey");
            __result.putString("fieldKey", fieldKey);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_addKkmFragment_to_addDeviceScanFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFieldKey() {
        return (String) arguments.get("fieldKey");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddKkmToAddDeviceScanDirections that = (AddKkmToAddDeviceScanDirections) object;
        if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
            return false;
        }
        // The comparison is null-safe: two null keys are equal, and a null key and a non-null key
        // are not.
        if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
        // The action id is mixed in; with a null fieldKey the result is 961 plus the id.
        result = 31 * result + R.id.action_addKkmFragment_to_addDeviceScanFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddKkmFragmentToAddDeviceScanFragment(actionId=" + R.id.action_addKkmFragment_to_addDeviceScanFragment + "){"
                + "fieldKey=" + getFieldKey()
                + "}";
    }
}
