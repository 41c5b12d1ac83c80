/*
 * Navigation action to the Calretec fragment that keeps nine optional arguments in a map and turns
 * them into a Bundle in getArguments. Only calretecData and organizationId have setters, so the
 * other keys stay absent unless something else puts them into the public map. For absent keys,
 * getArguments writes defaults: null for the strings and calretecData, false for the three nav
 * flags, and ReceiptType.SALE for receiptType. equals compares key presence and then value for
 * each argument, while hashCode and toString go through the getters, which read null or false for
 * absent keys.
 */
package app.displacement2;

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

public final class ActionDisplacementDocumentFragmentToCalretecFragment implements NavDirections {
    /**
     * The keys are the Bundle keys themselves. Values are stored raw and cast back in the getters,
     * so a value of the wrong type under a key fails with ClassCastException only when it is read.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("calretecData")) {
            CalretecDataWrapper calretecDataWrapper = (CalretecDataWrapper) this.arguments.get("calretecData");
            // The Parcelable check tests the declared class, not the value. A null value therefore
            // always takes the Parcelable branch and is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecDataWrapper == null) {
                bundle.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecDataWrapper));
            } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                bundle.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecDataWrapper));
            } else {
                // Reached only if CalretecDataWrapper is neither Parcelable nor Serializable,
                // and then only for a non-null value.
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Absent calretecData is written as an explicit null, so the key exists in the Bundle
            // either way.
            bundle.putSerializable("calretecData", null);
        }
        if (this.arguments.containsKey("evneVexId")) {
            bundle.putString("evneVexId", (String) this.arguments.get("evneVexId"));
        } else {
            bundle.putString("evneVexId", null);
        }
        if (this.arguments.containsKey("organizationId")) {
            bundle.putString("organizationId", (String) this.arguments.get("organizationId"));
        } else {
            bundle.putString("organizationId", null);
        }
        if (this.arguments.containsKey("navCalretec")) {
            // Because the value is unboxed, a key that is present with a null value throws
            // NullPointerException here.
            bundle.putBoolean("navCalretec", ((Boolean) this.arguments.get("navCalretec")).booleanValue());
        } else {
            bundle.putBoolean("navCalretec", false);
        }
        if (this.arguments.containsKey("navReceipts")) {
            bundle.putBoolean("navReceipts", ((Boolean) this.arguments.get("navReceipts")).booleanValue());
        } else {
            bundle.putBoolean("navReceipts", false);
        }
        if (this.arguments.containsKey("navBeerKegOpening")) {
            bundle.putBoolean("navBeerKegOpening", ((Boolean) this.arguments.get("navBeerKegOpening")).booleanValue());
        } else {
            bundle.putBoolean("navBeerKegOpening", false);
        }
        if (this.arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) this.arguments.get("receiptType");
            // The SALE default below is passed straight to putSerializable, so ReceiptType is
            // Serializable. A non-null value takes this first branch only if ReceiptType is also
            // Parcelable; otherwise it takes the second.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                bundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                bundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The Bundle gets SALE when no receiptType was put, whereas getReceiptType reads the
            // map and returns null in that case.
            bundle.putSerializable("receiptType", ReceiptType.SALE);
        }
        if (this.arguments.containsKey("receipt")) {
            bundle.putString("receipt", (String) this.arguments.get("receipt"));
        } else {
            bundle.putString("receipt", null);
        }
        if (this.arguments.containsKey("document_item_id")) {
            bundle.putString("document_item_id", (String) this.arguments.get("document_item_id"));
        } else {
            bundle.putString("document_item_id", null);
        }
        return bundle;
    }

    @Nullable
    public final String getDocumentItemId() {
        return (String) this.arguments.get("document_item_id");
    }

    public final boolean getNavBeerKegOpening() {
        // All three nav getters return false if their key was never put into the map, matching
        // the defaults getArguments falls back to for the same keys.
        return Boolean.TRUE.equals(this.arguments.get("navBeerKegOpening"));
    }

    public final boolean getNavCalretec() {
        return Boolean.TRUE.equals(this.arguments.get("navCalretec"));
    }

    public final boolean getNavReceipts() {
        return Boolean.TRUE.equals(this.arguments.get("navReceipts"));
    }

    @NonNull
    public final ActionDisplacementDocumentFragmentToCalretecFragment setCalretecData(@Nullable CalretecDataWrapper calretecData) {
        // The key is put even for a null value. equals then treats this object as different from
        // one where calretecData was never set, although both write a null calretecData into the
        // Bundle.
        this.arguments.put("calretecData", calretecData);
        return this;
    }

    @NonNull
    public final ActionDisplacementDocumentFragmentToCalretecFragment setOrganizationId(@Nullable String organizationId) {
        this.arguments.put("organizationId", organizationId);
        return this;
    }

    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        return (CalretecDataWrapper) this.arguments.get("calretecData");
    }

    @Nullable
    public final String getOrganizationId() {
        return (String) this.arguments.get("organizationId");
    }

    @Nullable
    public final String getReceipt() {
        return (String) this.arguments.get("receipt");
    }

    @NonNull
    public final ReceiptType getReceiptType() {
        // Returns null when receiptType was never put, because it reads the map directly rather
        // than the SALE default.
        return (ReceiptType) this.arguments.get("receiptType");
    }

    @Nullable
    public final String getEvneVexId() {
        return (String) this.arguments.get("evneVexId");
    }

    @Override
    public final int getActionId() {
        // Returns the action id used for this navigation; equals does not compare it, but hashCode
        // and toString include it.
        return R.id.action_displacementDocumentFragment_to_calretecFragment;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionDisplacementDocumentFragmentToCalretecFragment actionDisplacementDocumentFragmentToCalretecFragment = (ActionDisplacementDocumentFragmentToCalretecFragment) object;
        if (this.arguments.containsKey("calretecData") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("calretecData")) {
            return false;
        }
        // Null-safe value comparison: both null counts as equal, exactly one null as unequal, and
        // otherwise equals decides.
        if (getCalretecData() == null ? actionDisplacementDocumentFragmentToCalretecFragment.getCalretecData() != null : !getCalretecData().equals(actionDisplacementDocumentFragmentToCalretecFragment.getCalretecData())) {
            return false;
        }
        if (this.arguments.containsKey("evneVexId") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("evneVexId")) {
            return false;
        }
        if (getEvneVexId() == null ? actionDisplacementDocumentFragmentToCalretecFragment.getEvneVexId() != null : !getEvneVexId().equals(actionDisplacementDocumentFragmentToCalretecFragment.getEvneVexId())) {
            return false;
        }
        if (this.arguments.containsKey("organizationId") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("organizationId")) {
            return false;
        }
        if (getOrganizationId() == null ? actionDisplacementDocumentFragmentToCalretecFragment.getOrganizationId() != null : !getOrganizationId().equals(actionDisplacementDocumentFragmentToCalretecFragment.getOrganizationId())) {
            return false;
        }
        // For the flags, the getter is evaluated only when key presence matches; if both sides
        // lack the key, both getters read false.
        if (this.arguments.containsKey("navCalretec") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("navCalretec") || getNavCalretec() != actionDisplacementDocumentFragmentToCalretecFragment.getNavCalretec()) {
            return false;
        }
        if (this.arguments.containsKey("navReceipts") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("navReceipts") || getNavReceipts() != actionDisplacementDocumentFragmentToCalretecFragment.getNavReceipts()) {
            return false;
        }
        if (this.arguments.containsKey("navBeerKegOpening") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("navBeerKegOpening") || getNavBeerKegOpening() != actionDisplacementDocumentFragmentToCalretecFragment.getNavBeerKegOpening()) {
            return false;
        }
        if (this.arguments.containsKey("receiptType") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("receiptType")) {
            return false;
        }
        if (getReceiptType() == null ? actionDisplacementDocumentFragmentToCalretecFragment.getReceiptType() != null : !getReceiptType().equals(actionDisplacementDocumentFragmentToCalretecFragment.getReceiptType())) {
            return false;
        }
        if (this.arguments.containsKey("receipt") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("receipt")) {
            return false;
        }
        if (getReceipt() == null ? actionDisplacementDocumentFragmentToCalretecFragment.getReceipt() != null : !getReceipt().equals(actionDisplacementDocumentFragmentToCalretecFragment.getReceipt())) {
            return false;
        }
        if (this.arguments.containsKey("document_item_id") != actionDisplacementDocumentFragmentToCalretecFragment.arguments.containsKey("document_item_id")) {
            return false;
        }
        // The same null-safe comparison, written as nested ifs.
        if (getDocumentItemId() != null) {
            if (!getDocumentItemId().equals(actionDisplacementDocumentFragmentToCalretecFragment.getDocumentItemId())) {
                return false;
            }
        } else if (actionDisplacementDocumentFragmentToCalretecFragment.getDocumentItemId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier accumulation. Flags add 1 or 0, and absent values hash the same
        // as explicit nulls, so two objects that differ only in key presence get the same hash.
        // With calretecData null, the first step is (0 + 31) * 31 = 961, before evneVexId's hash
        // is added. Intermediate products may overflow int and wrap.
        return (((((((((((((((((((getCalretecData() != null ? getCalretecData().hashCode() : 0) + 31) * 31) + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0)) * 31) + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0)) * 31) + (getNavCalretec() ? 1 : 0)) * 31) + (getNavReceipts() ? 1 : 0)) * 31) + (getNavBeerKegOpening() ? 1 : 0)) * 31) + (getReceiptType() != null ? getReceiptType().hashCode() : 0)) * 31) + (getReceipt() != null ? getReceipt().hashCode() : 0)) * 31) + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0)) * 31) + R.id.action_displacementDocumentFragment_to_calretecFragment;
    }

    @Override
    public final String toString() {
        // Calls every getter, including the flag ones, which read false when a flag key is
        // absent.
        return "ActionDisplacementDocumentFragmentToCalretecFragment(actionId=" + R.id.action_displacementDocumentFragment_to_calretecFragment + "){calretecData=" + getCalretecData() + ", evneVexId=" + getEvneVexId() + ", organizationId=" + getOrganizationId() + ", navCalretec=" + getNavCalretec() + ", navReceipts=" + getNavReceipts() + ", navBeerKegOpening=" + getNavBeerKegOpening() + ", receiptType=" + getReceiptType() + ", receipt=" + getReceipt() + ", documentItemId=" + getDocumentItemId() + "}";
    }
}
