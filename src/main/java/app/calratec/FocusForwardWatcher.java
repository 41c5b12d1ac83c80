/*
 * Watches one card-entry input: each change refreshes brand and confirm state, and reaching two
 * characters moves focus to input 3.
 */
package app.calratec;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * TextWatcher that moves focus to the input at index 3 once two characters are entered.
 */
public final class FocusForwardWatcher implements TextWatcher {
    public final CalraTecFragment fragment;
    public final int[] focusIndex;
    public final ArrayList<EditText> editTexts;

    public FocusForwardWatcher(CalraTecFragment fragment, int[] focusIndex, ArrayList<EditText> editTexts) {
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
        // The test is for exactly 2, so a single change that goes past two characters, such as a
        // three-character paste, leaves focus where it is.
        if (s.length() == 2) {
            focusIndex[0] = 3;
            editTexts.get(3).requestFocus();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
