/*
 * Reads the retail receipts screen's argument from a Bundle. fromBundle fills a new instance's map
 * with the receipt type from the Bundle, or with SALE when the key is missing, so getReceiptType
 * returns a non-null value for any instance built that way. equals, hashCode and toString use that
 * single value.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ReceiptsRetailFragmentArgs implements NavArgs {
    @NonNull
    public final HashMap arguments = new HashMap();

    @NonNull
    public static ReceiptsRetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptsRetailFragmentArgs __result = new ReceiptsRetailFragmentArgs();
        // The class loader is set before reading, so the Bundle can rebuild a Parcelable receipt
        // type with the app's classes.
        bundle.setClassLoader(ReceiptsRetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptType")) {
            // The type is checked for Parcelable or Serializable support before any value is read;
            // an unsupported type throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(ReceiptType.class) && !Serializable.class.isAssignableFrom(ReceiptType.class)) {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            ReceiptType receiptType = (ReceiptType)bundle.get("receiptType");
            // A key that is present but holds null throws IllegalArgumentException, whereas a
            // missing key falls back to SALE.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("receiptType", receiptType);
        } else {
            __result.arguments.put("receiptType", ReceiptType.SALE);
        }

        return __result;
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType)this.arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ReceiptsRetailFragmentArgs that = (ReceiptsRetailFragmentArgs)object;
            if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
                return false;
            } else {
                return this.getReceiptType() != null ? this.getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // There is no action id here, so the hash is 31 plus the type's hash code, or 31 for a
        // null type.
        result = 31 * result + (this.getReceiptType() != null ? this.getReceiptType().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "ReceiptsRetailFragmentArgs{receiptType=" + this.getReceiptType() + "}";
    }
}
