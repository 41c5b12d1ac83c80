/*
 * Typed, validated holder for the navigation arguments of the data-matrix screen, parsed from a
 * Bundle. fromBundle checks each key and copies the values into the arguments map. The getters,
 * equals, hashCode and toString all read back through that map. data and receiptType are required
 * non-null strings; openedFromElreLia is an optional boolean that falls back to false.
 */
package app.datamatrix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class DataMatrixFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle; on an instance built with the constructor, getOpenedFromElreLia
     * would unbox null and throw NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static DataMatrixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DataMatrixFragmentArgs result = new DataMatrixFragmentArgs();
        // The class loader is set before any read so that custom Parcelable or Serializable values
        // in the bundle can be unmarshalled.
        bundle.setClassLoader(DataMatrixFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null get different messages; for example, a bundle
        // holding data=null passes this check and fails the non-null check below.
        if (!bundle.containsKey("data")) {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        String data;
        data = bundle.getString("data");
        if (data == null) {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("data", data);
        // Same two checks as for data; for example, a bundle holding only data fails here after
        // data was already stored in the discarded result.
        if (!bundle.containsKey("receiptType")) {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        String receiptType;
        receiptType = bundle.getString("receiptType");
        if (receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("receiptType", receiptType);
        // Optional flag; when absent it defaults to false so getOpenedFromElreLia never unboxes
        // null.
        if (bundle.containsKey("openedFromElreLia")) {
            result.arguments.put("openedFromElreLia", bundle.getBoolean("openedFromElreLia"));
        } else {
            result.arguments.put("openedFromElreLia", false);
        }
        return result;
    }

    @NonNull
    public String getData() {
        return (String) arguments.get("data");
    }

    @NonNull
    public String getReceiptType() {
        return (String) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenedFromElreLia() {
        // fromBundle stores a Boolean for this key in both branches, so a parsed instance never
        // unboxes null here.
        return (Boolean) arguments.get("openedFromElreLia");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DataMatrixFragmentArgs that = (DataMatrixFragmentArgs) object;
        // Presence is compared before value, keeping an argument set to null apart from an absent
        // one; parsed instances always have all three keys.
        if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        if (arguments.containsKey("openedFromElreLia") != that.arguments.containsKey("openedFromElreLia")) {
            return false;
        }
        if (getOpenedFromElreLia() != that.getOpenedFromElreLia()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier fold; for example, with equal data and receiptType,
        // openedFromElreLia true and false give hashes that differ by exactly 1.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getOpenedFromElreLia() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DataMatrixFragmentArgs{"
                + "data=" + getData()
                + ", receiptType=" + getReceiptType()
                + ", openedFromElreLia=" + getOpenedFromElreLia()
                + "}";
    }
}
