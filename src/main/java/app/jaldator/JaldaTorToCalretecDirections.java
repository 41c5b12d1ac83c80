/*
 * Builds the navigation action from the JaldaTor screen to the Calretec screen as a NavDirections
 * object whose arguments live in one map keyed by argument name. The setters add entries and
 * return this for chaining, and the getters read them back, giving defaults for missing keys.
 * getArguments turns the map into a Bundle for the navigation component and fills each absent key
 * with its default. equals, hashCode and toString all read through the same getters, so those
 * defaults apply to them too. equals also checks which keys are present.
 */
package app.jaldator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * equals and hashCode both read the mutable map, so any setter call changes what they return.
 */
public final class JaldaTorToCalretecDirections implements NavDirections {
    /**
     * Maps argument name to value, using the literal key strings that getArguments writes; the
     * document item id uses the key "document_item_id". A key stored with a null value still
     * counts as present in equals and getArguments.
     */
    public final HashMap argumentValues;

    /**
     * Reads the map value, so with "navBeerKegOpening" absent it returns the false default that
     * getArguments writes.
     */
    public final boolean isNavBeerKegOpening() {
        return Boolean.TRUE.equals(this.argumentValues.get("navBeerKegOpening"));
    }

    /**
     * Returns false when "navCalretec" is absent.
     */
    public final boolean isNavCalretec() {
        return Boolean.TRUE.equals(this.argumentValues.get("navCalretec"));
    }

    /**
     * Returns false when "navReceipts" is absent.
     */
    public final boolean isNavReceipts() {
        return Boolean.TRUE.equals(this.argumentValues.get("navReceipts"));
    }

    /**
     * Returns null both when the key is absent and when null was stored; equals tells those two
     * apart with containsKey.
     */
    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        return (CalretecDataWrapper) this.argumentValues.get("calretecData");
    }

    /**
     * Checks each of the nine arguments in two steps: first that the key is present in both maps
     * or in neither, then that the getter values match. For example, compare a new instance with
     * one after setOrganizationId(null). getOrganizationId gives null for both, but containsKey
     * differs for "organizationId", so the result is false.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        JaldaTorToCalretecDirections that = (JaldaTorToCalretecDirections) object;
        if (this.argumentValues.containsKey("calretecData") != that.argumentValues.containsKey("calretecData")) {
            return false;
        }
        if (getCalretecData() != null) {
            if (!getCalretecData().equals(that.getCalretecData())) {
                return false;
            }
        } else if (that.getCalretecData() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("evneVexId") != that.argumentValues.containsKey("evneVexId")) {
            return false;
        }
        if (getEvneVexId() != null) {
            if (!getEvneVexId().equals(that.getEvneVexId())) {
                return false;
            }
        } else if (that.getEvneVexId() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("organizationId") != that.argumentValues.containsKey("organizationId")) {
            return false;
        }
        if (getOrganizationId() != null) {
            if (!getOrganizationId().equals(that.getOrganizationId())) {
                return false;
            }
        } else if (that.getOrganizationId() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("navCalretec") != that.argumentValues.containsKey("navCalretec")) {
            return false;
        }
        // When the key is absent in both maps the containsKey check above passes, and both
        // getters return false.
        if (isNavCalretec() != that.isNavCalretec()) {
            return false;
        }
        if (this.argumentValues.containsKey("navReceipts") != that.argumentValues.containsKey("navReceipts")) {
            return false;
        }
        if (isNavReceipts() != that.isNavReceipts()) {
            return false;
        }
        if (this.argumentValues.containsKey("navBeerKegOpening") != that.argumentValues.containsKey("navBeerKegOpening")) {
            return false;
        }
        if (isNavBeerKegOpening() != that.isNavBeerKegOpening()) {
            return false;
        }
        if (this.argumentValues.containsKey("receiptType") != that.argumentValues.containsKey("receiptType")) {
            return false;
        }
        // getReceiptType never returns null, so this branch always compares values; when the key
        // is absent on both sides it compares SALE with SALE.
        if (getReceiptType() != null) {
            if (!getReceiptType().equals(that.getReceiptType())) {
                return false;
            }
        } else if (that.getReceiptType() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("receipt") != that.argumentValues.containsKey("receipt")) {
            return false;
        }
        if (getReceipt() != null) {
            if (!getReceipt().equals(that.getReceipt())) {
                return false;
            }
        } else if (that.getReceipt() != null) {
            return false;
        }
        if (this.argumentValues.containsKey("document_item_id") != that.argumentValues.containsKey("document_item_id")) {
            return false;
        }
        // The last argument decides the result: equal values, or null on both sides, make the
        // objects equal.
        return getDocumentItemId() == null ? that.getDocumentItemId() == null : getDocumentItemId().equals(that.getDocumentItemId());
    }

    @Nullable
    public final String getOrganizationId() {
        return (String) this.argumentValues.get("organizationId");
    }

    @Nullable
    public final String getReceipt() {
        return (String) this.argumentValues.get("receipt");
    }

    /**
     * hashCode folds in the same constant and toString prints it.
     */
    @Override // androidx.navigation.NavDirections
    @IdRes
    public final int getActionId() {
        return R.id.action_jaldaTorFragment_to_calretecFragment;
    }

    /**
     * Writes all nine keys every time, so the receiving screen finds every argument even when the
     * map is empty. Absent object and string arguments become null, the three flags become false,
     * and receiptType becomes ReceiptType.SALE.
     */
    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentValues.containsKey("calretecData")) {
            CalretecDataWrapper calretecData = (CalretecDataWrapper) this.argumentValues.get("calretecData");
            // A null value goes through putParcelable whatever the type. A non-null value uses
            // putParcelable when CalretecDataWrapper implements Parcelable, and otherwise
            // putSerializable when it implements Serializable.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
            } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
            } else {
                // Reached only if CalretecDataWrapper implements neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent calretecData still gets a null entry, so the bundle always has the key.
            __result.putSerializable("calretecData", null);
        }
        if (this.argumentValues.containsKey("evneVexId")) {
            __result.putString("evneVexId", (String) this.argumentValues.get("evneVexId"));
        } else {
            __result.putString("evneVexId", null);
        }
        if (this.argumentValues.containsKey("organizationId")) {
            __result.putString("organizationId", (String) this.argumentValues.get("organizationId"));
        } else {
            __result.putString("organizationId", null);
        }
        if (this.argumentValues.containsKey("navCalretec")) {
            // No setter in this class stores the three flags, so they reach the map only through
            // direct writes to the public argumentValues.
            __result.putBoolean("navCalretec", ((Boolean) this.argumentValues.get("navCalretec")).booleanValue());
        } else {
            __result.putBoolean("navCalretec", false);
        }
        if (this.argumentValues.containsKey("navReceipts")) {
            __result.putBoolean("navReceipts", ((Boolean) this.argumentValues.get("navReceipts")).booleanValue());
        } else {
            __result.putBoolean("navReceipts", false);
        }
        if (this.argumentValues.containsKey("navBeerKegOpening")) {
            __result.putBoolean("navBeerKegOpening", ((Boolean) this.argumentValues.get("navBeerKegOpening")).booleanValue());
        } else {
            __result.putBoolean("navBeerKegOpening", false);
        }
        if (this.argumentValues.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.argumentValues.get("receiptType");
            // Uses the same choice as for calretecData: Parcelable first, then Serializable, and
            // null always through putParcelable.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Unlike the other object arguments, an absent receiptType becomes SALE rather than
            // null.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        if (this.argumentValues.containsKey("receipt")) {
            __result.putString("receipt", (String) this.argumentValues.get("receipt"));
        } else {
            __result.putString("receipt", null);
        }
        // The bundle key is the underscore form, the same string that getDocumentItemId and equals
        // read.
        if (this.argumentValues.containsKey("document_item_id")) {
            __result.putString("document_item_id", (String) this.argumentValues.get("document_item_id"));
        } else {
            __result.putString("document_item_id", null);
        }
        return __result;
    }

    /**
     * Returns ReceiptType.SALE when "receiptType" was never put in the map, matching the default
     * in the bundle from getArguments.
     */
    @NonNull
    public final ReceiptType getReceiptType() {
        ReceiptType receiptType = (ReceiptType) this.argumentValues.get("receiptType");
        return receiptType != null ? receiptType : ReceiptType.SALE;
    }

    /**
     * Standard 31-multiplier hash folding each argument in the same order equals compares them,
     * then the action id. It calls the nav getters, which return false when those keys are absent.
     */
    @Override
    public final int hashCode() {
        // The first term adds 31 after hashing calretecData, so an empty map starts from (0 + 31)
        // * 31. receiptType then adds the hash of SALE instead of the 0 used for other missing
        // arguments. Two instances that differ only in whether a key holds null or is missing get
        // the same hash, though equals tells them apart.
        return (((((((((((((((((((getCalretecData() != null ? getCalretecData().hashCode() : 0) + 31) * 31) + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0)) * 31) + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0)) * 31) + (isNavCalretec() ? 1 : 0)) * 31) + (isNavReceipts() ? 1 : 0)) * 31) + (isNavBeerKegOpening() ? 1 : 0)) * 31) + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31) + (getReceipt() != null ? getReceipt().hashCode() : 0)) * 31) + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0)) * 31) + R.id.action_jaldaTorFragment_to_calretecFragment;
    }

    @Nullable
    public final String getEvneVexId() {
        return (String) this.argumentValues.get("evneVexId");
    }

    @Nullable
    public final String getDocumentItemId() {
        return (String) this.argumentValues.get("document_item_id");
    }

    /**
     * Works on an empty map, because the boolean getters return false for absent keys.
     */
    @Override
    public final String toString() {
        // receiptType prints as SALE when it was never set.
        return "ActionJaldaTorFragmentToCalretecFragment(actionId=" + R.id.action_jaldaTorFragment_to_calretecFragment + "){calretecData=" + getCalretecData() + ", evneVexId=" + getEvneVexId() + ", organizationId=" + getOrganizationId() + ", navCalretec=" + isNavCalretec() + ", navReceipts=" + isNavReceipts() + ", navBeerKegOpening=" + isNavBeerKegOpening() + ", receiptType=" + getReceiptType() + ", receipt=" + getReceipt() + ", documentItemId=" + getDocumentItemId() + "}";
    }

    /**
     * Starts with no keys, so each getter returns its default until a setter runs.
     */
    public JaldaTorToCalretecDirections() {
        this.argumentValues = new HashMap();
    }

    @NonNull
    public final JaldaTorToCalretecDirections setOrganizationId(@Nullable String organizationId) {
        // Stores the value even when it is null, which makes the key present. equals then treats
        // the argument as set, while getArguments still writes null for it.
        this.argumentValues.put("organizationId", organizationId);
        return this;
    }

    /**
     * Follows the same rule as setOrganizationId, and returns this so the calls can be chained
     * before navigating.
     */
    @NonNull
    public final JaldaTorToCalretecDirections setEvneVexId(@Nullable String evneVexId) {
        this.argumentValues.put("evneVexId", evneVexId);
        return this;
    }
}
