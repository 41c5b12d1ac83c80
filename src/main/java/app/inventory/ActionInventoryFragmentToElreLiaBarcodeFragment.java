/*
 * Describes the navigation action from the inventory screen to the barcode screen. The constructor
 * stores the two required string arguments in a map. getArguments copies every argument into a
 * Bundle, writing null for optional strings that were never set and ReceiptType.SALE for a missing
 * receipt type. equals compares both whether each key is present and its value. hashCode compares
 * only the values, so two objects that are equal always hash alike. Navigation reads getActionId
 * and getArguments together.
 */
package app.inventory;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionInventoryFragmentToElreLiaBarcodeFragment implements NavDirections {
    /**
     * Holds only the keys that were put, so an absent key and a key mapped to null stay
     * distinguishable.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only these two keys are set; both may be null, and the optional keys stay absent unless put
     * into the public map.
     */
    public ActionInventoryFragmentToElreLiaBarcodeFragment(String previousFragmentId, String documentId) {
        arguments.put("previous_fragment_id", previousFragmentId);
        arguments.put("document_id", documentId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always puts this key, so it is written even when its value is null.
        if (arguments.containsKey("previous_fragment_id")) {
            String previousFragmentId = (String) arguments.get("previous_fragment_id");
            __result.putString("previous_fragment_id", previousFragmentId);
        }
        if (arguments.containsKey("document_id")) {
            String documentId = (String) arguments.get("document_id");
            __result.putString("document_id", documentId);
        }
        // Optional strings that were never set are still written as explicit nulls, so the
        // receiving Bundle always contains these keys.
        if (arguments.containsKey("receipt_id")) {
            String receiptId = (String) arguments.get("receipt_id");
            __result.putString("receipt_id", receiptId);
        } else {
            __result.putString("receipt_id", null);
        }
        if (arguments.containsKey("document_item_id")) {
            String documentItemId = (String) arguments.get("document_item_id");
            __result.putString("document_item_id", documentItemId);
        } else {
            __result.putString("document_item_id", null);
        }
        if (arguments.containsKey("selected_boxes")) {
            String selectedBoxes = (String) arguments.get("selected_boxes");
            __result.putString("selected_boxes", selectedBoxes);
        } else {
            __result.putString("selected_boxes", null);
        }
        // Chooses the Bundle type at runtime: Parcelable first, and a null value also goes through
        // putParcelable. Otherwise Serializable, and anything else throws
        // UnsupportedOperationException.
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // ReceiptType.SALE is accepted by putSerializable, so ReceiptType is Serializable and
            // a present non-null value takes the Serializable branch unless the type is also
            // Parcelable.
            __result.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
        return R.id.action_inventoryFragment_to_elreLiaBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviousFragmentId() {
        return (String) arguments.get("previous_fragment_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentId() {
        return (String) arguments.get("document_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReceiptId() {
        return (String) arguments.get("receipt_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocumentItemId() {
        return (String) arguments.get("document_item_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedBoxes() {
        return (String) arguments.get("selected_boxes");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReceiptType getReceiptType() {
        // Returns null when "receiptType" was never put; the SALE default exists only in the
        // Bundle built by getArguments.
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
        ActionInventoryFragmentToElreLiaBarcodeFragment that = (ActionInventoryFragmentToElreLiaBarcodeFragment) object;
        // Key presence is checked before value, so one object without "previous_fragment_id" and
        // another holding it as null are not equal.
        if (arguments.containsKey("previous_fragment_id") != that.arguments.containsKey("previous_fragment_id")) {
            return false;
        }
        if (getPreviousFragmentId() != null ? !getPreviousFragmentId().equals(that.getPreviousFragmentId()) : that.getPreviousFragmentId() != null) {
            return false;
        }
        if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
            return false;
        }
        if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
            return false;
        }
        if (arguments.containsKey("receipt_id") != that.arguments.containsKey("receipt_id")) {
            return false;
        }
        if (getReceiptId() != null ? !getReceiptId().equals(that.getReceiptId()) : that.getReceiptId() != null) {
            return false;
        }
        if (arguments.containsKey("document_item_id") != that.arguments.containsKey("document_item_id")) {
            return false;
        }
        if (getDocumentItemId() != null ? !getDocumentItemId().equals(that.getDocumentItemId()) : that.getDocumentItemId() != null) {
            return false;
        }
        if (arguments.containsKey("selected_boxes") != that.arguments.containsKey("selected_boxes")) {
            return false;
        }
        if (getSelectedBoxes() != null ? !getSelectedBoxes().equals(that.getSelectedBoxes()) : that.getSelectedBoxes() != null) {
            return false;
        }
        if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
            return false;
        }
        // Compared with equals, so equal receipt types match even if they are separate instances.
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Null and absent values both add 0, so objects that differ only in key presence collide,
        // which still keeps hashCode consistent with equals.
        result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        // The action id is folded in last, so the hash also depends on the destination.
        result = 31 * result + R.id.action_inventoryFragment_to_elreLiaBarcodeFragment;
        return result;
    }

    @Override
    public String toString() {
        // Calls every getter, so unset optional values print as null.
        return "ActionInventoryFragmentToElreLiaBarcodeFragment(actionId=" + R.id.action_inventoryFragment_to_elreLiaBarcodeFragment + "){"
                + "previousFragmentId=" + getPreviousFragmentId()
                + ", documentId=" + getDocumentId()
                + ", receiptId=" + getReceiptId()
                + ", documentItemId=" + getDocumentItemId()
                + ", selectedBoxes=" + getSelectedBoxes()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}
