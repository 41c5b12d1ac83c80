/*
 * Describes one navigation move from the purchase invoice screen to the calretec screen as a
 * NavDirections value. The getters read the public arguments map, and getArguments turns that map
 * into the Bundle the navigation library passes on; equals, hashCode and toString let moves be
 * compared and logged. Every argument is optional, so each getter and each bundle entry has a
 * fallback: null for the strings and calretecData, false for the three flags, and SALE for
 * receiptType. The map is the shared state: whatever callers put into it before navigating is what
 * getArguments copies out.
 */
package app.purchaseinvoice;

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
 * Navigation action to the calretec screen; every argument is optional and the constructor
 * puts none.
 */
public final class ActionPurchaseInvoiceFragmentToCalretecFragment implements NavDirections {
    /**
     * Raw map from argument key to value. The class declares no setters, so values get here only
     * by writing this public field directly. The string, calretecData and receiptType getters cast
     * on read, so a value of another type stored under one of those keys throws ClassCastException
     * when it is read.
     */
    public final HashMap arguments = new HashMap();

    public ActionPurchaseInvoiceFragmentToCalretecFragment() {
    }

    /**
     * Returns null both when the key is absent and when null was stored, so a caller can't tell
     * the two apart; equals can, because it checks key presence separately.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentItemId() {
        return (String) arguments.get("document_item_id");
    }

    @SuppressWarnings("unchecked")
    public boolean isNavBeerKegOpening() {
        // The map starts empty; an absent key reads false, as getArguments defaults it.
        return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
    }

    @SuppressWarnings("unchecked")
    public boolean isNavCalretec() {
        // Any value other than Boolean.TRUE reads false, including a stored null, so this never
        // fails on unboxing.
        return Boolean.TRUE.equals(arguments.get("navCalretec"));
    }

    @SuppressWarnings("unchecked")
    public boolean isNavReceipts() {
        return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CalretecDataWrapper getCalretecData() {
        // Returns null when the key is unset, and getArguments then sends a null entry for it.
        return (CalretecDataWrapper) arguments.get("calretecData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEvneVexId() {
        return (String) arguments.get("evneVexId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrganizationId() {
        return (String) arguments.get("organizationId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        // Falls back to SALE when unset, as the outgoing bundle does.
        return arguments.containsKey("receiptType") ? (ReceiptType) arguments.get("receiptType") : ReceiptType.SALE;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReceipt() {
        return (String) arguments.get("receipt");
    }

    /**
     * Compares presence and then value, key by key. A move with a flag explicitly set to false
     * therefore differs from one where the flag is unset, even though both read false and both
     * send false in the bundle. In the same way, an explicit SALE receiptType differs from an
     * unset one.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPurchaseInvoiceFragmentToCalretecFragment that = (ActionPurchaseInvoiceFragmentToCalretecFragment) object;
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
        // Reaching this needs the key present on both sides or on neither; with neither, both
        // read false.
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
        // With both keys absent, getReceiptType falls back to SALE on each side, so this compares
        // SALE with SALE and passes.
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

    /**
     * Hashes only the values the getters read, not key presence. Two moves that equals separates
     * by presence alone can share a hash, which the contract allows; equal moves always read the
     * same values and so hash alike. Example with nothing set: result starts at 1 and is
     * multiplied by 31 at each step, adding 0 for each null and each false flag and the hash of
     * SALE for receiptType.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
        result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
        result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
        // An unset flag counts as false in hashCode and toString.
        result = 31 * result + (isNavCalretec() ? 1 : 0);
        result = 31 * result + (isNavReceipts() ? 1 : 0);
        result = 31 * result + (isNavBeerKegOpening() ? 1 : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        // The action id is mixed in last, so a move to another destination holding equal values
        // usually gets a different hash.
        result = 31 * result + R.id.action_purchaseInvoiceFragment_to_calretecFragment;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_purchaseInvoiceFragment_to_calretecFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Each key is written whether or not it is set. The bundle always holds all nine keys,
        // either copied from the map or given their default, unless the unsupported-type exception
        // below is thrown.
        if (arguments.containsKey("calretecData")) {
            CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
            // The choice depends on the declared class, not on the value. putParcelable is used
            // when CalretecDataWrapper implements Parcelable, or when the stored value is null,
            // since a null needs no type. Otherwise putSerializable is used if the class is
            // Serializable, and a class that is neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
                __outBundle.putParcelable("calretecData", Parcelable.class.cast(calretecData));
            } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
                __outBundle.putSerializable("calretecData", Serializable.class.cast(calretecData));
            } else {
                throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An unset calretecData still goes into the bundle as a null entry, so containsKey on
            // that bundle reports true.
            __outBundle.putSerializable("calretecData", null);
        }
        if (arguments.containsKey("evneVexId")) {
            String evneVexId = (String) arguments.get("evneVexId");
            __outBundle.putString("evneVexId", evneVexId);
        } else {
            __outBundle.putString("evneVexId", null);
        }
        if (arguments.containsKey("organizationId")) {
            String organizationId = (String) arguments.get("organizationId");
            __outBundle.putString("organizationId", organizationId);
        } else {
            __outBundle.putString("organizationId", null);
        }
        if (arguments.containsKey("navCalretec")) {
            // This unboxes the stored value, so a flag key must hold a non-null Boolean here, even
            // though isNavCalretec reads a stored null as false.
            boolean navCalretec = (boolean) arguments.get("navCalretec");
            __outBundle.putBoolean("navCalretec", navCalretec);
        } else {
            __outBundle.putBoolean("navCalretec", false);
        }
        if (arguments.containsKey("navReceipts")) {
            boolean navReceipts = (boolean) arguments.get("navReceipts");
            __outBundle.putBoolean("navReceipts", navReceipts);
        } else {
            __outBundle.putBoolean("navReceipts", false);
        }
        if (arguments.containsKey("navBeerKegOpening")) {
            boolean navBeerKegOpening = (boolean) arguments.get("navBeerKegOpening");
            __outBundle.putBoolean("navBeerKegOpening", navBeerKegOpening);
        } else {
            __outBundle.putBoolean("navBeerKegOpening", false);
        }
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Uses the same type-based choice as calretecData. A stored null is written as a null
            // Parcelable; SALE is used only by the else branch, when the key is absent.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __outBundle.putParcelable("receiptType", Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __outBundle.putSerializable("receiptType", Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __outBundle.putSerializable("receiptType", ReceiptType.SALE);
        }
        if (arguments.containsKey("receipt")) {
            String receipt = (String) arguments.get("receipt");
            __outBundle.putString("receipt", receipt);
        } else {
            __outBundle.putString("receipt", null);
        }
        if (arguments.containsKey("document_item_id")) {
            String documentItemId = (String) arguments.get("document_item_id");
            __outBundle.putString("document_item_id", documentItemId);
        } else {
            __outBundle.putString("document_item_id", null);
        }
        return __outBundle;
    }

    /**
     * Reads through the getters, so unset flags print as false and an unset receiptType prints as
     * SALE, matching what getArguments sends; key presence itself is not shown.
     */
    @Override
    public String toString() {
        return "ActionPurchaseInvoiceFragmentToCalretecFragment("
                + "actionId=" + getActionId() + "){"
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
