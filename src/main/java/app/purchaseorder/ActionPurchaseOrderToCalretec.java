/*
 * Packages the arguments for the navigation action from the purchase order screen to the Calretec
 * screen. There is no explicit constructor or setter, so callers fill the public untyped arguments
 * map directly. getArguments turns every known key into a Bundle entry and writes a default when a
 * key is absent, while the typed getters read the raw map. equals compares key presence and value
 * for each argument, and hashCode mixes the same values with the action id, so two instances
 * carrying equal arguments compare equal.
 */
package app.purchaseorder;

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

public final class ActionPurchaseOrderToCalretec implements NavDirections {

    /**
     * Raw map keyed by the Bundle key names, including the snake-case document_item_id. Values
     * must have the types the getters cast to, or getArguments and the getters throw
     * ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    public final @NonNull Bundle getArguments() {
        // A new Bundle is built on each call, so changes made to the map afterwards do not reach a
        // Bundle already returned.
        Bundle result = new Bundle();
        if (arguments.containsKey("calretecData")) {
            CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
            // Chooses the storage by the declared class, not the runtime value. A Parcelable
            // class, or a null value of any class, goes through putParcelable; otherwise
            // Serializable is tried, and a class that is neither throws.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
            } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
            } else {
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key still writes the key with a null value, so the receiving side sees
            // calretecData present but null.
            result.putSerializable("calretecData", null);
        }
        if (arguments.containsKey("evneVexId")) {
            String evneVexId = (String) arguments.get("evneVexId");
            result.putString("evneVexId", evneVexId);
        } else {
            result.putString("evneVexId", null);
        }
        if (arguments.containsKey("organizationId")) {
            String organizationId = (String) arguments.get("organizationId");
            result.putString("organizationId", organizationId);
        } else {
            result.putString("organizationId", null);
        }
        if (arguments.containsKey("navCalretec")) {
            // The cast unboxes a Boolean, so a null stored under this key throws
            // NullPointerException, unlike the isNav getters, which read null as false.
            boolean navCalretec = (boolean) arguments.get("navCalretec");
            result.putBoolean("navCalretec", navCalretec);
        } else {
            result.putBoolean("navCalretec", false);
        }
        if (arguments.containsKey("navReceipts")) {
            boolean navReceipts = (boolean) arguments.get("navReceipts");
            result.putBoolean("navReceipts", navReceipts);
        } else {
            result.putBoolean("navReceipts", false);
        }
        if (arguments.containsKey("navBeerKegOpening")) {
            boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
            result.putBoolean("navBeerKegOpening", navBeerKegOpening);
        } else {
            result.putBoolean("navBeerKegOpening", false);
        }
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Same declared-class dispatch as for calretecData: a Parcelable ReceiptType is
            // parcelled, otherwise it must be Serializable, which every Java enum is through
            // java.lang.Enum.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent receipt type becomes ReceiptType.SALE rather than null, the only default
            // in this method that is neither null nor false.
            result.putSerializable("receiptType", ReceiptType.SALE);
        }
        if (arguments.containsKey("receipt")) {
            String receipt = (String) arguments.get("receipt");
            result.putString("receipt", receipt);
        } else {
            result.putString("receipt", null);
        }
        // The map key and Bundle key are document_item_id, while the getter and toString use
        // documentItemId.
        if (arguments.containsKey("document_item_id")) {
            String documentItemId = (String) arguments.get("document_item_id");
            result.putString("document_item_id", documentItemId);
        } else {
            result.putString("document_item_id", null);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final CalretecDataWrapper getCalretecData() {
        // Returns null both when the key is absent and when null was stored; equals tells these
        // apart through containsKey.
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
    public final boolean isNavCalretec() {
        // Reads false if the flag was never put, as getArguments defaults it.
        return Boolean.TRUE.equals(arguments.get("navCalretec"));
    }

    @SuppressWarnings("unchecked")
    public final boolean isNavReceipts() {
        // Boolean.TRUE.equals turns a null entry into false instead of throwing on unboxing.
        return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    @SuppressWarnings("unchecked")
    public final boolean isNavBeerKegOpening() {
        return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final ReceiptType getReceiptType() {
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
        ActionPurchaseOrderToCalretec that = (ActionPurchaseOrderToCalretec) object;
        // Key presence is compared before the value, so an entry put with null differs from one
        // never put, even though both getters return null.
        if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
            return false;
        }
        // Null-safe comparison: two nulls match, and otherwise CalretecDataWrapper.equals decides.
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
        // Like the other flag getters, this reads false when both sides lack the key.
        if (isNavCalretec() != that.isNavCalretec()) {
            return false;
        }
        if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
            return false;
        }
        if (isNavReceipts() != that.isNavReceipts()) {
            return false;
        }
        if (arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
            return false;
        }
        if (isNavBeerKegOpening() != that.isNavBeerKegOpening()) {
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
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each argument in turn with the usual 31 multiplier. Null values and false flags
        // add 0 and key presence is ignored, so instances that differ only by a null versus a
        // missing entry share a hash while equals keeps them apart.
        int result = 1;
        result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
        result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
        result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
        // Booleans contribute 1 or 0; a missing flag counts as false.
        result = 31 * result + (isNavCalretec() ? 1 : 0);
        result = 31 * result + (isNavReceipts() ? 1 : 0);
        result = 31 * result + (isNavBeerKegOpening() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        // The action id is mixed in last. With all arguments absent the result is 31 to the tenth
        // power plus the id, wrapped by int overflow.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final int getActionId() {
        // Resource id of the navigation action this direction performs. It is constant, so equals
        // needs no separate check for it once the classes match.
        return R.id.action_purchaseOrderFragment_to_calretecFragment;
    }

    @Override
    public final String toString() {
        // Lists every argument through the getters, so missing flags print as false and missing
        // objects as null.
        return "ActionPurchaseOrderFragmentToCalretecFragment(actionId="
                + getActionId() + "){"
                + "calretecData=" + getCalretecData()
                + ", evneVexId=" + getEvneVexId()
                + ", organizationId=" + getOrganizationId()
                + ", navCalretec=" + isNavCalretec()
                + ", navReceipts=" + isNavReceipts()
                + ", navBeerKegOpening=" + isNavBeerKegOpening()
                + ", receiptType=" + getReceiptType()
                + ", receipt=" + getReceipt()
                + ", documentItemId=" + getDocumentItemId()
                + "}";
    }
}
