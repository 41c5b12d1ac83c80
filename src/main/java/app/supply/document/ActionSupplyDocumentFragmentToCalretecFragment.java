/*
 * Packs the arguments for the navigation from the supply document screen to the calretec screen
 * into a Bundle. Callers fill the public arguments map directly, since there are no setters, and
 * getArguments copies each key into the bundle, writing a default when the key is absent. The
 * typed getters read the same map. Because equals, hashCode and toString are built on those
 * getters, they see the raw map values, not the bundle defaults.
 */
package app.supply.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the supply document screen to the calretec screen; every argument is
 * optional and gets a default when the bundle is built.
 */
public final class ActionSupplyDocumentFragmentToCalretecFragment implements NavDirections {
    /**
     * Untyped map keyed by the same names as the bundle. Each value must have the type its getter
     * casts to (String, Boolean, CalretecDataWrapper or ReceiptType), or the cast throws
     * ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map. Unlike the other two actions, this one has no required argument,
     * so nothing is stored here.
     */
    public ActionSupplyDocumentFragmentToCalretecFragment() {
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a bundle already returned does not pick up later
        // puts into arguments.
        Bundle result = new Bundle();
        if (this.arguments.containsKey("calretecData")) {
            CalretecDataWrapper calretecData = (CalretecDataWrapper) this.arguments.get("calretecData");
            // The class test gives the same answer on every call. A null value also takes the
            // Parcelable path, because casting null succeeds and putParcelable then stores null
            // under the key.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
            } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
            } else {
                // Reached only if CalretecDataWrapper implements neither interface, and in that
                // case every call that had calretecData set would throw here.
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // When calretecData was never put, the bundle still gets the key, with an explicit
            // null value.
            result.putSerializable("calretecData", null);
        }
        if (this.arguments.containsKey("evneVexId")) {
            result.putString("evneVexId", (String) this.arguments.get("evneVexId"));
        } else {
            result.putString("evneVexId", null);
        }
        if (this.arguments.containsKey("organizationId")) {
            result.putString("organizationId", (String) this.arguments.get("organizationId"));
        } else {
            result.putString("organizationId", null);
        }
        if (this.arguments.containsKey("navCalretec")) {
            // Unboxes the stored Boolean, so a key that is present with a null value throws
            // NullPointerException here.
            result.putBoolean("navCalretec", (Boolean) this.arguments.get("navCalretec"));
        } else {
            // The false default exists only in the bundle; the boolean getters below have no
            // default of their own.
            result.putBoolean("navCalretec", false);
        }
        if (this.arguments.containsKey("navReceipts")) {
            result.putBoolean("navReceipts", (Boolean) this.arguments.get("navReceipts"));
        } else {
            result.putBoolean("navReceipts", false);
        }
        if (this.arguments.containsKey("navBeerKegOpening")) {
            result.putBoolean("navBeerKegOpening", (Boolean) this.arguments.get("navBeerKegOpening"));
        } else {
            result.putBoolean("navBeerKegOpening", false);
        }
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // Same dispatch as for calretecData: the branch depends only on the ReceiptType class,
            // and null goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The SALE default is written only to the bundle. getReceiptType still returns the map
            // value, which is null when the key was never put.
            result.putSerializable("receiptType", ReceiptType.SALE);
        }
        if (this.arguments.containsKey("receipt")) {
            result.putString("receipt", (String) this.arguments.get("receipt"));
        } else {
            result.putString("receipt", null);
        }
        if (this.arguments.containsKey("document_item_id")) {
            result.putString("document_item_id", (String) this.arguments.get("document_item_id"));
        } else {
            result.putString("document_item_id", null);
        }
        return result;
    }

    @Override
    public final int getActionId() {
        // Names the navigation graph action. hashCode and toString both include this id.
        return R.id.action_supplyDocumentFragment_to_calretecFragment;
    }

    public final boolean isBeerKegOpening() {
        // Reads the map and unboxes the value, so navBeerKegOpening must be put with a non-null
        // Boolean before any call.
        return ((Boolean) this.arguments.get("navBeerKegOpening")).booleanValue();
    }

    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        return (CalretecDataWrapper) this.arguments.get("calretecData");
    }

    @Nullable
    public final String getEvneVexId() {
        return (String) this.arguments.get("evneVexId");
    }

    @Nullable
    public final String getOrganizationId() {
        return (String) this.arguments.get("organizationId");
    }

    public final boolean isNavCalretec() {
        // Same rule as isBeerKegOpening: the key must hold a non-null Boolean.
        return ((Boolean) this.arguments.get("navCalretec")).booleanValue();
    }

    public final boolean isNavReceipts() {
        return ((Boolean) this.arguments.get("navReceipts")).booleanValue();
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        // Returns the raw map entry, so the bundle's SALE default does not apply here.
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Nullable
    public final String getReceipt() {
        return (String) this.arguments.get("receipt");
    }

    @Nullable
    public final String getDocumentItemId() {
        return (String) this.arguments.get("document_item_id");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSupplyDocumentFragmentToCalretecFragment that = (ActionSupplyDocumentFragmentToCalretecFragment) object;
        // Each argument is checked twice, first for key presence and then for value. For example,
        // {evneVexId=null} and an empty map are unequal even though both getters return null.
        if (this.arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
            return false;
        }
        if (getCalretecData() != null) {
            if (!getCalretecData().equals(that.getCalretecData())) {
                return false;
            }
        } else if (that.getCalretecData() != null) {
            return false;
        }
        if (this.arguments.containsKey("evneVexId") != that.arguments.containsKey("evneVexId")) {
            return false;
        }
        if (getEvneVexId() != null) {
            if (!getEvneVexId().equals(that.getEvneVexId())) {
                return false;
            }
        } else if (that.getEvneVexId() != null) {
            return false;
        }
        if (this.arguments.containsKey("organizationId") != that.arguments.containsKey("organizationId")) {
            return false;
        }
        if (getOrganizationId() != null) {
            if (!getOrganizationId().equals(that.getOrganizationId())) {
                return false;
            }
        } else if (that.getOrganizationId() != null) {
            return false;
        }
        if (this.arguments.containsKey("navCalretec") != that.arguments.containsKey("navCalretec")) {
            return false;
        }
        // This is reached when both maps agree on presence. Both sides are unboxed, so the key
        // must be set in both maps.
        if (isNavCalretec() != that.isNavCalretec()) {
            return false;
        }
        if (this.arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
            return false;
        }
        if (isNavReceipts() != that.isNavReceipts()) {
            return false;
        }
        if (this.arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
            return false;
        }
        if (isBeerKegOpening() != that.isBeerKegOpening()) {
            return false;
        }
        if (this.arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() != null) {
            if (!getReceiptType().equals(that.getReceiptType())) {
                return false;
            }
        } else if (that.getReceiptType() != null) {
            return false;
        }
        if (this.arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
            return false;
        }
        if (getReceipt() != null) {
            if (!getReceipt().equals(that.getReceipt())) {
                return false;
            }
        } else if (that.getReceipt() != null) {
            return false;
        }
        if (this.arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
            return false;
        }
        if (getDocumentItemId() != null) {
            if (!getDocumentItemId().equals(that.getDocumentItemId())) {
                return false;
            }
        } else if (that.getDocumentItemId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the values into a running total with multiplier 31: a null object counts as 0, and
        // a boolean counts as 1 or 0. The action id is added last. Key presence is not hashed,
        // which keeps hashCode consistent with equals, because objects that differ only in
        // presence may share a hash.
        int result = 1;
        result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
        result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
        result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
        // Throws NullPointerException when navCalretec is unset, because hashCode calls the
        // unboxing getter.
        result = 31 * result + (isNavCalretec() ? 1 : 0);
        result = 31 * result + (isNavReceipts() ? 1 : 0);
        result = 31 * result + (isBeerKegOpening() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // Calls every getter, including the three unboxing ones, so all three boolean keys must be
        // set.
        return "ActionSupplyDocumentFragmentToCalretecFragment(actionId=" + getActionId() + "){calretecData=" + getCalretecData() + ", evneVexId=" + getEvneVexId() + ", organizationId=" + getOrganizationId() + ", navCalretec=" + isNavCalretec() + ", navReceipts=" + isNavReceipts() + ", navBeerKegOpening=" + isBeerKegOpening() + ", receiptType=" + getReceiptType() + ", receipt=" + getReceipt() + ", documentItemId=" + getDocumentItemId() + "}";
    }
}
