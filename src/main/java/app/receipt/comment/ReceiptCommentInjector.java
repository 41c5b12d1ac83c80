package app.receipt.comment;

/**
 * Implemented by the generated component; injects the receipt comment dialog.
 */
public interface ReceiptCommentInjector {
   void inject();
}
