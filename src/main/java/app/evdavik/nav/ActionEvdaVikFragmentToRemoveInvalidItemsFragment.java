/*
 * Describes one navigation action that carries a receipt's items as a String and its id as a long
 * to the destination for removing invalid items. The constructor boxes both values into the values
 * map. getArguments copies them into a Bundle under the same keys, and getActionId supplies the
 * resource id the navigator follows. equals, hashCode and toString read the same map through the
 * getters.
 */
package app.evdavik.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionEvdaVikFragmentToRemoveInvalidItemsFragment implements NavDirections {
    /**
     * Keyed by the Bundle argument names; the constructor always puts both keys, so on any
     * instance built through it the getters and the containsKey checks below find them.
     */
    public final HashMap values = new HashMap();

    public ActionEvdaVikFragmentToRemoveInvalidItemsFragment(String receiptItems, long receiptId) {
        this.values.put("receiptItems", receiptItems);
        this.values.put("receiptId", Long.valueOf(receiptId));
    }

    @Override
    @NonNull
    public  Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (values.containsKey("receiptItems")) {
            String receiptItems = (String) values.get("receiptItems");
            __outBundle.putString("receiptItems", receiptItems);
        }
        if (values.containsKey("receiptId")) {
            long receiptId = (long) values.get("receiptId");
            __outBundle.putLong("receiptId", receiptId);
        }
        return __outBundle;
    }

    @Override
    public  int getActionId() {
        return R.id.action_evdaVikFragment_to_removeInvalidItemsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceiptItems() {
        return (String) values.get("receiptItems");
    }

    @SuppressWarnings("unchecked")
    public long getReceiptId() {
        return (long)values.get("receiptId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionEvdaVikFragmentToRemoveInvalidItemsFragment that = (ActionEvdaVikFragmentToRemoveInvalidItemsFragment) object;
        if (values.containsKey("receiptItems") != that.values.containsKey("receiptItems")) {
            return false;
        }
        // Compares null-safely: two null item strings count as equal, but a null and a non-null
        // one do not.
        if (getReceiptItems() != null ? !getReceiptItems().equals(that.getReceiptItems()) : that.getReceiptItems() != null) {
            return false;
        }
        if (values.containsKey("receiptId") != that.values.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getReceiptItems() != null ? getReceiptItems().hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves, e.g. receiptId 0x100000002
        // becomes 0x100000003, which casts to int 3.
        result = 31 * result + (int)(getReceiptId() ^ (getReceiptId() >>> 32));
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionEvdaVikFragmentToRemoveInvalidItemsFragment(actionId=" + getActionId() + "){"
            + "receiptItems=" + getReceiptItems()
            + ", receiptId=" + getReceiptId()
            + "}";
    }
}
