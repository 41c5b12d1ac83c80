/*
 * Describes one navigation action that carries a single optional string, fieldKey, to its
 * destination. The value lives in a raw map, getArguments copies it into a Bundle for the
 * navigation call, and equals, hashCode and toString all read it back through getFieldKey.
 */
package app.printers.add;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionAddPrinterFragmentToAddDeviceScanFragment implements NavDirections {
  /**
   * Holds the only argument under the key fieldKey; the constructor stores it even when it is
   * null, so the key is always present.
   */
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  public final HashMap arguments = new HashMap();

  public ActionAddPrinterFragmentToAddDeviceScanFragment(String fieldKey) {
    arguments.put("fieldKey", fieldKey);
  }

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
    ActionAddPrinterFragmentToAddDeviceScanFragment that = (ActionAddPrinterFragmentToAddDeviceScanFragment) object;
    if (arguments.containsKey("fieldKey") != that.arguments.containsKey("fieldKey")) {
      return false;
    }
    if (getFieldKey() != null ? !getFieldKey().equals(that.getFieldKey()) : that.getFieldKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getFieldKey() != null ? getFieldKey().hashCode() : 0);
    // With a null fieldKey the first step gives 31 * 1 + 0 = 31, and this step gives 31 * 31 + the
    // action id, that is 961 plus the id.
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle result = new Bundle();
    // Because the constructor always stores the key, the bundle always gets fieldKey, possibly
    // with a null string.
    if (arguments.containsKey("fieldKey")) {
      String fieldKey = (String) arguments.get("fieldKey");
      result.putString("fieldKey", fieldKey);
    }
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_addPrinterFragment_to_addDeviceScanFragment;
  }

  @Override
  public String toString() {
    return "ActionAddPrinterFragmentToAddDeviceScanFragment(actionId=" + getActionId() + "){"
        + "fieldKey=" + getFieldKey()
        + "}";
  }
}
