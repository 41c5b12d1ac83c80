/*
 * Navigation directions from the add-box screen to the barcode screen, holding five string
 * arguments and a ReceiptType in the public arguments map. The constructor requires
 * previous_fragment_id and document_id, either of which may be null. receipt_id, document_item_id,
 * selected_boxes and receiptType have getters but no setters, so they are set only by writing the
 * map directly. equals, hashCode and toString work through the getters, and getArguments turns the
 * map into a new Bundle, filling defaults for the four optional keys.
 */
package addbox.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddBoxFragmentToElreLiaBarcodeFragment implements NavDirections {
  /**
   * Keys are snake case except receiptType and are reused as the Bundle keys, so the receiving
   * side must read the same spellings. Values must match the types the getters cast to.
   */
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  public ActionAddBoxFragmentToElreLiaBarcodeFragment(@Nullable String previousFragmentId,
      @Nullable String documentId) {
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

  /**
   * Selected boxes travel as one String, not as a list.
   */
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAddBoxFragmentToElreLiaBarcodeFragment that = (ActionAddBoxFragmentToElreLiaBarcodeFragment) object;
    // Each key is compared for presence, then value, in getter order. A key put as null differs
    // from a missing one, though both getters return null.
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
    // All six keys agree; the action id is a per-class constant and needs no comparison.
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Hashes values only, in equals order, with 31 as multiplier and 0 for null. Presence is left
    // out, which is still consistent with equals. With just the two constructor keys set to null,
    // every value term is 0 and the result is 31 to the seventh power, wrapped to int, plus the
    // action id.
    int result = 1;
    result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
    result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // receiptType prints as null when missing, because toString reads the map, not the SALE
    // default that getArguments applies.
    return "ActionAddBoxFragmentToElreLiaBarcodeFragment(actionId=" + getActionId() + "){"
        + "previousFragmentId=" + getPreviousFragmentId()
        + ", documentId=" + getDocumentId()
        + ", receiptId=" + getReceiptId()
        + ", documentItemId=" + getDocumentItemId()
        + ", selectedBoxes=" + getSelectedBoxes()
        + ", receiptType=" + getReceiptType()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_addBoxFragment_to_elreLiaBarcodeFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The two constructor keys have no else branch and are skipped only if removed from the map;
    // the four optional keys are always written.
    if (arguments.containsKey("previous_fragment_id")) {
      String previousFragmentId = (String) arguments.get("previous_fragment_id");
      __outBundle.putString("previous_fragment_id", previousFragmentId);
    }
    if (arguments.containsKey("document_id")) {
      String documentId = (String) arguments.get("document_id");
      __outBundle.putString("document_id", documentId);
    }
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
      // Decided by ReceiptType's class, not the value, so the branch is the same on each call. A
      // null value is written through putParcelable as null.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The only optional key here whose default is not null: a missing receiptType is written as
      // ReceiptType.SALE.
      __outBundle.putSerializable("receiptType", (Serializable) ReceiptType.SALE);
    }
    return __outBundle;
  }
}
