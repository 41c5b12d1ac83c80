/*
 * Carries the arguments for the navigation action from the inventory screen to the calretec
 * screen, holding them in a public map keyed by argument name. The navigation component asks
 * getActionId for the destination and getArguments for a Bundle built from the map, with a default
 * written for every key the map lacks. The getters read the map directly. Equals, hashCode and
 * toString are built on those getters, so two instances compare by the argument values they hold
 * and by which keys they have.
 */
package app.inventory;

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

public final class ActionInventoryFragmentToCalretecFragment implements NavDirections {
  /**
   * Raw map from argument name to value, read by every getter and by getArguments. Being public,
   * it can be filled and changed from outside the class. A key spelt differently from the strings
   * used below is treated as absent.
   */
  public final HashMap arguments = new HashMap();

  public ActionInventoryFragmentToCalretecFragment() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    // A new Bundle is built on every call, so later changes to the map show up only in later
    // calls. Each of the nine keys is always written: from the map when present, otherwise null
    // for the object and string keys, false for the flags and ReceiptType.SALE for receiptType.
    Bundle __result = new Bundle();
    if (arguments.containsKey("calretecData")) {
      CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
      // The test is on the declared class, not on the value, so a null value always takes the
      // putParcelable branch. A non-null value goes to putParcelable if CalretecDataWrapper is
      // Parcelable, or to putSerializable if it is only Serializable; if it is neither, the call
      // throws.
      if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
        __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
      } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
      } else {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written, as a null under putSerializable, so the receiving side
      // finds the key present with a null value.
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
      // The cast unboxes, so a null stored under this key throws NullPointerException and a
      // non-Boolean value throws ClassCastException; the same holds for the other two flags below.
      boolean navCalretec = (boolean) arguments.get("navCalretec");
      __result.putBoolean("navCalretec", navCalretec);
    } else {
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
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The SALE default goes into the Bundle only and the map is left unchanged, so
      // getReceiptType on the same instance does not see it.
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
    // Resource id the navigation component uses to pick the destination; toString prints it first.
    return R.id.action_inventoryFragment_to_calretecFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CalretecDataWrapper getCalretecData() {
    // Returns null both when the key is absent and when it maps to null; only
    // arguments.containsKey tells these apart, and equals relies on that.
    return (CalretecDataWrapper) arguments.get("calretecData");
  }

  @Nullable
  public String getEvneVexId() {
    return (String) arguments.get("evneVexId");
  }

  @Nullable
  public String getOrganizationId() {
    return (String) arguments.get("organizationId");
  }

  /**
   * The no-argument constructor puts nothing; an absent key reads as false, as getArguments
   * supplies it.
   */
  public boolean isNavCalretec() {
    return Boolean.TRUE.equals(arguments.get("navCalretec"));
  }

  public boolean isNavReceipts() {
    return Boolean.TRUE.equals(arguments.get("navReceipts"));
  }

  public boolean isNavBeerKegOpening() {
    return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Nullable
  public String getReceipt() {
    return (String) arguments.get("receipt");
  }

  @Nullable
  public String getDocumentItemId() {
    return (String) arguments.get("document_item_id");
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
    ActionInventoryFragmentToCalretecFragment that = (ActionInventoryFragmentToCalretecFragment) object;
    // Key presence is compared before the value, so a key mapped to null differs from an absent
    // key. An instance with receipt put as null is not equal to one with no receipt entry, even
    // though getReceipt returns null for both. Each argument repeats this pair of checks in the
    // same order as getArguments.
    if (arguments.containsKey("calretecData") != that.arguments.containsKey("calretecData")) {
      return false;
    }
    // Null-safe value comparison: two nulls match, null against non-null fails, and otherwise the
    // value's own equals decides.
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
    // An absent boolean key reads as false on either side.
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
    // Reached only when all nine keys agree in presence and value. The action id is not compared,
    // because the getClass check already ensures both objects return the same constant.
    return true;
  }

  /**
   * Uses the same getters as equals, so an absent boolean key counts as false, and it adds
   * getActionId last so that other actions with equal arguments hash apart.
   */
  @Override
  public int hashCode() {
    // Starting from 1, each argument multiplies the running value by 31 and adds its own hash,
    // with null and false adding 0 and true adding 1. With every key absent, the result is 31 to
    // the tenth power, wrapped to int, plus the action id. Key presence is not hashed, which keeps
    // equal instances hashing equal because equals is the stricter test.
    int result = 1;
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
    // Prints through the getters, so absent flags show as false and absent values as null; whether
    // a key is present cannot be seen here.
    return "ActionInventoryFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
