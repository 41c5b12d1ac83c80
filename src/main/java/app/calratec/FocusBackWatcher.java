/*
 * Watches one card-entry input: each change refreshes brand and confirm state, and emptying the
 * input sends focus back to input 0.
 */
package app.calratec;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * TextWatcher that moves focus back to the input at index 0 once this input is cleared.
 */
public final class FocusBackWatcher implements TextWatcher {
    public final CalraTecFragment fragment;
    public final int[] focusIndex;
    public final ArrayList<EditText> editTexts;

    public FocusBackWatcher(CalraTecFragment fragment, int[] focusIndex, ArrayList<EditText> editTexts) {
        this.fragment = fragment;
        this.focusIndex = focusIndex;
        this.editTexts = editTexts;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.updateBrandAndConfirm();
        // Any change that leaves the text empty triggers this, whether typed deletion or a
        // programmatic clear.
        if (s.length() == 0) {
            // Records the focused input in the slot shared with the other watchers.
            focusIndex[0] = 0;
            editTexts.get(0).requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
