/*
 * ConfirmOnlineOrderDialogBase casts its component to this and calls inject() at first attach.
 */
package app.confirm.online;

public interface ConfirmOnlineOrderInjector {
    void inject();
}
