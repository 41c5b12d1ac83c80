/*
 * Navigation action from an inventory screen to the calretec screen, carrying nine optional
 * arguments in one map: a data wrapper, four strings, three boolean nav flags and a receipt type.
 * No member shown here writes the map, so getters return null, false or SALE for anything absent.
 * getArguments emits all nine keys regardless, using those same defaults. equals compares key
 * presence and then value for each argument in turn, while hashCode and toString read through the
 * getters.
 */
package app.formfields;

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
 * Navigation action to the calretec screen; each absent argument gets a default in
 * getArguments.
 */
public final class ActionInventoryToCalretecFragment implements NavDirections {
    /**
     * Keyed by bundle key name. The document item id lives under document_item_id, with an
     * underscore, while its getter and its toString label use camel case.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        // Returns null both when the key is absent and when null was stored. equals uses
        // containsKey to tell these two cases apart.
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

    public final boolean getNavCalretec() {
        // A missing value reads as false; nothing here ever stores these
        // flags.
        return Boolean.TRUE.equals(arguments.get("navCalretec"));
    }

    public final boolean getNavReceipts() {
        // Same as above: this returns false when navReceipts was never put.
        return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    public final boolean getNavBeerKegOpening() {
        // Same as above: this returns false when navBeerKegOpening was never put.
        return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
        // Returns the SALE default of getArguments when receiptType was never stored.
        return (ReceiptType) (arguments.containsKey("receiptType") ? arguments.get("receiptType") : ReceiptType.SALE);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getReceipt() {
        return (String) arguments.get("receipt");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDocumentItemId() {
        // Reads the underscore key document_item_id, the same key getArguments writes to the
        // bundle.
        return (String) arguments.get("document_item_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
        // Every argument is written unconditionally: the stored value if present, otherwise null,
        // false or SALE. The receiving screen therefore always finds all nine keys.
        Bundle __result = new Bundle();
        if (arguments.containsKey("calretecData")) {
            CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
            // Parcelable is chosen if the class implements it or if the value is null.
            // Serializable comes next, and any other type throws.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
            } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
            } else {
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent wrapper is written as a null entry, so the key still exists in the bundle
            // and reads back as null.
            __result.putSerializable("calretecData", null);
        }
        if (arguments.containsKey("evneVexId")) {
            String evneVexId = (String) arguments.get("evneVexId");
            __result.putString("evneVexId", evneVexId);
        } else {
            __result.putString("evneVexId", null);
        }
        if (arguments.containsKey("organizationId")) {
            String organizationId = (String) arguments.get("organizationId");
            __result.putString("organizationId", organizationId);
        } else {
            __result.putString("organizationId", null);
        }
        if (arguments.containsKey("navCalretec")) {
            // Unboxing cast: a stored null or a non-Boolean value under a flag key throws here, so
            // only Boolean values belong under these keys.
            boolean navCalretec = (boolean) arguments.get("navCalretec");
            __result.putBoolean("navCalretec", navCalretec);
        } else {
            // Absent flags default to false in the bundle, as in the getters.
            __result.putBoolean("navCalretec", false);
        }
        if (arguments.containsKey("navReceipts")) {
            boolean navReceipts = (boolean) arguments.get("navReceipts");
            __result.putBoolean("navReceipts", navReceipts);
        } else {
            __result.putBoolean("navReceipts", false);
        }
        if (arguments.containsKey("navBeerKegOpening")) {
            boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
            __result.putBoolean("navBeerKegOpening", navBeerKegOpening);
        } else {
            __result.putBoolean("navBeerKegOpening", false);
        }
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent receiptType becomes SALE, matching getReceiptType, so a caller using the
            // getter and a receiver reading the bundle see the same value.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        if (arguments.containsKey("receipt")) {
            String receipt = (String) arguments.get("receipt");
            __result.putString("receipt", receipt);
        } else {
            __result.putString("receipt", null);
        }
        if (arguments.containsKey("document_item_id")) {
            String documentItemId = (String) arguments.get("document_item_id");
            __result.putString("document_item_id", documentItemId);
        } else {
            __result.putString("document_item_id", null);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        // Resource id of this navigation action. NavController uses it to find the target when
        // navigating with these directions.
        return R.id.action_inventoryFragment_to_calretecFragment;
    }

    @SuppressWarnings("CheckReturnValue")
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionInventoryToCalretecFragment that = (ActionInventoryToCalretecFragment) object;
        // Presence is compared before value for each argument. A key holding null therefore
        // differs from a missing key, even though both getters return null.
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
        // With both keys absent both getters return false, so default instances compare
        // equal.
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
        // getReceiptType returns null only when null was stored explicitly. In every other case
        // the absent key resolves to SALE on both sides.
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
        return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public final int hashCode() {
        int result = 1;
        // Each step multiplies by 31 and adds the value's hash, with 0 for null. With an empty map
        // the first three steps give 31, 961 and 29791.
        result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
        result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
        result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
        // Booleans contribute 1 for true and 0 for false.
        result = 31 * result + (getNavCalretec() ? 1 : 0);
        result = 31 * result + (getNavReceipts() ? 1 : 0);
        result = 31 * result + (getNavBeerKegOpening() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        // The action id is the same constant for every instance, so it shifts all hashes equally
        // and does not separate instances from one another.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        // The label uses a fragment-suffixed name rather than the class name, so log searches must
        // look for that text.
        return "ActionInventoryFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
