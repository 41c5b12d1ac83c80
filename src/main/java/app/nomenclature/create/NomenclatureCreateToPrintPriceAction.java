/*
 * Navigation action from the nomenclature create screen to the print price dialog, carrying one
 * long id. The id is always set by the constructor and is written to the Bundle with putLong.
 * Equality, hashing and toString cover the id and the fixed action id.
 */
package app.nomenclature.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class NomenclatureCreateToPrintPriceAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public NomenclatureCreateToPrintPriceAction(long id) {
    // The long is stored as a boxed Long in the raw map.
    this.arguments.put("id", id);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      // Unboxes the stored Long. The constructor always stores a value, so this cannot meet a
      // missing key.
      long id = (long) arguments.get("id");
      __result.putLong("id", id);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nomenclatureCreateFragment_to_PrintPriceDialog;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) arguments.get("id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NomenclatureCreateToPrintPriceAction that = (NomenclatureCreateToPrintPriceAction) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR-ing its upper half into its lower half. Example: id
    // 4294967297 (upper half 1, lower half 1) gives 0, and so does id -1.
    result = 31 * result + (int) (getId() ^ (getId() >>> 32));
    result = 31 * result + R.id.action_nomenclatureCreateFragment_to_PrintPriceDialog;
    return result;
  }

  @Override
  public String toString() {
    return "ActionNomenclatureCreateFragmentToPrintPriceDialog(actionId="+R.id.action_nomenclatureCreateFragment_to_PrintPriceDialog +"){"
        + "id=" + getId()
        + "}";
  }
}
