/*
 * Navigation directions from the purchase invoices list to a single invoice. Arguments are kept in
 * a map and copied into the Bundle sent with the action id. The constructor stores only the sent
 * flag, so the invoice id and number stay absent unless the public map is written directly; in
 * that case the bundle carries null for both. hashCode and toString read only through the getters,
 * and equals reads key presence and getter values, so they see the same values the bundle would
 * carry.
 */
package purchaseinvoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class PurchaseInvoiceAction implements NavDirections {
    /**
     * Keys double as the bundle keys written by getArguments, and values are stored boxed, so the
     * getters cast and unbox them.
     */
    public final HashMap arguments = new HashMap();

    public PurchaseInvoiceAction(boolean sent) {
        this.arguments.put("sent", sent);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // A missing id key still writes an explicit null, so the bundle always contains this key,
        // and the same holds for the number below.
        if(this.arguments.containsKey("purchase_invoice_id")) {
            String purchaseInvoiceId;
            purchaseInvoiceId = (String)this.arguments.get("purchase_invoice_id");
            __outBundle.putString("purchase_invoice_id", purchaseInvoiceId);
        } else {
            __outBundle.putString("purchase_invoice_id", null);
        }
        if(this.arguments.containsKey("purchaseInvoiceNumber")) {
            String purchaseInvoiceNumber;
            purchaseInvoiceNumber = (String)this.arguments.get("purchaseInvoiceNumber");
            __outBundle.putString("purchaseInvoiceNumber", purchaseInvoiceNumber);
        } else {
            __outBundle.putString("purchaseInvoiceNumber", null);
        }
        // The constructor always puts sent, so this branch runs unless the entry has since been
        // removed from the public map.
        if(this.arguments.containsKey("sent")) {
            boolean sent;
            sent = (boolean)this.arguments.get("sent");
            __outBundle.putBoolean("sent", sent);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_purchaseInvoicesFragment_to_purchaseInvoiceFragment;
    }

    @Nullable
    public String getPurchaseInvoiceId() {
        return (String)this.arguments.get("purchase_invoice_id");
    }

    @Nullable
    public String getPurchaseInvoiceNumber() {
        return (String)this.arguments.get("purchaseInvoiceNumber");
    }

    /**
     * Unboxes the stored Boolean, so it relies on the sent entry being present; with the key
     * missing the unboxing throws NullPointerException.
     */
    public boolean isSent() {
        return (boolean) this.arguments.get("sent");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(object == null || this.getClass() != object.getClass())
            return false;
        PurchaseInvoiceAction that = (PurchaseInvoiceAction)object;
        // Key presence is compared before values, so a missing key and a key mapped to null count
        // as different, even though both getters return null.
        if(this.arguments.containsKey("purchase_invoice_id") != that.arguments.containsKey("purchase_invoice_id"))
            return false;
        if(this.getPurchaseInvoiceId() != null ? !this.getPurchaseInvoiceId().equals(that.getPurchaseInvoiceId()) : that.getPurchaseInvoiceId() != null)
            return false;
        if(this.arguments.containsKey("purchaseInvoiceNumber") != that.arguments.containsKey("purchaseInvoiceNumber"))
            return false;
        if(this.getPurchaseInvoiceNumber() != null ? !this.getPurchaseInvoiceNumber().equals(that.getPurchaseInvoiceNumber()) : that.getPurchaseInvoiceNumber() != null)
            return false;
        if(this.arguments.containsKey("sent") != that.arguments.containsKey("sent"))
            return false;
        if(this.isSent() != that.isSent())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example with no id or number and sent true: 31*1+0=31, then 31*31+0=961, then
        // 961*31+1=29792, and finally 29792*31 plus the action id.
        result = 31 * result + (getPurchaseInvoiceId() != null ? getPurchaseInvoiceId().hashCode() : 0);
        result = 31 * result + (getPurchaseInvoiceNumber() != null ? getPurchaseInvoiceNumber().hashCode() : 0);
        result = 31 * result + (this.isSent()? 1 : 0);

        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPurchaseInvoicesFragmentToPurchaseInvoiceFragment(actionId=" + this.getActionId() + "){purchaseInvoiceId=" + this.getPurchaseInvoiceId() + ", purchaseInvoiceNumber=" + this.getPurchaseInvoiceNumber() + ", sent=" + this.isSent() + "}";
    }
}
