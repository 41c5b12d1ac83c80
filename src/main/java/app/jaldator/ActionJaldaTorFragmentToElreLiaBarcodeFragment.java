/*
 * Carries the arguments for the navigation action from the jaldaTor screen to the elreLia barcode
 * screen in a public map keyed by argument name. The constructor always stores
 * previous_fragment_id and document_id, possibly as null; the other four keys can only be filled
 * from outside the class. getArguments turns the map into a Bundle for the navigation component,
 * while the getters, equals, hashCode and toString all read the map directly.
 */
package app.jaldator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionJaldaTorFragmentToElreLiaBarcodeFragment implements NavDirections {
  /**
   * Raw name-to-value map behind every getter and getArguments; being public, it can be changed
   * after construction, and each getArguments call sees its current content.
   */
  public final HashMap arguments = new HashMap();

  public ActionJaldaTorFragmentToElreLiaBarcodeFragment(@Nullable String previousFragmentId, @Nullable String documentId) {
    // Both keys are put even when the value is null, so containsKey is true for them from here on
    // and getArguments always writes them.
    this.arguments.put("previous_fragment_id", previousFragmentId);
    this.arguments.put("document_id", documentId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // There is no else branch here: these two keys get no default. A Bundle built after one of
    // them was removed from the map lacks it entirely, unlike the four keys below, which are
    // always written.
    if (arguments.containsKey("previous_fragment_id")) {
      String previousFragmentId = (String) arguments.get("previous_fragment_id");
      __result.putString("previous_fragment_id", previousFragmentId);
    }
    if (arguments.containsKey("document_id")) {
      String documentId = (String) arguments.get("document_id");
      __result.putString("document_id", documentId);
    }
    if (arguments.containsKey("receipt_id")) {
      String receiptId = (String) arguments.get("receipt_id");
      __result.putString("receipt_id", receiptId);
    } else {
      // An absent key is still written as a null string, so the receiver finds the key present
      // with no value; document_item_id and selected_boxes follow the same rule.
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
      // The Parcelable test is on the declared class, so a null receiptType is passed to
      // putParcelable. A non-null one goes to putSerializable only when ReceiptType is
      // Serializable but not Parcelable; if it is neither, the call throws.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default is written to the Bundle only; the map keeps no receiptType, so getReceiptType
      // still finds nothing for it.
      __result.putSerializable("receiptType", ReceiptType.SALE);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_jaldaTorFragment_to_elreLiaBarcodeFragment;
  }

  @Nullable
  public String getPreviousFragmentId() {
    return (String) arguments.get("previous_fragment_id");
  }

  @Nullable
  public String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @Nullable
  public String getReceiptId() {
    return (String) arguments.get("receipt_id");
  }

  @Nullable
  public String getDocumentItemId() {
    return (String) arguments.get("document_item_id");
  }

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
    ActionJaldaTorFragmentToElreLiaBarcodeFragment that = (ActionJaldaTorFragmentToElreLiaBarcodeFragment) object;
    // Key presence is checked before each value, so a key stored as null is not equal to an absent
    // key even though the getter returns null for both. Instances built by the constructor always
    // match on the first two presence checks.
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
    // All six keys agree in presence and value; the action id needs no check because both objects
    // are of this class.
    return true;
  }

  @Override
  public int hashCode() {
    // Multiplies by 31 and adds each value's hash, 0 for null, then the action id; with every
    // value null this yields 31 to the seventh power, wrapped to int, plus the id.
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
  public String toString() {
    return "ActionJaldaTorFragmentToElreLiaBarcodeFragment(actionId=" + getActionId() + "){"
        + "previousFragmentId=" + getPreviousFragmentId()
        + ", documentId=" + getDocumentId()
        + ", receiptId=" + getReceiptId()
        + ", documentItemId=" + getDocumentItemId()
        + ", selectedBoxes=" + getSelectedBoxes()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
