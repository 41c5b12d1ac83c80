/*
 * Reads the modifiers screen's arguments out of a navigation Bundle and exposes them through typed
 * getters. fromBundle is the only method here that fills the map. data and receiptType are
 * required and must be non-null. nomenclatureData, modifiersCount and editMode fall back to null,
 * null and false. The result is a value object whose equals and hashCode compare every argument;
 * no action id is involved.
 */
package app.modifiers.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ModifiersFragmentArgs implements NavArgs {
  /**
   * Public, mutable map keyed by argument name; empty when built with the no-argument constructor.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ModifiersFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ModifiersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ModifiersFragmentArgs __result = new ModifiersFragmentArgs();
    // Set before any read so that Parcelable or Serializable values of app classes unmarshal with
    // this class's loader.
    bundle.setClassLoader(ModifiersFragmentArgs.class.getClassLoader());
    // Both a missing key and a stored null fail for data, each with its own
    // IllegalArgumentException message.
    if (bundle.containsKey("data")) {
      String data;
      data = bundle.getString("data");
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData;
      // The test is on the class, not the value. bundle.get returns whatever is stored, so a
      // stored value of another type fails the cast with ClassCastException, while null passes.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        nomenclatureData = (NomenclatureData) bundle.get("nomenclatureData");
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("nomenclatureData", nomenclatureData);
    } else {
      // Defaults are stored as explicit entries, so equals sees the key as present and the getter
      // returns null.
      __result.arguments.put("nomenclatureData", null);
    }
    if (bundle.containsKey("modifiersCount")) {
      String modifiersCount;
      // getString yields null for a stored null or a non-String value, and null is accepted for
      // this optional argument.
      modifiersCount = bundle.getString("modifiersCount");
      __result.arguments.put("modifiersCount", modifiersCount);
    } else {
      __result.arguments.put("modifiersCount", null);
    }
    if (bundle.containsKey("editMode")) {
      boolean editMode;
      // getBoolean yields false if the stored value is not a boolean.
      editMode = bundle.getBoolean("editMode");
      __result.arguments.put("editMode", editMode);
    } else {
      // An explicit false entry keeps getEditMode from unboxing a missing value.
      __result.arguments.put("editMode", false);
    }
    if (bundle.containsKey("receiptType")) {
      ReceiptType receiptType;
      if (Parcelable.class.isAssignableFrom(ReceiptType.class) || Serializable.class.isAssignableFrom(ReceiptType.class)) {
        receiptType = (ReceiptType) bundle.get("receiptType");
      } else {
        throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike nomenclatureData, a stored null receiptType is rejected.
      if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("receiptType", receiptType);
    } else {
      throw new IllegalArgumentException("Required argument \"receiptType\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
  public boolean getEditMode() {
    // Unboxes the stored Boolean, so the entry must exist; fromBundle always puts one, which is
    // false by default.
    return (boolean) arguments.get("editMode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReceiptType getReceiptType() {
    return (ReceiptType) arguments.get("receiptType");
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ModifiersFragmentArgs that = (ModifiersFragmentArgs) object;
    // Each key's presence is checked before its value, so a key mapped to null differs from a
    // missing key.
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

  @Override
  public int hashCode() {
    // Five folds of 31 * result plus a part, with null as 0 and editMode as 1 or 0. With every
    // object argument null and editMode true: 1 → 31 → 961 → 29791 → 923522 → 28629182.
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getModifiersCount() != null ? getModifiersCount().hashCode() : 0);
    result = 31 * result + (getEditMode() ? 1 : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ModifiersFragmentArgs{"
        + "data=" + getData()
        + ", nomenclatureData=" + getNomenclatureData()
        + ", modifiersCount=" + getModifiersCount()
        + ", editMode=" + getEditMode()
        + ", receiptType=" + getReceiptType()
        + "}";
  }
}
