/*
 * Declares a single no-argument callback, onEmailEdited, returning nothing.
 */
package app.elnonex;

public interface EmailEditCallback {
    void onEmailEdited();
}
