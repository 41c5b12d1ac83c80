/*
 * Groups the PAN input into four-character blocks as it is typed and reverts any edit that breaks
 * the grouping. Each change refreshes brand and confirm state. It then checks that every
 * space-separated block has at most four characters, and either appends a space after a full block
 * or restores previousText. A key listener sets deleting on DEL so the next change adds no space.
 * At 19 characters focus moves to input 2, then input 1 gets a single space; focusIndex is a
 * one-element slot the watchers share.
 */
package app.calratec;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * TextWatcher for the PAN Input. Tracks the previous text (for revert on invalid input)
 * and a deleting flag (to skip auto-space insertion during deletion).
 * Moves focus to the input at index 2 once 19 characters are entered.
 */
public final class CardNumberWatcher implements TextWatcher {
    public final CalraTecFragment fragment;
    public final int[] focusIndex;
    public final ArrayList<EditText> editTexts;
    /**
     * Set to 1 by a DEL key press, cleared by the next text change.
     */
    public int deleting;
    /**
     * Last accepted text, restored when a block exceeds four characters.
     */
    public String previousText;

    public CardNumberWatcher(CalraTecFragment fragment, int[] focusIndex, ArrayList<EditText> editTexts) {
        this.fragment = fragment;
        this.focusIndex = focusIndex;
        this.editTexts = editTexts;
        this.deleting = 0;
        this.previousText = "";
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence s, int start, int before, int count) {
        fragment.updateBrandAndConfirm();

        int flag = 1;
        // "1234 5" splits into "1234" and "5"; a pasted "12345" gives a five-character block and
        // is reverted.
        for (String textPart : fragment.panInput.getText().toString().split(" ")) {
            if (textPart.length() > 4) {
                flag = 0;
            }
        }
        if (flag != 0) {
            // A new listener replaces the old one on each valid change; it returns false so DEL
            // still deletes.
            fragment.panInput.setOnKeyListener(new View.OnKeyListener() {
                public final boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        deleting = 1;
                    }
                    return false;
                }
            });
            if (deleting == 0) {
                // Typing "1234" gives length 4 and (4+1)%5 == 0, so a space is appended; at 19
                // characters there are four blocks, so no trailing space.
                if ((fragment.panInput.getText().length() + 1) % 5 == 0 && fragment.panInput.getText().toString().split(" ").length <= 3) {
                    // setText re-enters this method; the new length 5 gives (5+1)%5 == 1, so no
                    // second space.
                    fragment.panInput.setText(String.format("%s ", fragment.panInput.getText()));
                    fragment.panInput.setSelection(fragment.panInput.getText().length());
                }
                previousText = fragment.panInput.getText().toString();
            } else {
                previousText = fragment.panInput.getText().toString();
                // Skipping the space here stops a deleted space from being re-added at once:
                // "1234" after removing the space would match the rule again.
                deleting = 0;
            }
        } else {
            // Restoring re-enters the watcher with text that passes the block check.
            fragment.panInput.setText(previousText);
        }

        // 19 characters is 16 digits plus three spaces.
        if (s.length() == 19) {
            focusIndex[0] = 2;
            editTexts.get(2).requestFocus();
            focusIndex[0] = 1;
            editTexts.get(1).setText(" ");
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
