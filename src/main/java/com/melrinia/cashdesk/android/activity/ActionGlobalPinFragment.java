/*
 * Describes a navigation to the global PIN destination with one nullable string argument "pin",
 * which the constructor always stores, even as null, and getArguments copies into a Bundle.
 */
package com.melrinia.cashdesk.android.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public final class ActionGlobalPinFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionGlobalPinFragment(@Nullable String pin) {
    this.arguments.put("pin", pin);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    // The constructor always adds the key, so a null pin is still written and arrives as a present
    // key holding null.
    if (this.arguments.containsKey("pin")) {
      String pin = (String) this.arguments.get("pin");
      __outArguments.putString("pin", pin);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_pinFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPin() {
    return (String) this.arguments.get("pin");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionGlobalPinFragment that = (ActionGlobalPinFragment) object;
    if (arguments.containsKey("pin") != that.arguments.containsKey("pin")) {
      return false;
    }
    // Two null pins count as equal; otherwise String.equals compares content, not identity.
    if (getPin() != null ? !getPin().equals(that.getPin()) : that.getPin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null pin adds 0, giving 31*1 + 0 = 31 and then 31*31 + actionId = 961 + actionId.
    result = 31 * result + (getPin() != null ? getPin().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalPinFragment(actionId=" + getActionId() + "){"
        + "pin=" + getPin()
        + "}";
  }
}
