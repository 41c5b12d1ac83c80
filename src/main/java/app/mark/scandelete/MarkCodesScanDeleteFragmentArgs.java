/*
 * Turns the navigation Bundle for the scan-delete screen into a typed holder. fromBundle copies
 * marksInfo and orderId into the arguments map, and throws IllegalArgumentException when either
 * key is missing or marksInfo is null. The getters read back from that map, and equals, hashCode
 * and toString use the same two values.
 */
package app.mark.scandelete;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.MarkInfoDataWrapper;

import java.io.Serializable;
import java.util.HashMap;

public final class MarkCodesScanDeleteFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name and filled by fromBundle. getOrderId unboxes its entry, so on an
     * instance whose map lacks orderId it throws NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static MarkCodesScanDeleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MarkCodesScanDeleteFragmentArgs __result = new MarkCodesScanDeleteFragmentArgs();
        // Set before any read so the parcelled MarkInfoDataWrapper can be rebuilt with the app's
        // class loader.
        bundle.setClassLoader(MarkCodesScanDeleteFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("marksInfo")) {
            // Tests the class, not the value, so it gives the same answer on every call. Only a
            // type that can travel in a Bundle gets past it.
            if (Parcelable.class.isAssignableFrom(MarkInfoDataWrapper.class) || Serializable.class.isAssignableFrom(MarkInfoDataWrapper.class)) {
                MarkInfoDataWrapper marksInfo = (MarkInfoDataWrapper) bundle.get("marksInfo");
                if (marksInfo == null) {
                    throw new IllegalArgumentException("Argument \"marksInfo\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("marksInfo", marksInfo);
            } else {
                throw new UnsupportedOperationException(MarkInfoDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"marksInfo\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderId")) {
            // Presence is checked first because getLong would quietly return 0 for a missing key.
            __result.arguments.put("orderId", bundle.getLong("orderId"));
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public MarkInfoDataWrapper getMarksInfo() {
        return (MarkInfoDataWrapper) arguments.get("marksInfo");
    }

    @SuppressWarnings("unchecked")
    public long getOrderId() {
        return (long) arguments.get("orderId");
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
        MarkCodesScanDeleteFragmentArgs that = (MarkCodesScanDeleteFragmentArgs) object;
        if (arguments.containsKey("marksInfo") != that.arguments.containsKey("marksInfo")) {
            return false;
        }
        if (getMarksInfo() != null ? !getMarksInfo().equals(that.getMarksInfo()) : that.getMarksInfo() != null) {
            return false;
        }
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != that.getOrderId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getMarksInfo() != null ? getMarksInfo().hashCode() : 0);
        // Folds the 64-bit id to 32 bits by XOR of its halves. With no marksInfo and orderId 5 the
        // result is 31 * 31 + 5 = 966; orderId 2^32 folds to 1.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ElteTecScanDeleteFragmentArgs{"
                + "marksInfo=" + getMarksInfo()
                + ", orderId=" + getOrderId()
                + "}";
    }
}
