/*
 * Navigation action carrying arguments from the displacement document screen to a barcode screen.
 * The constructor stores two ids in a name-to-value map. getArguments turns that map into a Bundle
 * and fills defaults for keys that are not present, while getActionId names the navigation action.
 * The typed getters, equals, hashCode and toString all read the same map, so its string keys must
 * match the ones the destination reads.
 */
package app.displacement2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionDisplacementDocumentFragmentToElreLiaBarcodeFragment implements NavDirections {
  /**
   * Raw map keyed by argument name; a key being present is distinct from its value being null, and
   * equals compares both.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Both ids are stored even when null, so their keys are always present and getArguments always
   * writes them.
   */
  public ActionDisplacementDocumentFragmentToElreLiaBarcodeFragment(@Nullable String previousFragmentId,
      @Nullable String documentId) {
    this.arguments.put("previous_fragment_id", previousFragmentId);
    this.arguments.put("document_id", documentId);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("previous_fragment_id")) {
      String previousFragmentId = (String) arguments.get("previous_fragment_id");
      __result.putString("previous_fragment_id", previousFragmentId);
    }
    if (arguments.containsKey("document_id")) {
      String documentId = (String) arguments.get("document_id");
      __result.putString("document_id", documentId);
    }
    // Each optional string key is written with its stored value, or with null when the map lacks
    // the key, so the Bundle always carries it.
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
      // A null value takes the Parcelable branch because casting null is allowed; otherwise the
      // branch depends on which interface ReceiptType implements, and an enum goes to the
      // Serializable branch since every Java enum is Serializable.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Without a stored value, the receipt type is written as SALE.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    // The action id resource the navigation controller uses to look up this transition.
    return R.id.action_displacementDocumentFragmentto_elreLiaBarcodeFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getPreviousFragmentId() {
    // Returns null both when the key is absent and when null was stored.
    return (String) arguments.get("previous_fragment_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getReceiptId() {
    return (String) arguments.get("receipt_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDocumentItemId() {
    return (String) arguments.get("document_item_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getSelectedBoxes() {
    return (String) arguments.get("selected_boxes");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final ReceiptType getReceiptType() {
    // Reads the map directly, so it does not apply the SALE default that getArguments writes.
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionDisplacementDocumentFragmentToElreLiaBarcodeFragment that = (ActionDisplacementDocumentFragmentToElreLiaBarcodeFragment) object;
    // Each argument is checked twice: first that both maps agree on whether the key exists, then
    // that the values are equal, with null equal only to null.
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

  @Override
  public final int hashCode() {
    // Folds the six values and the action id with multiplier 31, a null value counting as 0. With
    // every value null, 1 multiplied by 31 six times is 887503681; one more multiplication wraps
    // in int to 1742810335, and the action id is added to that.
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

  @Override
  public final String toString() {
    // Values are read through the getters, so an absent key and a stored null both print as null.
    return "ActionDisplacementDocumentFragmenttoElreLiaBarcodeFragment(actionId=" + getActionId() + "){"
        + "previousFragmentId=" + getPreviousFragmentId()
        + ", documentId=" + getDocumentId()
        + ", receiptId=" + getReceiptId()
        + ", documentItemId=" + getDocumentItemId()
        + ", selectedBoxes=" + getSelectedBoxes()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
