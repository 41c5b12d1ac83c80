/*
 * Declares the no-argument injection call HiltDialogBase makes on first attach.
 */
package app.ui.dialogs;

public interface DisplacementCommentInjector {
    void inject();
}
