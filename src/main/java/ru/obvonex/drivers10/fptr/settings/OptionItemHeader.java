/*
 * Holds a section title; the constructor uses the text both as the label and as the value the
 * adapter shows in the header row.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemHeader extends OptionItem {
    private String edit;

    public OptionItemHeader(String text) {
        super("", text, "");
        type = itemType.itHeader;
        edit = text;
    }

    @Override
    public String getValueAsString() {
        return edit;
    }

    @Override
    public void setValueAsString(String value) {
        edit = value;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String text) {
        this.edit = text;
    }
}
