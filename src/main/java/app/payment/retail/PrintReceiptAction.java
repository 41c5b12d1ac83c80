/*
 * Wraps a required receipt type as navigation directions for a dialog. It matches MelvoTixAction
 * except for the action id it returns, and the receipt type travels in the bundle under
 * "receiptType".
 */
package app.payment.retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

/**
 * Navigation action from the payment amounts screen to the print receipt dialog, with the
 * receipt type as its one required argument.
 */
public class PrintReceiptAction implements NavDirections {
    @NonNull
    private final ReceiptType receiptType;

    public PrintReceiptAction(@NonNull ReceiptType receiptType) {
        // A null fails here, when the action is built, instead of reaching the destination's
        // arguments.
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        this.receiptType = receiptType;
    }

    @Override
    public int getActionId() {
        return R.id.action_evriTorFragment_to_PrintReceiptDialog;
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return receiptType;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The bundle is built fresh on each call, with the enum stored as a Serializable.
        result.putSerializable("receiptType", receiptType);
        return result;
    }
}
