/*
 * Navigation directions carrying one long scannerId argument for a fixed action id. The
 * constructor stores the id in a map, getArguments copies it into a Bundle, and equals, hashCode
 * and toString use the id and the action.
 */
package app.scanner.bluetooth;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ScannerConnectionToPagerAction implements NavDirections {
    public final HashMap arguments;

    public final long getScannerId() {
        return (Long) this.arguments.get("scannerId");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The constructor always stores scannerId, so this check passes for any instance built
        // here.
        if (this.arguments.containsKey("scannerId")) {
            result.putLong("scannerId", (Long) this.arguments.get("scannerId"));
        }
        return result;
    }

    @Override
    public final String toString() {
        return "ActionScannerConnectionFragmentToBluetoothScannerViewPagerFragment(actionId=" + this.getActionId() + "){scannerId=" + this.getScannerId() + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && ScannerConnectionToPagerAction.class == o.getClass()) {
            ScannerConnectionToPagerAction other = (ScannerConnectionToPagerAction) o;
            if (this.arguments.containsKey("scannerId") != other.arguments.containsKey("scannerId")) {
                return false;
            } else {
                return this.getScannerId() == other.getScannerId();
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The long id is folded to an int by XOR with its upper 32 bits. Id 5 gives (31 + 5) * 31
        // + actionId = 1116 + actionId, while id 4294967297 folds to 0 and gives 961 + actionId.
        return (31 + (int)(this.getScannerId() ^ this.getScannerId() >>> 32)) * 31 + this.getActionId();
    }

    @Override
    public final int getActionId() {
        return R.id.action_scannerConnectionFragment_to_bluetoothScannerViewPagerFragment;
    }

    public ScannerConnectionToPagerAction(long scannerId) {
        this.arguments = new HashMap();
        this.arguments.put("scannerId", scannerId);
    }
}
