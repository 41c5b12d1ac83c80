/*
 * HiltRemainderWarningDialog casts its component to this type and calls its one method.
 */
package app.ui.confirm;

public interface RemainderWarningEntryPoint {
    void injectRemainderWarning();
}
