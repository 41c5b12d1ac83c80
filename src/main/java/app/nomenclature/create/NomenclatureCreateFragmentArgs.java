/*
 * Reads the arguments of the nomenclature create screen from a Bundle and exposes them through
 * typed getters, with value equality, hashing and a text form. fromBundle always stores all three
 * keys. It puts null for a missing nomenclatureData or parentId, and false for a missing grouped,
 * so an instance built by fromBundle never lacks a key.
 */
package app.nomenclature.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public final class NomenclatureCreateFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public NomenclatureCreateFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NomenclatureCreateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NomenclatureCreateFragmentArgs __result = new NomenclatureCreateFragmentArgs();
    // The bundle's class loader must be able to find NomenclatureData before a parcelled value can
    // be read back out of it.
    bundle.setClassLoader(NomenclatureCreateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("nomenclatureData")) {
      // This check runs only when the key is present. It throws UnsupportedOperationException if
      // NomenclatureData is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(NomenclatureData.class) && !Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The value is cast without a type check, so a null stored under the key stays null.
      __result.arguments.put("nomenclatureData", ((NomenclatureData) bundle.get("nomenclatureData")));
    } else {
      __result.arguments.put("nomenclatureData", null);
    }
    if (bundle.containsKey("grouped")) {
      // getBoolean returns false if the stored value is not a boolean.
      __result.arguments.put("grouped", bundle.getBoolean("grouped"));
    } else {
      __result.arguments.put("grouped", false);
    }
    if (bundle.containsKey("parentId")) {
      String parentId;
      // The stored string may itself be null, and it is kept as given.
      parentId = bundle.getString("parentId");
      __result.arguments.put("parentId", parentId);
    } else {
      __result.arguments.put("parentId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  public boolean getGrouped() {
    // The cast unboxes the stored Boolean, so this getter needs the grouped key to have been
    // filled, as fromBundle does.
    return (boolean) arguments.get("grouped");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getParentId() {
    return (String) arguments.get("parentId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NomenclatureCreateFragmentArgs that = (NomenclatureCreateFragmentArgs) object;
    // Two instances are equal only if each key is present in both or absent in both, and the
    // values under those keys match.
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    if (arguments.containsKey("grouped") != that.arguments.containsKey("grouped")) {
      return false;
    }
    if (getGrouped() != that.getGrouped()) {
      return false;
    }
    if (arguments.containsKey("parentId") != that.arguments.containsKey("parentId")) {
      return false;
    }
    if (getParentId() != null ? !getParentId().equals(that.getParentId()) : that.getParentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with nomenclatureData null, grouped true and parentId null, the steps give 31, then
    // 31*31+1 = 962, then 31*962+0 = 29822.
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + (getGrouped() ? 1 : 0);
    result = 31 * result + (getParentId() != null ? getParentId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NomenclatureCreateFragmentArgs{"
        + "nomenclatureData=" + getNomenclatureData()
        + ", grouped=" + getGrouped()
        + ", parentId=" + getParentId()
        + "}";
  }
}
