/*
 * Carries the arguments for one navigation action as a NavDirections. The constructor fixes data
 * and receiptType; the optional nomenclatureData, modifiersCount and editMode entries can only be
 * added by putting them into the public map, since no setters exist. getArguments converts the map
 * into a Bundle, writing the constructor keys only when present and giving each optional key a
 * default of null or false. equals, hashCode and toString read the same map through the getters.
 */
package app.receipts.retail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionReceiptsRetailFragmentToModifiersFragment implements NavDirections {
  /**
   * Untyped map keyed by argument name. Keys must match the strings used in getArguments and the
   * getters exactly: a value put under "nomenclaturedata" would be ignored, and the Bundle would
   * get null for nomenclatureData.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToModifiersFragment(String data,
      @NonNull ReceiptType receiptType) {
    // data takes no null check, so a null data is kept and later sent as a null string.
    this.arguments.put("data", data);
    // A null receiptType throws IllegalArgumentException after data has already been stored, but
    // the partly filled object is never returned to the caller.
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      // The choice between putParcelable and putSerializable follows the declared class. A null
      // entry, possible only through a direct put into the map, goes to putParcelable as null.
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // NomenclatureData gets the same class-based choice. If it implements neither interface,
      // getArguments throws UnsupportedOperationException whenever a non-null value is present
      // under this key.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Absent nomenclature data is still written, as a null entry, so the Bundle always holds the
      // key.
      __result.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("modifiersCount")) {
      String modifiersCount = (String) arguments.get("modifiersCount");
      __result.putString("modifiersCount", modifiersCount);
    } else {
      __result.putString("modifiersCount", null);
    }
    if (arguments.containsKey("editMode")) {
      // The stored object is unboxed here, so the entry must be a Boolean; a null entry would
      // throw NullPointerException here, while isEditMode would read it as false.
      boolean editMode = (boolean) arguments.get("editMode");
      __result.putBoolean("editMode", editMode);
    } else {
      __result.putBoolean("editMode", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_receiptsRetailFragment_to_modifiersFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getModifiersCount() {
    return (String) arguments.get("modifiersCount");
  }

  @SuppressWarnings("unchecked")
  public boolean isEditMode() {
    return Boolean.TRUE.equals(arguments.get("editMode"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToModifiersFragment that = (ActionReceiptsRetailFragmentToModifiersFragment) object;
    // Presence and then value are compared for each key in turn, and the first mismatch returns
    // false. For example, one instance with editMode put as false and one without it fail at the
    // presence check, even though isEditMode is false for both.
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    if (arguments.containsKey("modifiersCount") != that.arguments.containsKey("modifiersCount")) {
      return false;
    }
    if (getModifiersCount() != null ? !getModifiersCount().equals(that.getModifiersCount()) : that.getModifiersCount() != null) {
      return false;
    }
    if (arguments.containsKey("editMode") != that.arguments.containsKey("editMode")) {
      return false;
    }
    if (isEditMode() != that.isEditMode()) {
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
  public int hashCode() {
    int result = 1;
    // Mixes the five values with the 31 multiplier, counting null as 0 and editMode as 1 or 0,
    // then adds the action id. Presence is not hashed, so the unequal editMode pair above still
    // shares a hash.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
    result = 31 * result + (isEditMode() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptsRetailFragmentToModifiersFragment(actionId=" + getActionId() + "){" +
        "data=" + getData() +
        ", nomenclatureData=" + getNomenclatureData() +
        ", modifiersCount=" + getModifiersCount() +
        ", editMode=" + isEditMode() +
        ", receiptType=" + getReceiptType() +
        "}";
  }
}
