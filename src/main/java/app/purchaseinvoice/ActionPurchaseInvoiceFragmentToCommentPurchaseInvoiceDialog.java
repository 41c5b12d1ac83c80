/*
 * Describes the move from the purchase invoice screen to the comment dialog. It carries one
 * required long, the purchase invoice number, which the constructor puts into the map so that
 * getArguments, equals, hashCode and toString always find it.
 */
package app.purchaseinvoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog(long purchaseInvoiceNumber) {
        this.arguments.put("purchase_invoice_number", purchaseInvoiceNumber);
    }

    public long getPurchaseInvoiceNumber() {
        // Unboxes the stored Long. The constructor always stores one, so this works unless the
        // public map is changed afterwards.
        return (long) arguments.get("purchase_invoice_number");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog that = (ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog) object;
        if (arguments.containsKey("purchase_invoice_number") != that.arguments.containsKey("purchase_invoice_number")) {
            return false;
        }
        return getPurchaseInvoiceNumber() == that.getPurchaseInvoiceNumber();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit number into an int by XOR-ing its high and low halves. For number 5
        // this gives 5, so result becomes 31 * 1 + 5 = 36, and the next line computes 31 * 36 plus
        // the action id.
        result = 31 * result + (int) (getPurchaseInvoiceNumber() ^ (getPurchaseInvoiceNumber() >>> 32));
        result = 31 * result + R.id.action_purchaseInvoiceFragment_to_commentPurchaseInvoiceDialog;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_purchaseInvoiceFragment_to_commentPurchaseInvoiceDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The key is always present after construction, so the long is written every time and no
        // default is needed.
        if (arguments.containsKey("purchase_invoice_number")) {
            long purchaseInvoiceNumber = (long) arguments.get("purchase_invoice_number");
            __outBundle.putLong("purchase_invoice_number", purchaseInvoiceNumber);
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "ActionPurchaseInvoiceFragmentToCommentPurchaseInvoiceDialog("
                + "actionId=" + getActionId() + "){"
                + "purchaseInvoiceNumber=" + getPurchaseInvoiceNumber()
                + "}";
    }
}
