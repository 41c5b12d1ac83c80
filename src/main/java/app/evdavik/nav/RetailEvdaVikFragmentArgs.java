/*
 * Reads and holds the arguments of the retail destination. fromBundle validates a Bundle key by
 * key and fills the arguments map, and the typed getters unbox values from that map. Five keys are
 * required and throw IllegalArgumentException when absent, while isCheckInOnlineMode,
 * isRetailProcess and orderAction fall back to true, false and null. equals, hashCode and toString
 * are built from the same getters, so two instances are equal when every key is present in both or
 * in neither and every value matches.
 */
package app.evdavik.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class RetailEvdaVikFragmentArgs implements NavArgs {
    /**
     * The Bundle keys must match exactly as written here, including oism_disabled and cz_disabled,
     * which the getters expose in camelCase.
     */
    @NonNull
    public static RetailEvdaVikFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RetailEvdaVikFragmentArgs __result = new RetailEvdaVikFragmentArgs();
        // Set before any read so that receiptType, if stored as a Parcelable or Serializable, is
        // rebuilt with this app's class loader.
        bundle.setClassLoader(RetailEvdaVikFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            long id;
            // Bundle.getLong and getBoolean return 0 or false instead of throwing when the key
            // holds another type, so only absence is rejected.
            id = bundle.getLong("id");
            __result.arguments.put("id", id);
        } else {
            throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("revert")) {
            boolean revert;
            revert = bundle.getBoolean("revert");
            __result.arguments.put("revert", revert);
        } else {
            throw new IllegalArgumentException("Required argument \"revert\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("oism_disabled")) {
            boolean oismDisabled;
            oismDisabled = bundle.getBoolean("oism_disabled");
            __result.arguments.put("oism_disabled", oismDisabled);
        } else {
            throw new IllegalArgumentException("Required argument \"oism_disabled\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cz_disabled")) {
            boolean czDisabled;
            czDisabled = bundle.getBoolean("cz_disabled");
            __result.arguments.put("cz_disabled", czDisabled);
        } else {
            throw new IllegalArgumentException("Required argument \"cz_disabled\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isCheckInOnlineMode")) {
            boolean isCheckInOnlineMode;
            isCheckInOnlineMode = bundle.getBoolean("isCheckInOnlineMode");
            __result.arguments.put("isCheckInOnlineMode", isCheckInOnlineMode);
        } else {
            // Absent optional keys are stored with their defaults rather than left out, so every
            // getter finds a key on a result of fromBundle.
            __result.arguments.put("isCheckInOnlineMode", true);
        }
        if (bundle.containsKey("isRetailProcess")) {
            boolean isRetailProcess;
            isRetailProcess = bundle.getBoolean("isRetailProcess");
            __result.arguments.put("isRetailProcess", isRetailProcess);
        } else {
            __result.arguments.put("isRetailProcess", false);
        }
        if (bundle.containsKey("orderAction")) {
            String orderAction;
            orderAction = bundle.getString("orderAction");
            __result.arguments.put("orderAction", orderAction);
        } else {
            // A present orderAction key may itself hold null, and both that case and an absent key
            // end as null.
            __result.arguments.put("orderAction", null);
        }
        if (bundle.containsKey("receiptType")) {
            ReceiptType receiptType;
            // Enums are Serializable, so an enum type passes; the exception is raised only when
            // the type is neither, and only if the key is present.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                receiptType = (ReceiptType) bundle.get("receiptType");
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key present with a null value is rejected, which keeps getReceiptType non-null for
            // any result of fromBundle.
            if (receiptType == null) {
                throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receiptType", receiptType);
        } else {
            throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Keyed by the Bundle names rather than the getter names; it is empty after the public
     * constructor, and fromBundle fills every key.
     */
    public final HashMap arguments = new HashMap();

    public RetailEvdaVikFragmentArgs() {
    }

    /**
     * The primitive getters unbox the map value, so on an instance whose key was never filled they
     * throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public long getId() {
        return (long)arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public boolean getRevert() {
        return (boolean)arguments.get("revert");
    }

    @SuppressWarnings("unchecked")
    public boolean getOismDisabled() {
        return (boolean)arguments.get("oism_disabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getCzDisabled() {
        return (boolean)arguments.get("cz_disabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCheckInOnlineMode() {
        return (boolean)arguments.get("isCheckInOnlineMode");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRetailProcess() {
        return (boolean)arguments.get("isRetailProcess");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderAction() {
        return (String) arguments.get("orderAction");
    }

    @SuppressWarnings("unchecked")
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
        RetailEvdaVikFragmentArgs that = (RetailEvdaVikFragmentArgs) object;
        // Key presence is compared before each value, and the first mismatch ends the comparison.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("revert") != that.arguments.containsKey("revert")) {
            return false;
        }
        if (getRevert() != that.getRevert()) {
            return false;
        }
        if (arguments.containsKey("oism_disabled") != that.arguments.containsKey("oism_disabled")) {
            return false;
        }
        if (getOismDisabled() != that.getOismDisabled()) {
            return false;
        }
        if (arguments.containsKey("cz_disabled") != that.arguments.containsKey("cz_disabled")) {
            return false;
        }
        if (getCzDisabled() != that.getCzDisabled()) {
            return false;
        }
        if (arguments.containsKey("isCheckInOnlineMode") != that.arguments.containsKey("isCheckInOnlineMode")) {
            return false;
        }
        if (getIsCheckInOnlineMode() != that.getIsCheckInOnlineMode()) {
            return false;
        }
        if (arguments.containsKey("isRetailProcess") != that.arguments.containsKey("isRetailProcess")) {
            return false;
        }
        if (getIsRetailProcess() != that.getIsRetailProcess()) {
            return false;
        }
        if (arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
            return false;
        }
        // Compares null-safely, so two null order actions are equal while a null and a string are
        // not.
        if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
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
        // Each boolean adds 1 or 0 after the running value is multiplied by 31; the long id is
        // folded by XORing its halves, e.g. id 5 adds 5 and id 0x100000002 adds 3.
        result = 31 * result + (int)(getId() ^ (getId() >>> 32));
        result = 31 * result + (getRevert() ? 1 : 0);
        result = 31 * result + (getOismDisabled() ? 1 : 0);
        result = 31 * result + (getCzDisabled() ? 1 : 0);
        result = 31 * result + (getIsCheckInOnlineMode() ? 1 : 0);
        result = 31 * result + (getIsRetailProcess() ? 1 : 0);
        result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Uses camelCase labels, so oismDisabled and czDisabled here differ from their Bundle
        // keys.
        return "RetailEvdaVikFragmentArgs{"
            + "id=" + getId()
            + ", revert=" + getRevert()
            + ", oismDisabled=" + getOismDisabled()
            + ", czDisabled=" + getCzDisabled()
            + ", isCheckInOnlineMode=" + getIsCheckInOnlineMode()
            + ", isRetailProcess=" + getIsRetailProcess()
            + ", orderAction=" + getOrderAction()
            + ", receiptType=" + getReceiptType()
            + "}";
    }
}
