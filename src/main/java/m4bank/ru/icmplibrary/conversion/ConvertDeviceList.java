/*
 * Turns a set of Bluetooth companions from the PCL utilities into display strings, one per device,
 * made from its address, " - " and its name. Entries that give no text are left out of the list.
 */
package m4bank.ru.icmplibrary.conversion;

import com.ingenico.pclutilities.PclUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.StringOps;

public class ConvertDeviceList {
    /**
     * A null or empty set gives an empty list, never null. An entry is added only when
     * convertElement returns a non-empty string, so companions without a device do not appear.
     */
    public static List<String> convert(Set<PclUtilities.BluetoothCompanion> companion) {
        List<String> listString = new ArrayList<>();
        if ((companion != null) && (!companion.isEmpty())) {
            if ((companion.size() > 0)) {
                for (PclUtilities.BluetoothCompanion item : companion) {
                    String deviceName = convertElement(item);
                    if ((deviceName != null) && (!deviceName.isEmpty())) {
                        listString.add(deviceName);
                    }
                }
            }
        }
        return listString;
    }

    /**
     * Returns null when the companion or its Bluetooth device is missing, and convert drops such
     * entries. Otherwise the text comes from StringOps.concatStrings over the address, the
     * separator and the name.
     */
    public static String convertElement(PclUtilities.BluetoothCompanion companion) {
        if ((companion != null) && (companion.getBluetoothDevice() != null)) {
            return StringOps.concatStrings(companion.getBluetoothDevice().getAddress(), " - ", companion.getBluetoothDevice().getName());
        }
        return null;
    }
}
