/*
 * Offers a choice among the entries of a JSON array, each an object with a "key" string stored as
 * the setting value and a "description" string shown to the user. The selection is held as an
 * index into that array. The first index assigned becomes the baseline that isValueChanged
 * compares against.
 */
package ru.obvonex.drivers10.fptr.settings;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptionItemSpinner extends OptionItem {
    private JSONArray values;
    /**
     * Index into values; 0 until set, and -1 after the spinner reports nothing selected.
     */
    private int selectedItem;
    /**
     * -1 until the first selection is recorded by setValueAsString or setSelectedItem.
     */
    private int firstValue = -1;
    private String prompt;

    public OptionItemSpinner(String tag, String text, String textHint, JSONArray values) {
        super(tag, text, textHint);
        type = itemType.itSpinner;
        this.values = values;
    }

    public String getLabel() {
        // An index outside the array, or an entry without a description, gives an empty label.
        if (selectedItem >= 0 && selectedItem < values.length()) {
            try {
                return values.getJSONObject(selectedItem).getString("description");
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }

    public String[] getNames() {
        List<String> descriptions = new LinkedList<>();
        for (int i = 0; i < values.length(); i += 1) {
            // An entry that is not an object or lacks a string description is left out, so the
            // result can be shorter than the array.
            try {
                JSONObject obj = values.getJSONObject(i);
                descriptions.add(obj.getString("description"));
            } catch (JSONException e) {
            }
        }
        return descriptions.toArray(new String[0]);
    }

    @Override
    public String getValueAsString() {
        if (selectedItem >= 0 && selectedItem < values.length()) {
            try {
                JSONObject obj = values.getJSONObject(selectedItem);
                return obj.getString("key");
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }

    @Override
    public void setValueAsString(String value) {
        // Picks the first entry whose key equals value; for keys a, b, c the value "b" selects
        // index 1. With no match, the selection and the baseline stay as they were.
        try {
            for (int i = 0; i < values.length(); i += 1) {
                JSONObject obj = values.getJSONObject(i);
                if (obj.getString("key").equals(value)) {
                    if (firstValue == -1) {
                        firstValue = i;
                    }
                    selectedItem = i;
                    break;
                }
            }
        } catch (NumberFormatException e) {
            selectedItem = 0;
            firstValue = 0;
        } catch (JSONException e) {
        }
    }

    public String getPrompt() {
        return prompt;
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    @Override
    public boolean isValueChanged() {
        // True only once a baseline exists and the current index differs from it: after loading
        // "b" (index 1), picking index 2 gives true and picking index 1 again gives false.
        return (firstValue != -1) && (firstValue != selectedItem);
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setSelectedItem(int selectedItem) {
        if (firstValue == -1) {
            this.firstValue = selectedItem;
        }
        this.selectedItem = selectedItem;
    }
}
