/*
 * Holds a number as unparsed text, plus an optional allowed range that the list adapter turns into
 * an input filter.
 */
package ru.obvonex.drivers10.fptr.settings;

public class OptionItemNumericEdit extends OptionItem {
    private String edit;
    /**
     * -1 in either bound means no range, so setRange must set both bounds for the filter to apply.
     */
    private int min = -1;
    private int max = -1;

    public OptionItemNumericEdit(String tag, String text, String textHint) {
        super(tag, text, textHint);
        type = itemType.itNumericEdit;
    }

    public String getEdit() {
        return edit;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    @Override
    public String getValueAsString() {
        return edit;
    }

    public void setEdit(String text) {
        this.edit = text;
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void setValueAsString(String value) {
        edit = value;
    }
}
