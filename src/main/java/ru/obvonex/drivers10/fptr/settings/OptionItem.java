/*
 * Serves as the base for one row of a settings list. It holds the setting's key name, label, hint,
 * a type tag, and enabled and changed flags. Subclasses set the type and convert their value to
 * and from a string.
 */
package ru.obvonex.drivers10.fptr.settings;

public abstract class OptionItem {
    /**
     * Code elsewhere uses the type tag to choose handling, as serializeSettings and the option
     * click listener do for itCheckBox.
     */
    public static enum itemType {
        itNone,
        itNumericEdit,
        itCheckBox,
        itDevice,
        itSpinner,
        itLineEdit,
        itHeader,
        itLineChooseFolder
    }

    private String name;
    private String text;
    private String textHint;
    /**
     * Protected so that subclasses can replace the itNone default set by the constructor.
     */
    protected itemType type;

    private boolean isEnabled;

    private boolean isValueChanged;

/**
 * serializeSettings stores this string form for every item that is not a checkbox.
 */
public abstract void setValueAsString(String value);
public abstract String getValueAsString();

    /**
     * Each item starts enabled and unchanged; name is the key used when settings are saved.
     */
    public OptionItem(String name, String text, String textHint) {
        this.isEnabled = true;
        this.isValueChanged = false;
        this.name = name;
        type = itemType.itNone;
        this.text = text;
        this.textHint = textHint;
    }

    public itemType getType() { return this.type; }

    public boolean isValueChanged() {
        return this.isValueChanged;
    }
    public void setValueChanged(boolean value) {
        this.isValueChanged = value;
    }

    public String getName() { return this.name; }
    public String getText() { return this.text; }
    public String getTextHint() { return this.textHint; }

    public boolean isEnabled() { return this.isEnabled; }
    public void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }
}
