package app.base;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Called when the keyboard's Done action fires in a bound text input.
 */
public interface ImeActionCallback {
    void onImeAction(TextInputLayout layout);
}
