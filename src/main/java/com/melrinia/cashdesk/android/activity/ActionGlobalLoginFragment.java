/*
 * Describes a navigation to the global login destination, carrying one boolean argument "back"
 * that the constructor sets to true and getArguments copies into a Bundle. Equality and hashing
 * use both the argument and the action id.
 */
package com.melrinia.cashdesk.android.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public final class ActionGlobalLoginFragment implements NavDirections {
  /**
   * Arguments are kept by name until getArguments copies them; the map is public and mutable, so
   * "back" can be changed or removed after construction.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalLoginFragment() {
    this.arguments.put("back", true);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __outArguments = new Bundle();
    // Only keys present in the map are written, so removing "back" leaves it out of the Bundle.
    if (this.arguments.containsKey("back")) {
      boolean back = ((Boolean) this.arguments.get("back")).booleanValue();
      __outArguments.putBoolean("back", back);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_loginFragment;
  }

  @SuppressWarnings("unchecked")
  public boolean getBack() {
    return (boolean) this.arguments.get("back");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionGlobalLoginFragment that = (ActionGlobalLoginFragment) object;
    if (arguments.containsKey("back") != that.arguments.containsKey("back")) {
      return false;
    }
    if (getBack() != that.getBack()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With back true the result is first 31*1 + 1 = 32, then 31*32 + actionId = 992 + actionId.
    result = 31 * result + (getBack() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLoginFragment(actionId=" + getActionId() + "){"
        + "back=" + getBack()
        + "}";
  }
}
