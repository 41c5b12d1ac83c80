/*
 * Converts a navigation Bundle into a fixed map of eleven named values and reads them back through
 * typed getters. Within this class, fromBundle is what fills the map: each key is copied when
 * present and otherwise set to null, false or ReceiptType.SALE. The getters cast map entries back
 * to their declared types, so they depend on fromBundle having stored every key with the right
 * type. equals and hashCode walk the same entries in the same order, so two instances read from
 * bundles with equal values compare equal and hash alike.
 */
package app.calretec.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed navigation arguments for the calretec screen. After fromBundle every key is present,
 * so a missing bundle entry reads back as its default.
 */
public final class CalretecFragmentArgs implements NavArgs {
    /**
     * Raw HashMap so values of mixed types (wrapper, strings, Booleans, enum) share one map; keys
     * are the bundle key names, including document_item_id, which getDocumentItemId reads.
     */
    public final HashMap arguments = new HashMap<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static CalretecFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CalretecFragmentArgs __result = new CalretecFragmentArgs();
        // Parcelable or Serializable values of app classes such as CalretecDataWrapper unparcel
        // with this class loader rather than the framework's, which may not find them.
        bundle.setClassLoader(CalretecFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("calretecData")) {
            // The test is on the class, not on the stored value, so it gives the same answer on
            // every call; a stored value of some other type fails at the cast with
            // ClassCastException instead.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                __result.arguments.put("calretecData", (CalretecDataWrapper) bundle.get("calretecData"));
            } else {
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent wrapper is stored as an explicit null entry, so containsKey is true for it
            // afterwards.
            __result.arguments.put("calretecData", null);
        }
        if (bundle.containsKey("evneVexId")) {
            // Bundle.getString returns null when the key holds a non-String value, so a mistyped
            // entry reads back the same as an absent one.
            __result.arguments.put("evneVexId", bundle.getString("evneVexId"));
        } else {
            __result.arguments.put("evneVexId", null);
        }
        if (bundle.containsKey("organizationId")) {
            __result.arguments.put("organizationId", bundle.getString("organizationId"));
        } else {
            __result.arguments.put("organizationId", null);
        }
        if (bundle.containsKey("navCalretec")) {
            // getBoolean returns false when the stored value is not a Boolean, matching the
            // absent-key default in the else branch.
            __result.arguments.put("navCalretec", bundle.getBoolean("navCalretec"));
        } else {
            __result.arguments.put("navCalretec", false);
        }
        if (bundle.containsKey("navReceipts")) {
            __result.arguments.put("navReceipts", bundle.getBoolean("navReceipts"));
        } else {
            __result.arguments.put("navReceipts", false);
        }
        if (bundle.containsKey("navBeerKegOpening")) {
            __result.arguments.put("navBeerKegOpening", bundle.getBoolean("navBeerKegOpening"));
        } else {
            __result.arguments.put("navBeerKegOpening", false);
        }
        // Present and absent are handled differently: a key holding null throws, while a missing
        // key falls back to SALE, e.g. an empty bundle yields SALE but {receiptType=null} fails.
        if (bundle.containsKey("receiptType")) {
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ReceiptType receiptType = (ReceiptType) bundle.get("receiptType");
                if (receiptType == null) {
                    throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("receiptType", receiptType);
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("receiptType", ReceiptType.SALE);
        }
        if (bundle.containsKey("receipt")) {
            __result.arguments.put("receipt", bundle.getString("receipt"));
        } else {
            __result.arguments.put("receipt", null);
        }
        if (bundle.containsKey("document_item_id")) {
            __result.arguments.put("document_item_id", bundle.getString("document_item_id"));
        } else {
            __result.arguments.put("document_item_id", null);
        }
        // The two-argument getBoolean gives the same result as the containsKey branches above: the
        // stored value when present, false otherwise.
        __result.arguments.put("editMode", bundle.getBoolean("editMode", false));
        __result.arguments.put("showFreePrice", bundle.getBoolean("showFreePrice", false));
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getEvneVexId() {
        return (String) arguments.get("evneVexId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getOrganizationId() {
        return (String) arguments.get("organizationId");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavCalretec() {
        // Unboxes the stored Boolean; after fromBundle the entry is always a Boolean, never null.
        return (boolean) arguments.get("navCalretec");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavReceipts() {
        return (boolean) arguments.get("navReceipts");
    }

    @SuppressWarnings("unchecked")
    public final boolean getNavBeerKegOpening() {
        return (boolean) arguments.get("navBeerKegOpening");
    }

    /** Goods may be added and deleted here (the floating action menu). */
    public final boolean getEditMode() {
        return (boolean) arguments.get("editMode");
    }

    /** The free-price item is offered on tablets. */
    public final boolean getShowFreePrice() {
        return (boolean) arguments.get("showFreePrice");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        // The @NonNull promise holds after fromBundle because a null receiptType is rejected there
        // and an absent one becomes SALE.
        return (ReceiptType) arguments.get("receiptType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getReceipt() {
        return (String) arguments.get("receipt");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentItemId() {
        return (String) arguments.get("document_item_id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CalretecFragmentArgs that = (CalretecFragmentArgs) object;
        // Each argument is compared in two steps: key presence in both maps first, then the value,
        // where null equals only null.
        if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
            return false;
        }
        if (getCalretecData() != null ? !getCalretecData().equals(that.getCalretecData()) : that.getCalretecData() != null) {
            return false;
        }
        if (arguments.containsKey("evneVexId") != that.arguments.containsKey("evneVexId")) {
            return false;
        }
        if (getEvneVexId() != null ? !getEvneVexId().equals(that.getEvneVexId()) : that.getEvneVexId() != null) {
            return false;
        }
        if (arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
            return false;
        }
        if (getOrganizationId() != null ? !getOrganizationId().equals(that.getOrganizationId()) : that.getOrganizationId() != null) {
            return false;
        }
        if (arguments.containsKey("navCalretec") != that.arguments.containsKey("navCalretec")) {
            return false;
        }
        if (getNavCalretec() != that.getNavCalretec()) {
            return false;
        }
        if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
            return false;
        }
        if (getNavReceipts() != that.getNavReceipts()) {
            return false;
        }
        if (arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
            return false;
        }
        if (getNavBeerKegOpening() != that.getNavBeerKegOpening()) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
            return false;
        }
        if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
            return false;
        }
        if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
            return false;
        }
        if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
            return false;
        }
        if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
            return false;
        }
        // The presence guard keeps getEditMode from unboxing a missing entry when neither map has
        // the key.
        if (arguments.containsKey("editMode") && getEditMode() != that.getEditMode()) {
            return false;
        }
        if (arguments.containsKey("showFreePrice") != that.arguments.containsKey("showFreePrice")) {
            return false;
        }
        if (arguments.containsKey("showFreePrice") && getShowFreePrice() != that.getShowFreePrice()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Standard 31-multiplier fold starting from 1; with the first three values null, result
        // goes 1 → 31 → 961 → 29791, then navCalretec false gives 923521 and navReceipts true
        // gives 28629152.
        result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
        result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
        result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
        result = 31 * result + (getNavCalretec() ? 1 : 0);
        result = 31 * result + (getNavReceipts() ? 1 : 0);
        result = 31 * result + (getNavBeerKegOpening() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        // Boolean.TRUE.equals counts a missing or null entry as false instead of unboxing it.
        result = 31 * result + (Boolean.TRUE.equals(arguments.get("editMode")) ? 1 : 0);
        result = 31 * result + (Boolean.TRUE.equals(arguments.get("showFreePrice")) ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists nine of the eleven arguments; editMode and showFreePrice are not printed.
        return "CalretecFragmentArgs{"
                + "calretecData=" + getCalretecData()
                + ", evneVexId=" + getEvneVexId()
                + ", organizationId=" + getOrganizationId()
                + ", navCalretec=" + getNavCalretec()
                + ", navReceipts=" + getNavReceipts()
                + ", navBeerKegOpening=" + getNavBeerKegOpening()
                + ", receiptType=" + getReceiptType()
                + ", receipt=" + getReceipt()
                + ", documentItemId=" + getDocumentItemId()
                + "}";
    }
}
