package app.dialog.payment;

/**
 * Called once by the dialog's Hilt base on first attach, without arguments.
 */
public interface ReturnPaymentDialogInjector {

  void inject();

}
