/*
 * Navigation directions from the add-box screen to the Calretec screen, implementing androidx
 * NavDirections with nine optional arguments. An instance starts empty. Only organizationId and
 * evneVexId have setters, and each returns this so calls chain. Every value lives in the one
 * public arguments map: the typed getters cast out of it, and equals, hashCode and toString are
 * built on those getters. getArguments copies the map into a new Bundle and writes a default for
 * each missing key, so the Bundle always carries all nine keys.
 */
package addbox.navigation;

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

public final class ActionAddBoxFragmentToCalretecFragment implements NavDirections {
  /**
   * Keys double as the Bundle keys. The map is public, so keys without setters can be put
   * directly. Each value must have the type its getter casts to, or that getter throws
   * ClassCastException. A key holding null still counts as present in equals.
   */
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  public ActionAddBoxFragmentToCalretecFragment() {
  }

  /**
   * Stores the value even when it is null, which makes the key present for equals; returns this so
   * setters chain.
   */
  @NonNull
  public ActionAddBoxFragmentToCalretecFragment setOrganizationId(@Nullable String organizationId) {
    this.arguments.put("organizationId", organizationId);
    return this;
  }

  /**
   * Same contract as setOrganizationId, for the evneVexId key.
   */
  @NonNull
  public ActionAddBoxFragmentToCalretecFragment setEvneVexId(@Nullable String evneVexId) {
    this.arguments.put("evneVexId", evneVexId);
    return this;
  }

  /**
   * Returns null both when the key is missing and when it holds null; only equals tells the two
   * cases apart.
   */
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

  /**
   * Returns false when the key is absent, matching the default applied in getArguments.
   */
  @SuppressWarnings("unchecked")
  public boolean getNavCalretec() {
    return Boolean.TRUE.equals(arguments.get("navCalretec"));
  }

  /**
   * Returns false when the key is absent, as getNavCalretec does.
   */
  @SuppressWarnings("unchecked")
  public boolean getNavReceipts() {
    return Boolean.TRUE.equals(arguments.get("navReceipts"));
  }

  /**
   * Returns false when the key is absent, as getNavCalretec does.
   */
  @SuppressWarnings("unchecked")
  public boolean getNavBeerKegOpening() {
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
    // The key is document_item_id, in snake case unlike the other keys here; getArguments writes
    // the Bundle under the same spelling.
    return (String) arguments.get("document_item_id");
  }

  /**
   * Compares key presence and then value for every argument. The boolean getters read absent
   * flags as false.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // Identity short-circuits first. Null or another class is unequal, and because the class is
    // final, getClass gives the same answer instanceof would.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAddBoxFragmentToCalretecFragment that = (ActionAddBoxFragmentToCalretecFragment) object;
    // Presence is compared before value, so an instance with calretecData put as null differs from
    // one without the key, although both getters return null.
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
    // Absent flags read as false on both sides.
    if (getNavCalretec() != that.getNavCalretec()) {
      return false;
    }
    if (arguments.containsKey("navReceipts") != that.arguments.containsKey("navReceipts")) {
      return false;
    }
    if (getNavReceipts() != that.getNavReceipts()) {
      return false;
    }
    if (arguments.containsKey("navBeerKegOpening") != that.arguments.containsKey("navBeerKegOpening")) {
      return false;
    }
    if (getNavBeerKegOpening() != that.getNavBeerKegOpening()) {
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
    // Reached only when all nine keys agree; the action id needs no check because getActionId
    // returns one constant for this class.
    return true;
  }

  /**
   * The boolean getters are called without presence checks; absent flags count as false.
   */
  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Terms follow the equals order: null adds 0, a true flag adds 1, and the action id goes in
    // last. Key presence is not hashed, which stays consistent with equals because it only lets
    // unequal instances collide. For an empty instance every value term is 0, so the result is 31
    // to the tenth power, wrapped to int, plus the action id.
    int result = 1;
    result = 31 * result + (getCalretecData() != null ? getCalretecData().hashCode() : 0);
    result = 31 * result + (getEvneVexId() != null ? getEvneVexId().hashCode() : 0);
    result = 31 * result + (getOrganizationId() != null ? getOrganizationId().hashCode() : 0);
    result = 31 * result + (getNavCalretec() ? 1 : 0);
    result = 31 * result + (getNavReceipts() ? 1 : 0);
    result = 31 * result + (getNavBeerKegOpening() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
    result = 31 * result + (getDocumentItemId() != null ? getDocumentItemId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  /**
   * Prints the action id, then each argument in equals order; missing object arguments print as
   * null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    // Also calls the boolean getters, which read absent flags as false.
    return "ActionAddBoxFragmentToCalretecFragment(actionId=" + getActionId() + "){"
        + "calretecData=" + getCalretecData()
        + ", evneVexId=" + getEvneVexId()
        + ", organizationId=" + getOrganizationId()
        + ", navCalretec=" + getNavCalretec()
        + ", navReceipts=" + getNavReceipts()
        + ", navBeerKegOpening=" + getNavBeerKegOpening()
        + ", receiptType=" + getReceiptType()
        + ", receipt=" + getReceipt()
        + ", documentItemId=" + getDocumentItemId()
        + "}";
  }

  /**
   * Resource id from the generated R class. NavDirections exposes it as the action to navigate by,
   * and hashCode and toString include it.
   */
  @Override
  public int getActionId() {
    return R.id.action_addBoxFragment_to_calretecFragment;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // A new Bundle is built on each call, so keys put into the map afterwards do not reach a
    // Bundle already returned.
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("calretecData")) {
      CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
      // The test is on the class, not the value, so the branch is the same on every call. A null
      // value always takes the Parcelable path and stores null. The throw can fire only when the
      // key holds a non-null value of a class that is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
        __outBundle.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
      } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        __outBundle.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
      } else {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing calretecData is still written, as null, so the receiver finds the key with no
      // value.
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
      // The map value must be a non-null Boolean. The unboxing cast throws NullPointerException on
      // null and ClassCastException on any other type, both cases that getNavCalretec reads as
      // false.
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
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __outBundle.putParcelable("receiptType", (Parcelable) Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __outBundle.putSerializable("receiptType", (Serializable) Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // receiptType is the only key whose default is neither null nor false. A missing value
      // becomes ReceiptType.SALE, stored with putSerializable whatever branch a present value
      // would take.
      __outBundle.putSerializable("receiptType", (Serializable) ReceiptType.SALE);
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
}
