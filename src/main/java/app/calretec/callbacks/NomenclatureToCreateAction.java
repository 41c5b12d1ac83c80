/*
 * Navigation step to the nomenclature-create destination with three optional arguments: a
 * NomenclatureData, a grouped flag and a parent id string. There is no constructor, so the
 * arguments map starts empty and only entries put into the public map give these arguments values.
 * The getters read the map, with grouped read as false when absent. getArguments writes all three
 * keys on every call, filling null or false for missing ones, so the destination finds each key.
 * equals, hashCode and toString are built from the same getters and the fixed action id.
 */
package app.calretec.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public final class NomenclatureToCreateAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  @Nullable
  public NomenclatureData getNomenclatureData() {
    // Returns null both when the key is absent and when it maps to null.
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @SuppressWarnings("unchecked")
  public boolean getGrouped() {
    // Defaults to false when "grouped" is absent, which is the state after construction, as in
    // getArguments.
    Object grouped = arguments.get("grouped");
    return grouped != null ? (boolean) grouped : false;
  }

  @Nullable
  public String getParentId() {
    return (String) arguments.get("parentId");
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

    NomenclatureToCreateAction that = (NomenclatureToCreateAction) object;
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    // Presence is checked before value, so a map without "grouped" does not equal one holding
    // false, yet hashCode gives both the same value because getGrouped reads each as false.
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

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    // A true flag adds 1 before the next multiplication; with nomenclatureData null and grouped
    // true, result is 31*31+1 = 962 at this point.
    result = 31 * result + (getGrouped() ? 1 : 0);
    result = 31 * result + (getParentId() != null ? getParentId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToNomenclatureCreateFragment(actionId=" + getActionId() +
              "){nomenclatureData=" + getNomenclatureData() +
              ", grouped=" + getGrouped() +
              ", parentId=" + getParentId() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_nomenclatureCreateFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // A null value is put as a null parcelable; a non-null one goes to whichever interface
      // NomenclatureData implements, with Parcelable tried first.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __outBundle.putParcelable("nomenclatureData", (Parcelable) Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __outBundle.putSerializable("nomenclatureData", (Serializable) Serializable.class.cast(nomenclatureData));
      } else {
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outBundle.putSerializable("nomenclatureData", null);
    }
    if (arguments.containsKey("grouped")) {
      boolean grouped = (boolean) arguments.get("grouped");
      __outBundle.putBoolean("grouped", grouped);
    } else {
      __outBundle.putBoolean("grouped", false);
    }
    if (arguments.containsKey("parentId")) {
      String parentId = (String) arguments.get("parentId");
      __outBundle.putString("parentId", parentId);
    } else {
      // parentId is written as null when unset, so the key is present in every Bundle this method
      // returns.
      __outBundle.putString("parentId", null);
    }
    return __outBundle;
  }
}
