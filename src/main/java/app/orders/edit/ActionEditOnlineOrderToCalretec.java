/*
 * Describes one navigation action: getActionId gives its target, and its nine arguments sit in a
 * public map keyed by argument name, which getArguments turns into a fresh Bundle on each call.
 * The class has no constructor or setter, so the map holds only what other code puts into it.
 * getArguments fills each missing name with a default (null, false or ReceiptType.SALE), so every
 * name appears in the bundle. The getters read the map and see no defaults. equals, hashCode and
 * toString go through the getters, and equals also compares which names are present.
 */
package app.orders.edit;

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

public final class ActionEditOnlineOrderToCalretec implements NavDirections {
  /**
   * Raw map from argument name to value. Entries are cast to their declared types when read, so a
   * value of the wrong type fails with ClassCastException at that read. A name mapped to null and
   * a missing name read the same through the getters but differ in equals.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("calretecData")) {
      CalretecDataWrapper calretecData = (CalretecDataWrapper) arguments.get("calretecData");
      // The branch is chosen from the declared class, not from the value. A null value takes the
      // Parcelable branch and is written as a null Parcelable entry. If CalretecDataWrapper
      // implements neither interface, a non-null value throws here, when the bundle is built.
      if (Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) || calretecData == null) {
        __result.putParcelable("calretecData", (Parcelable) Parcelable.class.cast(calretecData));
      } else if (Serializable.class.isAssignableFrom(CalretecDataWrapper.class)) {
        __result.putSerializable("calretecData", (Serializable) Serializable.class.cast(calretecData));
      } else {
        throw new UnsupportedOperationException(CalretecDataWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent calretecData is written as a null entry, so the key is always present in
      // the bundle.
      __result.putSerializable("calretecData", null);
    }
    // String arguments are written with their stored value, which may itself be null. A missing
    // name is written as a null string, so the receiving side finds the key either way.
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
      // The cast unboxes the stored value, so anything put under this name must be a non-null
      // Boolean. Missing flags are written as false.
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
      // A missing receiptType is the only argument here given a non-null default. The default
      // lives only in the bundle: getReceiptType reads the map and returns null for the same
      // missing name.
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
    // Resource id of this navigation action. hashCode adds it last and toString prints it.
    return R.id.action_editOnlineOrderFragment_to_calretecFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public CalretecDataWrapper getCalretecData() {
    // Returns null both when calretecData was put as null and when it was never put. Only
    // arguments.containsKey tells the two apart, as equals does.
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
    // This boolean getter and the two after it read false when their key was never put, as
    // getArguments writes it; equals, hashCode and toString call all three.
    return Boolean.TRUE.equals(arguments.get("navCalretec"));
  }

  @SuppressWarnings("unchecked")
  public boolean isNavReceipts() {
    return Boolean.TRUE.equals(arguments.get("navReceipts"));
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
    ActionEditOnlineOrderToCalretec that = (ActionEditOnlineOrderToCalretec) object;
    // Each argument is compared in two steps, presence first and then value. So an object holding
    // calretecData as null and another lacking it are unequal, though both getters return null.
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
    // isNavCalretec maps null and missing to false, so the value step alone would treat a stored
    // false and a missing flag alike. The presence step above keeps them apart.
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
    // Combines the getter values with a multiplier of 31, counting null as 0 and true as 1.
    // Presence is not hashed, so objects that equals accepts still get the same hash. With the map
    // empty, every value step adds 0, giving 31 to the tenth power plus the action id, wrapped in
    // int arithmetic.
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
    // The label printed here is fixed text and does not come from the class name.
    return "ActionEditOnlineOrderFragmentToCalretecFragment(actionId=" + getActionId() + "){"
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
