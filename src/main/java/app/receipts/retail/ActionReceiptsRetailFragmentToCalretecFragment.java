/*
 * Describes one navigation action as an androidx NavDirections. Callers fill the public arguments
 * map, either through the two fluent setters or by putting entries under the string keys directly,
 * and the navigation component reads getActionId and getArguments to perform the move.
 * getArguments turns the map into a Bundle, writing all nine keys and filling defaults for absent
 * ones, so the destination always sees the complete set. The getters, equals, hashCode and
 * toString all read the same map, so they report the stored entry, not the Bundle default.
 */
package app.receipts.retail;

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

public final class ActionReceiptsRetailFragmentToCalretecFragment implements NavDirections {
  /**
   * Untyped map from argument name to value, shared by every method here. No constructor fills it,
   * so an instance starts empty and holds only keys put by setNavReceipts, setReceiptType or
   * direct puts. The casts in the getters and in getArguments assume the types they name for each
   * key.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built on each call, so later puts into the map show up only in Bundles built
    // afterwards.
    Bundle __result = new Bundle();
    if (arguments.containsKey("calretecData")) {
      CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
      // The branch depends on the declared class, not the value, so it is the same on every call.
      // A null value always takes putParcelable, which stores a null entry under the key.
      if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
        __result.putParcelable("calretecData", Parcelable.class.cast(calretecData));
      } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        __result.putSerializable("calretecData", Serializable.class.cast(calretecData));
      } else {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Missing calretec data becomes an explicit null entry, so the destination sees the key
      // with no value.
      __result.putSerializable("calretecData", null);
    }
    if (arguments.containsKey("evneVexId")) {
      String evneVexId = (String) arguments.get("evneVexId");
      __result.putString("evneVexId", evneVexId);
    } else {
      // An absent string argument is written as an explicit null entry, the same pattern used for
      // organizationId, receipt and document_item_id below.
      __result.putString("evneVexId", null);
    }
    if (arguments.containsKey("organizationId")) {
      String organizationId = (String) arguments.get("organizationId");
      __result.putString("organizationId", organizationId);
    } else {
      __result.putString("organizationId", null);
    }
    if (arguments.containsKey("navCalretec")) {
      // The cast unboxes the stored object, so the entry must be a Boolean, and a null stored
      // under this key would throw NullPointerException.
      boolean navCalretec = (boolean) arguments.get("navCalretec");
      __result.putBoolean("navCalretec", navCalretec);
    } else {
      // An absent flag defaults to false here, which matches isNavCalretec reading an absent key
      // as false.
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
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent receipt type becomes ReceiptType.SALE in the Bundle, but getReceiptType still
      // returns null for the same instance because it reads the map, not this default.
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
  public int getActionId() {
    // This resource id names the action in the navigation graph; it is also folded into hashCode
    // and printed by toString.
    return R.id.action_receiptsRetailFragment_to_calretecFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CalretecDataWrapper getCalretecData() {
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
  public boolean isNavCalretec() {
    // Boolean.TRUE.equals treats an absent key, a null entry and a stored false alike, returning
    // false for all three.
    return Boolean.TRUE.equals(arguments.get("navCalretec"));
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToCalretecFragment setNavReceipts(boolean navReceipts) {
    // Stores the flag boxed as a Boolean and returns this so calls can be chained, e.g.
    // setNavReceipts(true).setReceiptType(type).
    this.arguments.put("navReceipts", navReceipts);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToCalretecFragment setReceiptType(@NonNull ReceiptType receiptType) {
    // Overwrites any earlier type. Nothing here checks the @NonNull parameter at run time, so a
    // null is stored as given, and getArguments then puts a null parcelable under receiptType.
    this.arguments.put("receiptType", receiptType);
    return this;
  }

  @SuppressWarnings("unchecked")
  public boolean isNavReceipts() {
    // This unboxes the entry directly, so setNavReceipts must have run before this, equals,
    // hashCode or toString is used; with the key absent the unboxing throws NullPointerException.
    return (boolean) arguments.get("navReceipts");
  }

  @SuppressWarnings("unchecked")
  public boolean isNavBeerKegOpening() {
    return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getReceipt() {
    return (String) arguments.get("receipt");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDocumentItemId() {
    return (String) arguments.get("document_item_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToCalretecFragment that = (ActionReceiptsRetailFragmentToCalretecFragment) object;
    // Key presence is compared before values. An instance with no calretecData entry and one with
    // an explicit null entry are therefore unequal, although both getters return null and both
    // Bundles carry null.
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
  public int hashCode() {
    int result = 1;
    // Only values are hashed, not key presence, so the two instances just described share a hash
    // code, which still agrees with equals. Each step multiplies by 31 and adds the field's hash,
    // with null as 0 and booleans as 1 or 0, wrapping on int overflow. For example, starting from
    // 1, a null calretecData gives 31*1+0 = 31, then a null evneVexId gives 31*31+0 = 961.
    result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
    result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
    result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
    result = 31 * result + (isNavCalretec() ? 1 : 0);
    result = 31 * result + (isNavReceipts() ? 1 : 0);
    result = 31 * result + (isNavBeerKegOpening() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
    result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // The text is built from the getters, so absent strings print as null and receiptType prints
    // the stored entry rather than the Bundle default.
    return "ActionReceiptsRetailFragmentToCalretecFragment(actionId=" + getActionId() + "){" +
        "calretecData=" + getCalretecData() +
        ", evneVexId=" + getEvneVexId() +
        ", organizationId=" + getOrganizationId() +
        ", navCalretec=" + isNavCalretec() +
        ", navReceipts=" + isNavReceipts() +
        ", navBeerKegOpening=" + isNavBeerKegOpening() +
        ", receiptType=" + getReceiptType() +
        ", receipt=" + getReceipt() +
        ", documentItemId=" + getDocumentItemId() +
        "}";
  }
}
