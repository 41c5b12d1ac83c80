/*
 * Holds the three navigation arguments of the customer-info screen in one map. fromBundle copies
 * receiptId, ffdVersion and receiptType from a Bundle into that map, and throws if any of the
 * three keys is absent. The getters cast the values back out of the map. equals, hashCode and
 * toString work through those getters, so call them only on an instance that fromBundle has
 * filled.
 */
package app.customerinfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class implements NavArgs methods*
 */
public final class AddCustomerInfoFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. It holds a boxed Long for receiptId, a String that may be
     * null for ffdVersion, and a non-null ReceiptType for receiptType.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddCustomerInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddCustomerInfoFragmentArgs __result = new AddCustomerInfoFragmentArgs();
        // The class loader is set before any read so that Parcelable or Serializable values such
        // as ReceiptType can be rebuilt with the app's own classes.
        bundle.setClassLoader(AddCustomerInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receiptId")) {
            long receiptId = bundle.getLong("receiptId");
            __result.arguments.put("receiptId", receiptId);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"receiptId\" is missing and does not have an "
                            + "android:defaultValue");
        }
        if (bundle.containsKey("ffdVersion")) {
            @Nullable
            String ffdVersion;
            // The key must exist, but its value may be null; a stored null is kept as null rather
            // than rejected.
            ffdVersion = bundle.getString("ffdVersion");
            __result.arguments.put("ffdVersion", ffdVersion);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"ffdVersion\" is missing and does not have an "
                            + "android:defaultValue");
        }
        if (bundle.containsKey("receiptType")) {
            ReceiptType receiptType;
            // The read is taken only when ReceiptType is Parcelable or Serializable. Otherwise
            // every call throws UnsupportedOperationException, even with the key present.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(
                    ReceiptType.class)) {
                receiptType = (ReceiptType) bundle.get("receiptType");
            } else {
                throw new UnsupportedOperationException(
                        ReceiptType.class.getName() + " must implement " + "Parcelable " + "or" + " "
                                + "Serializable or must be an " + "Enum.");
            }
            // Unlike ffdVersion, a present but null receiptType is refused, which keeps
            // getReceiptType non-null.
            if (receiptType == null) {
                throw new IllegalArgumentException(
                        "Argument \"receiptType\" is marked as non-null "
                                + "but was passed a null " + "value.");
            }
            __result.arguments.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"receiptType\" is missing and does not have an "
                            + "android:defaultValue");
        }
        return __result;
    }

    public long getReceiptId() {
        // Unboxes the stored Long, so receiptId must already be in the map; a missing value cannot
        // be unboxed to long.
        return (long) arguments.get("receiptId");
    }

    @Nullable
    public String getFfdVersion() {
        return (String) arguments.get("ffdVersion");
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType) arguments.get("receiptType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddCustomerInfoFragmentArgs that = (AddCustomerInfoFragmentArgs) object;
        // Key presence is compared before the values, so an instance missing a key never equals
        // one that has it.
        if (arguments.containsKey("receiptId") != that.arguments.containsKey("receiptId")) {
            return false;
        }
        if (getReceiptId() != that.getReceiptId()) {
            return false;
        }
        if (arguments.containsKey("ffdVersion") != that.arguments.containsKey("ffdVersion")) {
            return false;
        }
        // Null-safe comparison: two null ffdVersion values count as equal, and null against a
        // string does not.
        if (getFfdVersion() != null ? !getFfdVersion().equals(that.getFfdVersion()) : that.getFfdVersion() != null) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id 5
        // gives 5, and id 2^32 gives (2^32 ^ 1) cast to int, which is 1.
        result = 31 * result + (int) (getReceiptId() ^ (getReceiptId() >>> 32));
        // A null value adds 0, so two instances that equals treats as the same also hash the same.
        result = 31 * result + (getFfdVersion() != null ? getFfdVersion().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddCustomerInfoFragmentArgs{" + "receiptId=" + getReceiptId() + ", ffdVersion=" + getFfdVersion() + ", receiptType=" + getReceiptType() + "}";
    }
}
