/*
 * Holds the arguments the purchase invoice screen receives, rebuilt from a Bundle by fromBundle.
 * There are two optional strings, the invoice id and the invoice number, and one required sent
 * flag. The getters read the public map that fromBundle fills, and equals, hashCode and toString
 * work on those map values.
 */
package app.purchaseinvoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PurchaseInvoiceFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public PurchaseInvoiceFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PurchaseInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PurchaseInvoiceFragmentArgs __result = new PurchaseInvoiceFragmentArgs();
        // Sets the bundle's class loader to this class's loader before anything is read from it.
        bundle.setClassLoader(PurchaseInvoiceFragmentArgs.class.getClassLoader());
        // Absent optional keys are stored as null, so every map fromBundle returns holds all three
        // keys. The presence checks in equals therefore always match between two results of
        // fromBundle.
        if (bundle.containsKey("purchase_invoice_id")) {
            __result.arguments.put("purchase_invoice_id", bundle.getString("purchase_invoice_id"));
        } else {
            __result.arguments.put("purchase_invoice_id", null);
        }
        if (bundle.containsKey("purchaseInvoiceNumber")) {
            __result.arguments.put("purchaseInvoiceNumber", bundle.getString("purchaseInvoiceNumber"));
        } else {
            __result.arguments.put("purchaseInvoiceNumber", null);
        }
        // sent has no default: a bundle without it makes fromBundle throw IllegalArgumentException
        // instead of returning arguments.
        if (bundle.containsKey("sent")) {
            __result.arguments.put("sent", bundle.getBoolean("sent"));
        } else {
            throw new IllegalArgumentException("Required argument \"sent\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @Nullable
    public String getPurchaseInvoiceId() {
        return (String) arguments.get("purchase_invoice_id");
    }

    @Nullable
    public String getPurchaseInvoiceNumber() {
        return (String) arguments.get("purchaseInvoiceNumber");
    }

    @SuppressWarnings("unchecked")
    public boolean getSent() {
        // Unboxes the stored flag; a map filled by fromBundle always holds it.
        return (boolean) arguments.get("sent");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PurchaseInvoiceFragmentArgs that = (PurchaseInvoiceFragmentArgs) object;
        if (arguments.containsKey("purchase_invoice_id") != that.arguments.containsKey("purchase_invoice_id")) {
            return false;
        }
        if (getPurchaseInvoiceId() != null ? !getPurchaseInvoiceId().equals(that.getPurchaseInvoiceId()) : that.getPurchaseInvoiceId() != null) {
            return false;
        }
        if (arguments.containsKey("purchaseInvoiceNumber") != that.arguments.containsKey("purchaseInvoiceNumber")) {
            return false;
        }
        if (getPurchaseInvoiceNumber() != null ? !getPurchaseInvoiceNumber().equals(that.getPurchaseInvoiceNumber()) : that.getPurchaseInvoiceNumber() != null) {
            return false;
        }
        if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
            return false;
        }
        return getSent() == that.getSent();
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getPurchaseInvoiceId() != null ? getPurchaseInvoiceId().hashCode() : 0);
        result = 31 * result + (getPurchaseInvoiceNumber() != null ? getPurchaseInvoiceNumber().hashCode() : 0);
        result = 31 * result + (getSent() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PurchaseInvoiceFragmentArgs{"
                + "purchaseInvoiceId=" + getPurchaseInvoiceId()
                + ", purchaseInvoiceNumber=" + getPurchaseInvoiceNumber()
                + ", sent=" + getSent()
                + "}";
    }
}
