/*
 * Navigation action from the nomenclature create screen to the picture screen, carrying one
 * NomenclatureData value, which may be null. The constructor always stores the value. getArguments
 * writes it to a Bundle as a Parcelable or as a Serializable, depending on the type
 * NomenclatureData implements, and throws UnsupportedOperationException if it implements neither.
 */
package app.nomenclature.create;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.NomenclatureData;

import java.io.Serializable;
import java.util.HashMap;

public final class NomenclatureCreateToNomenclaturePictureAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public NomenclatureCreateToNomenclaturePictureAction(@Nullable NomenclatureData nomenclatureData) {
    // The key is stored even when the value is null, so the getArguments branch below always runs.
    this.arguments.put("nomenclatureData", nomenclatureData);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("nomenclatureData")) {
      NomenclatureData nomenclatureData = (NomenclatureData) arguments.get("nomenclatureData");
      // A null value goes through putParcelable whatever type NomenclatureData has, because
      // casting null succeeds for any class. A non-null value takes this branch only if
      // NomenclatureData is Parcelable.
      if (Parcelable.class.isAssignableFrom(NomenclatureData.class) || nomenclatureData == null) {
        __result.putParcelable("nomenclatureData", Parcelable.class.cast(nomenclatureData));
      } else if (Serializable.class.isAssignableFrom(NomenclatureData.class)) {
        __result.putSerializable("nomenclatureData", Serializable.class.cast(nomenclatureData));
      } else {
        // The type check happens when the bundle is built, not when the action is constructed.
        throw new UnsupportedOperationException(NomenclatureData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nomenclatureCreateFragment_to_nomenclaturePictureFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public NomenclatureData getNomenclatureData() {
    return (NomenclatureData) arguments.get("nomenclatureData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NomenclatureCreateToNomenclaturePictureAction that = (NomenclatureCreateToNomenclaturePictureAction) object;
    if (arguments.containsKey("nomenclatureData") != that.arguments.containsKey("nomenclatureData")) {
      return false;
    }
    // Compares the two values with NomenclatureData.equals, and two nulls count as equal.
    if (getNomenclatureData() != null ? !getNomenclatureData().equals(that.getNomenclatureData()) : that.getNomenclatureData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a null value this step gives 31, and the final result is 961 plus the action
    // id.
    result = 31 * result + (getNomenclatureData() != null ? getNomenclatureData().hashCode() : 0);
    result = 31 * result + R.id.action_nomenclatureCreateFragment_to_nomenclaturePictureFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionNomenclatureCreateFragmentToNomenclaturePictureFragment(actionId="+R.id.action_nomenclatureCreateFragment_to_nomenclaturePictureFragment +"){"
        + "nomenclatureData=" + getNomenclatureData()
        + "}";
  }
}
