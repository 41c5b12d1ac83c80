/*
 * Describes the move from the purchase invoice screen to the purchase invoice creation dialog. The
 * constructor puts the required create flag. documentId is optional: it is set only by writing to
 * the public map, and getArguments sends it as null when it is absent. equals and hashCode cover
 * both arguments, and hashCode also mixes in the action id.
 */
package app.purchaseinvoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog(boolean create) {
        this.arguments.put("create", create);
    }

    @SuppressWarnings("unchecked")
    public boolean isCreate() {
        // Unboxes the stored flag. Construction always stores a primitive boolean, so there is no
        // null here unless the map is changed later.
        return (boolean) arguments.get("create");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentId() {
        return (String) arguments.get("documentId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog that = (ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog) object;
        // documentId is compared by presence first, so an explicit null documentId differs from an
        // absent one.
        if (arguments.containsKey("documentId") != that.arguments.containsKey("documentId")) {
            return false;
        }
        if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
            return false;
        }
        if (arguments.containsKey("create") != that.arguments.containsKey("create")) {
            return false;
        }
        return isCreate() == that.isCreate();
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        result = 31 * result + (isCreate() ? 1 : 0);
        result = 31 * result + R.id.action_purchaseInvoiceFragment_to_purchaseInvoiceCreationDialog;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_purchaseInvoiceFragment_to_purchaseInvoiceCreationDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("documentId")) {
            String documentId = (String) arguments.get("documentId");
            __outBundle.putString("documentId", documentId);
        } else {
            __outBundle.putString("documentId", null);
        }
        // create has no default branch because the constructor always puts it. documentId, by
        // contrast, is written as null when absent, so the bundle always holds both keys.
        if (arguments.containsKey("create")) {
            boolean create = (boolean) arguments.get("create");
            __outBundle.putBoolean("create", create);
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "ActionPurchaseInvoiceFragmentToPurchaseInvoiceCreationDialog("
                + "actionId=" + getActionId() + "){"
                + "documentId=" + getDocumentId()
                + ", create=" + isCreate()
                + "}";
    }
}
