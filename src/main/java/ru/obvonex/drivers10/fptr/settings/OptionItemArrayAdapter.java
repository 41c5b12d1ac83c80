/*
 * Builds one row view per settings item, picking a layout by the item's type and then binding that
 * item's values and listeners into it. Every row except headers gets the item's label and hint,
 * and the per-type branch then fills the control. The listeners write user changes straight back
 * into the OptionItem objects held in the shared list, so the list, not the views, carries the
 * settings state. Edit fields copy their text into the item only when they lose focus, and the
 * Done key forces that by clearing focus.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import ru.obvonex.drivers10.fptr.R;
import ru.obvonex.drivers10.fptr.R.id;

public class OptionItemArrayAdapter extends ArrayAdapter<OptionItem> {
    private final Activity activity;
    private final List<OptionItem> list;
    /**
     * Starts at -1 and is set to a row's position when its checkbox is toggled or one of its edit
     * fields gains focus.
     */
    private int focusedPosition = -1;

    /**
     * The same list object backs the ArrayAdapter's count and the lookups in getView, so the items
     * read in getView are the ones the adapter counts.
     */
    public OptionItemArrayAdapter(Activity activity, List<OptionItem> list) {
        super(activity, R.layout.fptr_option_item_text, list);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int res = R.layout.fptr_option_item_text;
        // A type not matched below keeps the plain text layout.
        switch (list.get(position).getType()) {
            case itHeader:
                res = R.layout.fptr_option_item_header;
                break;
            case itCheckBox:
                res = R.layout.fptr_option_item_checkbox;
                break;
            case itNumericEdit:
                res = R.layout.fptr_option_item_numeric_edit;
                break;
            case itDevice:
                res = R.layout.fptr_option_item_device;
                break;
            case itSpinner:
                res = R.layout.fptr_option_item_spinner;
                break;
            case itLineEdit:
                res = R.layout.fptr_option_item_line_edit;
                break;
            case itLineChooseFolder:
                res = R.layout.fptr_option_item_choose_folder;
                break;
        }
        View rowView = inflater.inflate(res, parent, false);
        // Only non-header layouts are read for the label and hint views; a header shows its text
        // through the header view below.
        if (list.get(position).getType() != OptionItem.itemType.itHeader) {
            TextView textView = rowView.findViewById(id.text);
            TextView textHint = rowView.findViewById(id.textHint);
            textView.setText(list.get(position).getText());
            textHint.setText(list.get(position).getTextHint());
        }
        switch (list.get(position).getType()) {
            case itHeader:
                OptionItemHeader headerItem = (OptionItemHeader) list.get(position);
                // Clearing the click handlers and the long-click flag keeps header rows from
                // reacting to taps.
                rowView.setOnClickListener(null);
                rowView.setOnLongClickListener(null);
                rowView.setLongClickable(false);
                TextView textHeader = rowView.findViewById(id.header);
                textHeader.setText(headerItem.getValueAsString());
                break;
            case itCheckBox:
                final OptionItemCheckbox checkBoxItem = (OptionItemCheckbox) list.get(position);
                CompoundButton checkBox = rowView.findViewById(id.checkBox);
                checkBox.setChecked(checkBoxItem.isChecked());
                checkBox.setEnabled(checkBoxItem.isEnabled());
                // The item is stored on the checkbox as its tag, and the listener reads it back
                // from there to store the new state.
                checkBox.setTag(checkBoxItem);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        ((OptionItemCheckbox) buttonView.getTag()).setChecked(isChecked);
                        focusedPosition = position;
                    }
                });
                break;
            case itNumericEdit:
                final OptionItemNumericEdit numericEditItem = (OptionItemNumericEdit) list.get(position);
                EditText editView = rowView.findViewById(id.edit);
                // Both bounds stay -1 unless setRange was called, so the range filter is attached
                // only when the item has both bounds; otherwise no filter is set here.
                if (numericEditItem.getMin() != -1 && numericEditItem.getMax() != -1)
                    editView.setFilters(new InputFilter[]{new InputFilterMinMax(numericEditItem.getMin(), numericEditItem.getMax())});
                editView.setText(numericEditItem.getEdit());
                editView.setEnabled(numericEditItem.isEnabled());
                editView.setTag(numericEditItem);
                editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                        // Hiding the keyboard and clearing focus on Done makes the focus listener
                        // below fire with hasFocus false, and that call is what saves the text
                        // into the item.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        // Returning true for every action, not only Done, marks each editor action
                        // as handled.
                        return true;
                    }
                });
                editView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText editText = (EditText) v;
                        // Losing focus is the only point where typed text reaches the item; text
                        // still in a focused field is not yet stored.
                        if (!hasFocus) {
                            ((OptionItemNumericEdit) v.getTag()).setEdit(editText.getText().toString());
                        } else {
                            focusedPosition = position;
                        }
                    }
                });
                break;
            case itDevice:
                final OptionItemDevice deviceItem = (OptionItemDevice) list.get(position);
                String devicesAddr = deviceItem.getDeviceAddr();
                final TextView textDeviceAddr = rowView.findViewById(id.textDeviceAddr);
                textDeviceAddr.setText(devicesAddr);
                break;
            case itSpinner:
                final OptionItemSpinner optionItemSpinner = (OptionItemSpinner) list.get(position);
                final Spinner spinner = rowView.findViewById(id.spinner);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                        android.R.layout.simple_spinner_item, optionItemSpinner.getNames());
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setEnabled(optionItemSpinner.isEnabled());
                spinner.setPrompt(optionItemSpinner.getPrompt());
                // The item's stored index picks the initial entry among the names that getNames
                // returned.
                spinner.setSelection(optionItemSpinner.getSelectedItem());
                spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // setSelectedItem also records the first index it receives as the baseline
                        // for isValueChanged, and onContentChanged then tells the activity its
                        // content changed.
                        optionItemSpinner.setSelectedItem(i);
                        activity.onContentChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        // With -1 the item reports an empty value string.
                        optionItemSpinner.setSelectedItem(-1);
                    }
                });
                break;
            case itLineEdit:
                final OptionItemLineEdit lineEditItem = (OptionItemLineEdit) list.get(position);
                EditText lineEdit = rowView.findViewById(id.edit);
                lineEdit.setEnabled(lineEditItem.isEnabled());
                lineEdit.setText(lineEditItem.getEdit());
                lineEdit.setTag(lineEditItem);
                // Same Done handling as the numeric field: closing the keyboard and clearing focus
                // leads to the save in the focus listener.
                lineEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            v.clearFocus();
                        }
                        return true;
                    }
                });
                lineEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        EditText editText = (EditText) v;
                        if (!hasFocus) {
                            ((OptionItemLineEdit) v.getTag()).setEdit(editText.getText().toString());
                        } else {
                            focusedPosition = position;
                        }
                    }
                });
                break;
            case itLineChooseFolder:
                final OptionItemLineChooseFolder chooseFolderItem = (OptionItemLineChooseFolder) list.get(position);
                final EditText chooseFolderEdit = rowView.findViewById(id.edit);
                chooseFolderEdit.setText(chooseFolderItem.getEdit());
                chooseFolderEdit.setEnabled(chooseFolderItem.isEnabled());
                chooseFolderEdit.setTag(chooseFolderItem);
                // Gaining focus hands the field to the activity's folder chooser, and the cast
                // requires the hosting activity to be a SettingsActivity.
                chooseFolderEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            ((SettingsActivity) activity).ChooseFolderClick(v);
                        } else {
                            ((OptionItemLineChooseFolder) v.getTag()).setEdit(chooseFolderItem.getEdit());
                        }
                    }
                });
                Button clearButton = rowView.findViewById(id.clear_btn);
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing empties both the field and the stored value so the two stay in
                        // step.
                        chooseFolderEdit.setText("");
                        chooseFolderItem.setEdit("");
                    }
                });
                break;
        }
        return rowView;
    }
}
