/*
 * Holds a folder path as a plain string that serves as both the edit text and the stored value; it
 * is null until first set.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemLineChooseFolder extends OptionItem {
    private String edit;

    public OptionItemLineChooseFolder(String tag, String text, String textHint) {
        super(tag, text, textHint);
        type = itemType.itLineChooseFolder;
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
