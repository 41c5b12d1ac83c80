/*
 * Stores one boolean navigation argument under the key "confirm" in a map filled by the
 * constructor, and hands it to the navigation library as a Bundle from getArguments along with a
 * fixed action id. Equality, hashing and the string form all read the value back through
 * getConfirm.
 */
package scan_result;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Navigation action from the scanner setup pager to the scanner confirm dialog carrying one
 * argument, "confirm".
 */
public final class ScanResultDirections implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ScanResultDirections(boolean confirm) {
        arguments.put("confirm", confirm);
    }

    @Override
    public final @NonNull Bundle getArguments() {
        Bundle __result = new Bundle();
        // The value is copied into the Bundle only when the key is in the map; it is unboxed from
        // the stored Boolean before putBoolean.
        if (arguments.containsKey("confirm")) {
            boolean confirm = (Boolean) arguments.get("confirm");
            __result.putBoolean("confirm", confirm);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_bluetoothScannerViewPagerFragmentt_to_bluetoothScannerConfirmDialog;
    }

    public final boolean getConfirm() {
        return (boolean) arguments.get("confirm");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ScanResultDirections that = (ScanResultDirections) object;
        // Instances are equal only when both hold or both lack the key and the two confirm values
        // match.
        if (arguments.containsKey("confirm") != that.arguments.containsKey("confirm")) {
            return false;
        }
        if (getConfirm() != that.getConfirm()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For confirm true this gives 31 * 1 + 1 = 32, then 31 * 32 = 992 plus the action id.
        result = 31 * result + (getConfirm() ? 1 : 0);
        result = 31 * result + R.id.action_bluetoothScannerViewPagerFragmentt_to_bluetoothScannerConfirmDialog;
        return result;
    }

    @Override
    public final String toString() {
        return "ScanResult(actionId=" + R.id.action_bluetoothScannerViewPagerFragmentt_to_bluetoothScannerConfirmDialog + "){"
            + "confirm=" + getConfirm()
        + "}";
    }
}
