/*
 * Describes the move from the purchase invoice screen to the ElreLia barcode screen. The
 * constructor puts the two required arguments, the previous fragment id and the document id,
 * either of which may be null. Receipt id, document item id, selected boxes and receipt type are
 * optional and are present only when a caller writes them into the public map. getArguments copies
 * the map into a Bundle and fills absent optional keys with null, or with SALE for receiptType.
 * equals compares key presence and values, and hashCode mixes the values with the action id.
 */
package app.purchaseinvoice;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionPurchaseInvoiceFragmentToElreLiaBarcodeFragment implements NavDirections {
    /**
     * The keys previous_fragment_id and document_id are present from construction on, even when
     * their values are null; the other four keys appear only if they are written here directly.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both ids are stored exactly as given, null included, so the presence of these two keys never
     * depends on their values.
     */
    public ActionPurchaseInvoiceFragmentToElreLiaBarcodeFragment(@Nullable String previousFragmentId, @Nullable String documentId) {
        this.arguments.put("previous_fragment_id", previousFragmentId);
        this.arguments.put("document_id", documentId);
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
        return (ReceiptType) arguments.get("receiptType");
    }

    /**
     * Checks each key's presence before its value, so a move with receipt_id stored as null is not
     * equal to one with no receipt_id key, although both getters return null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionPurchaseInvoiceFragmentToElreLiaBarcodeFragment that = (ActionPurchaseInvoiceFragmentToElreLiaBarcodeFragment) object;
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
        if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
            return false;
        }
        return true;
    }

    /**
     * Example with only the constructor's ids set: result goes from 1 to 31 + hash(previous id),
     * then to 31 times that plus hash(document id). Four zero terms follow for the unset values,
     * each step still multiplying by 31, and the action id is added last.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
        result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
        result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
        result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
        result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
        result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
        result = 31 * result + R.id.action_purchaseInvoiceFragment_to_elreLiaBarcodeFragment;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_purchaseInvoiceFragment_to_elreLiaBarcodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The two constructor keys have no else branch because construction always puts them; they
        // reach the bundle with whatever value they hold, null included.
        if (arguments.containsKey("previous_fragment_id")) {
            String previousFragmentId = (String) arguments.get("previous_fragment_id");
            __outBundle.putString("previous_fragment_id", previousFragmentId);
        }
        if (arguments.containsKey("document_id")) {
            String documentId = (String) arguments.get("document_id");
            __outBundle.putString("document_id", documentId);
        }
        // Absent optional strings are written as null, so every key of this move is in the bundle.
        if (arguments.containsKey("receipt_id")) {
            String receiptId = (String) arguments.get("receipt_id");
            __outBundle.putString("receipt_id", receiptId);
        } else {
            __outBundle.putString("receipt_id", null);
        }
        if (arguments.containsKey("document_item_id")) {
            String documentItemId = (String) arguments.get("document_item_id");
            __outBundle.putString("document_item_id", documentItemId);
        } else {
            __outBundle.putString("document_item_id", null);
        }
        if (arguments.containsKey("selected_boxes")) {
            String selectedBoxes = (String) arguments.get("selected_boxes");
            __outBundle.putString("selected_boxes", selectedBoxes);
        } else {
            __outBundle.putString("selected_boxes", null);
        }
        if (arguments.containsKey("receiptType")) {
            ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
            // Chooses putParcelable or putSerializable from the interfaces ReceiptType declares,
            // and a stored null goes through putParcelable. UnsupportedOperationException is
            // thrown if the type implements neither interface.
            if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
                __outBundle.putParcelable("receiptType", Parcelable.class.cast(receiptType));
            } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
                __outBundle.putSerializable("receiptType", Serializable.class.cast(receiptType));
            } else {
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent receiptType is sent as SALE rather than being left out of the bundle.
            __outBundle.putSerializable("receiptType", ReceiptType.SALE);
        }
        return __outBundle;
    }

    @Override
    public String toString() {
        return "ActionPurchaseInvoiceFragmentToElreLiaBarcodeFragment("
                + "actionId=" + getActionId() + "){"
                + "previousFragmentId=" + getPreviousFragmentId()
                + ", documentId=" + getDocumentId()
                + ", receiptId=" + getReceiptId()
                + ", documentItemId=" + getDocumentItemId()
                + ", selectedBoxes=" + getSelectedBoxes()
                + ", receiptType=" + getReceiptType()
                + "}";
    }
}
