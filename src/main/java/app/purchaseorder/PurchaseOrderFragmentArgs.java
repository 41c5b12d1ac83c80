/*
 * Reads the purchase order screen's arguments from a Bundle into an untyped map that the typed
 * getters read. fromBundle requires both keys to be present and otherwise throws
 * IllegalArgumentException. equals checks key presence and value for each argument, and hashCode
 * mixes the two values.
 */
package app.purchaseorder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PurchaseOrderFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("Convert2Diamond")
    public static PurchaseOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PurchaseOrderFragmentArgs result = new PurchaseOrderFragmentArgs();
        // The class loader lets the Bundle unparcel classes from this app's loader.
        bundle.setClassLoader(PurchaseOrderFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("purchase_order_id")) {
            throw new IllegalArgumentException("Required argument \"purchase_order_id\" is missing and does not have an android:defaultValue");
        }
        // getLong never returns null, so the map always holds a Long here for the getter's
        // unboxing cast.
        result.arguments.put("purchase_order_id", bundle.getLong("purchase_order_id"));
        if (!bundle.containsKey("purchaseOrderNumber")) {
            throw new IllegalArgumentException("Required argument \"purchaseOrderNumber\" is missing and does not have an android:defaultValue");
        }
        // Only the key has to exist; its value may be null, and getPurchaseOrderNumber then
        // returns null.
        result.arguments.put("purchaseOrderNumber", bundle.getString("purchaseOrderNumber"));
        return result;
    }

    @SuppressWarnings("unchecked")
    public final long getPurchaseOrderId() {
        // On an instance not built by fromBundle the key is missing and the unboxing throws
        // NullPointerException.
        return (long) arguments.get("purchase_order_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getPurchaseOrderNumber() {
        return (String) arguments.get("purchaseOrderNumber");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PurchaseOrderFragmentArgs that = (PurchaseOrderFragmentArgs) object;
        if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
            return false;
        }
        if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
            return false;
        }
        if (arguments.containsKey("purchaseOrderNumber") != that.arguments.containsKey("purchaseOrderNumber")) {
            return false;
        }
        if (getPurchaseOrderNumber() != null ? !getPurchaseOrderNumber().equals(that.getPurchaseOrderNumber()) : that.getPurchaseOrderNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: id 42 with a null number gives 31*(31*1+42)+0 = 2263.
        result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
        result = 31 * result + (getPurchaseOrderNumber() != null ? getPurchaseOrderNumber().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints both values through the getters, so a null number prints as null.
        return "PurchaseOrderFragmentArgs{" +
                "purchaseOrderId=" + getPurchaseOrderId() +
                ", purchaseOrderNumber=" + getPurchaseOrderNumber() +
                "}";
    }
}
