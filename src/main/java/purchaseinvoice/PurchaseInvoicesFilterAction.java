/*
 * Navigation directions from the purchase invoices list to the filter dialog, carrying the
 * dateFrom and dateTo longs set in the constructor. getArguments copies both into a Bundle under
 * the same keys. equals compares the two values, and hashCode mixes them with the action id. No
 * ordering between the two dates is checked here.
 */
package purchaseinvoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class PurchaseInvoicesFilterAction implements NavDirections {
    /**
     * Values are stored boxed as Long, and the getters unbox them, so they rely on the constructor
     * having put both keys.
     */
    public final HashMap arguments = new HashMap();

    public PurchaseInvoicesFilterAction(long dateFrom, long dateTo) {
        this.arguments.put("dateFrom", dateFrom);
        this.arguments.put("dateTo", dateTo);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // A key missing from the map is left out of the bundle instead of being written as a
        // default.
        if(this.arguments.containsKey("dateFrom")) {
            long dateFrom;
            dateFrom = (long)this.arguments.get("dateFrom");
            __outBundle.putLong("dateFrom", dateFrom);
        }
        if(this.arguments.containsKey("dateTo")) {
            long dateTo;
            dateTo = (long)this.arguments.get("dateTo");
            __outBundle.putLong("dateTo", dateTo);
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_purchaseInvoicesFragment_to_purchaseInvoicesFilterDialog;
    }

    public long getDateFrom() {
        return (long)this.arguments.get("dateFrom");
    }

    public long getDateTo() {
        return (long)this.arguments.get("dateTo");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object)
            return true;
        if(object == null || this.getClass() != object.getClass())
            return false;
        PurchaseInvoicesFilterAction that = (PurchaseInvoicesFilterAction)object;
        // Key presence is checked before the unboxed values, so a removed entry makes equals
        // differ rather than compare a missing value.
        if(this.arguments.containsKey("dateFrom") != that.arguments.containsKey("dateFrom"))
            return false;
        if(this.getDateFrom() != that.getDateFrom())
            return false;
        if(this.arguments.containsKey("dateTo") != that.arguments.containsKey("dateTo"))
            return false;
        if(this.getDateTo() != that.getDateTo())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each long is folded into an int the way Long.hashCode does it: for 4294967301 (2^32+5),
        // the high word 1 XORs into the low word 5, giving 4.
        result = 31 * result + (int)(getDateFrom() ^ (getDateFrom() >>> 32));
        result = 31 * result + (int)(getDateTo() ^ (getDateTo() >>> 32));

        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionPurchaseInvoicesFragmentToPurchaseInvoicesFilterDialog(actionId=" + this.getActionId() + "){dateFrom=" + this.getDateFrom() + ", dateTo=" + this.getDateTo() + "}";
    }
}
