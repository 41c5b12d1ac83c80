/*
 * Gives TextWatcher empty before- and after-change callbacks, marked final so no subclass can hook
 * them.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

// Subclasses only have to implement onTextChanged.
public abstract class NoOpTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
    }
}
