/*
 * Hook that HiltChooseBoxDialog casts its generated component to in onAttach; the call takes no
 * arguments.
 */
package app.checkbox.dropdown;

public interface ChooseBoxDialogInjector {
    void injectChooseBoxDialog();
}
