/*
 * Holds a device address taken from a stored value of the form address, '|', rest, and reports
 * only the address back as its value.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemDevice extends OptionItem {
    private String deviceAddr;

    public OptionItemDevice(String tag, String text, String textHint) {
        super(tag, text, textHint);
        type = itemType.itDevice;
        deviceAddr = "";
    }

    @Override
    public void setValueAsString(String value) {
        int pos = value.indexOf("|");
        // A value with no '|' at all, even a non-empty one, clears the address.
        if (pos == -1) {
            deviceAddr = "";
        } else {
            // The address is everything before the first '|'; a value starting
            // with '|' gives an empty address.
            deviceAddr = value.substring(0, pos);
        }
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    @Override
    public String getValueAsString() {
        return deviceAddr;
    }

    public void setDeviceAddr(String text) {
        this.deviceAddr = text;
    }
}
