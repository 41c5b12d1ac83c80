/*
 * Describes the navigation action from the registration confirm screen to the pin screen, with one
 * "pin" argument. The constructor stores null under "pin", and nothing in this class assigns
 * another value. Every instance therefore carries a null pin unless the public map is changed.
 */
package app.registration.confirm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class RegistrationConfirmToPinDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public RegistrationConfirmToPinDirections() {
    // Storing the key with null still makes getArguments emit a "pin" entry.
    arguments.put("pin", null);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("pin")) {
      String pin = (String) arguments.get("pin");
      __result.putString("pin", pin);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_registrationConfirmFragment_to_pinFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPin() {
    return (String) arguments.get("pin");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RegistrationConfirmToPinDirections that = (RegistrationConfirmToPinDirections) object;
    // Two fresh instances are equal: both hold the key and both pins are null.
    if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
      return false;
    }
    if (getPin() != null ? !getPin().equals(that.getPin()) : that.getPin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the default null pin: 31*1+0 = 31, so the hash is 961 + the action id.
    result = 31 * result + (getPin() != null ? getPin().hashCode() : 0);
    result = 31 * result + (getActionId());
    return result;
  }

  @Override
  public String toString() {
    return "ActionRegistrationConfirmFragmentToPinFragment(actionId=" + getActionId() + "){"
        + "pin=" + getPin()
        + "}";
  }
}
