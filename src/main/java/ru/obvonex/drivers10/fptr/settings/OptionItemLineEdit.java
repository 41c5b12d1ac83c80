/*
 * Holds a free-text setting whose string is both the edit text and the stored value, and is null
 * until first set.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemLineEdit extends OptionItem {
    private String edit;

    public OptionItemLineEdit(String tag, String text, String textHint) {
        super(tag, text, textHint);
        type = itemType.itLineEdit;
    }

    public String getEdit() {
        return edit;
    }

    @Override
    public String getValueAsString() {
        return edit;
    }

    public void setEdit(String text) {
        this.edit = text;
    }

    @Override
    public void setValueAsString(String value) {
        edit = value;
    }
}
