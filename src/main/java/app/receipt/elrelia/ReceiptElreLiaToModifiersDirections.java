/*
 * Carries the arguments for the navigation action to the modifiers screen: a String "data" and a
 * ReceiptType "receiptType" from the constructor, plus optional "nomenclatureData",
 * "modifiersCount" and "editMode" read from the arguments map when present. getArguments converts
 * the map into a Bundle, writes defaults for the optional keys, and picks Parcelable or
 * Serializable storage for object values by their class. equals, hashCode and toString read all
 * five values through the getters.
 */
package app.receipt.elrelia;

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

public final class ReceiptElreLiaToModifiersDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptElreLiaToModifiersDirections(@NonNull String data, @NonNull ReceiptType receiptType) {
    // Only receiptType is null-checked, so data is stored as given, null included.
    this.arguments.put("data", data);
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
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // The branch is picked by the declared class, not by the value. If NomenclatureData is
      // Parcelable the value is put as Parcelable, otherwise as Serializable, and if the class is
      // neither, a non-null value throws. A null value always takes the Parcelable branch, where
      // casting null succeeds.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent nomenclatureData is still written, as a null Serializable, so the Bundle always
      // contains the key.
      __result.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("modifiersCount")) {
      String modifiersCount = (String) arguments.get("modifiersCount");
      __result.putString("modifiersCount", modifiersCount);
    } else {
      // modifiersCount is likewise written as null when absent, so the receiver reads null rather
      // than finding no key.
      __result.putString("modifiersCount", null);
    }
    if (arguments.containsKey("editMode")) {
      boolean editMode = (boolean) arguments.get("editMode");
      __result.putBoolean("editMode", editMode);
    } else {
      // editMode defaults to false in the Bundle, which matches what getEditMode reads for an
      // absent key.
      __result.putBoolean("editMode", false);
    }
    // The constructor always stores a non-null receiptType, so this branch always runs and never
    // takes the null case.
    if (arguments.containsKey("receiptType")) {
      ReceiptType receiptType = (ReceiptType) arguments.get("receiptType");
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || receiptType == null) {
        __result.putParcelable("receiptType", Parcelable.class.cast(receiptType));
      } else if (Serializable.class.isAssignableFrom(ReceiptType.class)) {
        __result.putSerializable("receiptType", Serializable.class.cast(receiptType));
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_receiptElreLiaBarcodeFragment_to_modifiersFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NomenclatureData getNomenclatureData() {
    // Returns null unless "nomenclatureData" has been put into the public arguments map, since the
    // constructor does not add it.
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getModifiersCount() {
    // As with nomenclatureData, this is null until the key is put into the arguments map directly.
    return (String) arguments.get("modifiersCount");
  }

  @SuppressWarnings("unchecked")
  public boolean getEditMode() {
    // Reads false while "editMode" is absent, and nothing here adds it.
    return Boolean.TRUE.equals(arguments.get("editMode"));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ReceiptElreLiaToModifiersDirections that = (ReceiptElreLiaToModifiersDirections) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
        return false;
      }
      // Values are compared with NomenclatureData.equals, so whether two directions are equal
      // depends on how that class defines equality.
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
      // Reached whenever both lack "editMode"; both then read false, as in hashCode's editMode
      // term.
      if (getEditMode() != that.getEditMode()) {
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
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the five values in getter order with the multiplier 31, where null objects and a
    // false editMode each add 0. Example with data "a" and only receiptType otherwise set: 31 +
    // "a".hashCode() = 31 + 97 = 128. The three empty terms then give 3968, 123008 and 3813248,
    // before the receiptType hash and the action id are folded in.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
    result = 31 * result + (getEditMode() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + R.id.action_receiptElreLiaBarcodeFragment_to_modifiersFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptElreLiaBarcodeFragmentToModifiersFragment(actionId=" + R.id.action_receiptElreLiaBarcodeFragment_to_modifiersFragment + "){"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", modifiersCount=" + getModifiersCount()
        + ", editMode=" + getEditMode()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
