/*
 * Holds a yes/no setting and converts it to and from the strings "true" and "false".
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemCheckbox extends OptionItem {
    private boolean bChecked;

    public OptionItemCheckbox(String tag, String text, String textHint) {
        super(tag, text, textHint);
        this.bChecked = false;
        type = itemType.itCheckBox;
    }

    @Override
    public String getValueAsString() {
        return bChecked ? "true" : "false";
    }

    @Override
    public void setValueAsString(String value) {
        // Any text other than "true", in any letter case, gives false; a null value throws
        // NullPointerException.
        this.bChecked = value.equalsIgnoreCase("true");
    }

    public boolean isChecked() {
        return bChecked;
    }

    public void setChecked(boolean checked) {
        this.bChecked = checked;
    }
}
