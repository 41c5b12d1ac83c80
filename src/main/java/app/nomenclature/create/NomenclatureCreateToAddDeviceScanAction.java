/*
 * Navigation action from the nomenclature create screen to the device scan screen, carrying one
 * optional fieldKey string. Equality, hashing and toString all include the fixed action id, so
 * actions with the same fieldKey compare equal.
 */
package app.nomenclature.create;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class NomenclatureCreateToAddDeviceScanAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public NomenclatureCreateToAddDeviceScanAction() {
    // Seeding the key with null means that getArguments always writes fieldKey, even when no value
    // has been set.
    this.arguments.put("fieldKey", null);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is always present here, so the bundle holds fieldKey, which may be a null string.
    if (arguments.containsKey("fieldKey")) {
      String fieldKey = (String) arguments.get("fieldKey");
      __result.putString("fieldKey", fieldKey);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nomenclatureCreateFragment_to_addDeviceScanFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFieldKey() {
    return (String) arguments.get("fieldKey");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NomenclatureCreateToAddDeviceScanAction that = (NomenclatureCreateToAddDeviceScanAction) object;
    if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
      return false;
    }
    // The stored strings are compared by value, and two nulls count as equal.
    if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a null fieldKey this step gives 31*1+0 = 31, and the next step gives 961 plus
    // the action id.
    result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
    result = 31 * result + R.id.action_nomenclatureCreateFragment_to_addDeviceScanFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionNomenclatureCreateFragmentToAddDeviceScanFragment(actionId="+R.id.action_nomenclatureCreateFragment_to_addDeviceScanFragment +"){"
        + "fieldKey=" + getFieldKey()
        + "}";
  }
}
