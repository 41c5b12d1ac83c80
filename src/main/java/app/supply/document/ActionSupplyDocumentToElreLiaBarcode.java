/*
 * Navigation directions for one action with six arguments held in a HashMap. The constructor
 * stores the previous fragment id and the document id. The receipt id, document item id, selected
 * boxes and receipt type exist only if a caller puts them into the public map. getArguments turns
 * the map into a Bundle, writing null for absent strings and ReceiptType.SALE for an absent
 * receipt type. equals, hashCode and toString work on all six entries through the typed getters.
 */
package app.supply.document;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionSupplyDocumentToElreLiaBarcode implements NavDirections {
  /**
   * Shared untyped store. Each getter casts its entry, so a wrong type put in fails only when that
   * getter runs.
   */
  public final HashMap arguments = new HashMap();

  public ActionSupplyDocumentToElreLiaBarcode(String previousFragmentId, String documentId) {
    arguments.put("previous_fragment_id", previousFragmentId);
    arguments.put("document_id", documentId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always stores these two keys, so there is no else branch. A null passed to
    // the constructor is still written as null.
    if (arguments.containsKey("previous_fragment_id")) {
      String previousFragmentId = (String) arguments.get("previous_fragment_id");
      __result.putString("previous_fragment_id", previousFragmentId);
    }
    if (arguments.containsKey("document_id")) {
      String documentId = (String) arguments.get("document_id");
      __result.putString("document_id", documentId);
    }
    // Optional strings are written as null when absent, so the target finds every key.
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
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The default branch below passes ReceiptType.SALE to putSerializable, so ReceiptType is
      // Serializable, and a non-null value is written by one of the first two branches. A null
      // value goes to putParcelable, because Class.cast accepts null.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Applied only in the Bundle when no receipt type was put into the map.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_supplyDocumentFragment_to_elreLiaBarcodeFragment;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getPreviousFragmentId() {
    return (String) arguments.get("previous_fragment_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getReceiptId() {
    return (String) arguments.get("receipt_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getDocumentItemId() {
    return (String) arguments.get("document_item_id");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSelectedBoxes() {
    return (String) arguments.get("selected_boxes");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    // Reads only the map, so it returns whatever was put there, and null when nothing was. The
    // SALE default is not applied here.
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
    ActionSupplyDocumentToElreLiaBarcode that = (ActionSupplyDocumentToElreLiaBarcode) object;
    // Each argument is checked first for presence and then for value, so a missing key and a key
    // mapped to null count as different.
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
    // Receipt types are compared with equals when non-null, and two nulls match.
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with all six entries null, the running value reaches 887503681 after the last
    // field. Multiplying by 31 then wraps the int to 1742810335 before the action id is added.
    result = 31 * result + (getPreviousFragmentId() != null ? getPreviousFragmentId().hashCode() : 0);
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + (getReceiptId() != null ? getReceiptId().hashCode() : 0);
    result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
    result = 31 * result + (getSelectedBoxes() != null ? getSelectedBoxes().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Absent or null entries print as the word null through string concatenation.
    return "ActionSupplyDocumentFragmentToElreLiaBarcodeFragment(actionId=" + getActionId() + "){"
        + "previousFragmentId=" + getPreviousFragmentId()
        + ", documentId=" + getDocumentId()
        + ", receiptId=" + getReceiptId()
        + ", documentItemId=" + getDocumentItemId()
        + ", selectedBoxes=" + getSelectedBoxes()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
