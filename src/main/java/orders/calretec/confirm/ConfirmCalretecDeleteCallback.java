package orders.calretec.confirm;

/**
 * Receives confirmation that calretec should be deleted.
 */
public interface ConfirmCalretecDeleteCallback {
    void onCalretecDeleteConfirmed();
}
