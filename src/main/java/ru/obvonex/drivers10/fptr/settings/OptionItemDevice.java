package ru.obvonex.drivers10.fptr.settings;

/**
 * Option holding a device address taken from a value of the form "address|...".
 */
public class OptionItemDevice extends OptionItem {
    private String deviceAddr;

    public OptionItemDevice(String tag, String text, String textHint) {
        super(tag, text, textHint);
        type = itemType.itDevice;
        deviceAddr = "";
    }

    @Override
    public void setValueAsString(String value) {
        // Without a '|' the address becomes empty.
        int pos = value.indexOf("|");
        if (pos == -1) {
            deviceAddr = "";
        } else {
            // The end index pos - 1 also drops the character just before '|'; a value starting
            // with '|' makes the index -1 and throws.
            deviceAddr = value.substring(0, pos - 1);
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
