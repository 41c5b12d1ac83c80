/*
 * Builds a map from the names of bonded Bluetooth devices to their hardware addresses, for use in
 * device selection.
 */
package ru.talrevo.fr_drv_ng.android_util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BtHelper {

    public static Map<String, String> getDevicesMap() {
        HashMap<String, String> result = new HashMap<String, String>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter, for example on hardware without Bluetooth, the method returns the empty
        // map.
        if (adapter == null)
            return result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // From API 31, listing bonded devices needs BLUETOOTH_CONNECT. A missing grant, or
                // an exception from the check, gives an empty map instead of a crash.
                if (!PermissionHelper.checkPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                    Log.e("fr_drv_ng_BtHelper", "missing BLUETOOTH_CONNECT permission");
                    return result;
                }
            }
            catch (Exception e) {
                return result;
            }
        }

        for (BluetoothDevice d : adapter.getBondedDevices())
        {
            String name = d.getName();

            if (name == null)
                name = d.getAddress();

            // Devices that share a name overwrite each other, so only the last one iterated keeps
            // its entry.
            result.put(name, d.getAddress());
        }
        return result;
    }
};
