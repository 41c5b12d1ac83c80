/*
 * Navigation arguments for the online-orders map fragment, carrying one int, selectedTab.
 * fromBundle is the way to fill an instance: it reads selectedTab from the Bundle, or stores 0
 * when the key is absent. The public constructor leaves the map empty. Equality, hash and toString
 * all go through getSelectedTab.
 */
package app.onlineorders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OnlineOrdersGoogleMapFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public OnlineOrdersGoogleMapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OnlineOrdersGoogleMapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OnlineOrdersGoogleMapFragmentArgs __result = new OnlineOrdersGoogleMapFragmentArgs();
    // true when the bundle carries the argument
    bundle.setClassLoader(OnlineOrdersGoogleMapFragmentArgs.class.getClassLoader());
    // Missing key falls back to 0, so a Bundle without selectedTab still yields a usable instance.
    if (bundle.containsKey("selectedTab")) {
      int selectedTab;
      selectedTab = bundle.getInt("selectedTab");
      __result.arguments.put("selectedTab", selectedTab);
    } else {
      __result.arguments.put("selectedTab", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getSelectedTab() {
    // Unboxes the stored Integer; on an instance made with the public constructor the map is
    // empty, the get returns null, and unboxing throws NullPointerException.
    return (int) arguments.get("selectedTab");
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
    OnlineOrdersGoogleMapFragmentArgs that = (OnlineOrdersGoogleMapFragmentArgs) object;
    if (arguments.containsKey("selectedTab") != that.arguments.containsKey("selectedTab")) {
      return false;
    }
    if (getSelectedTab() != that.getSelectedTab()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the hash is 31 plus the tab, so tab 2 hashes to 33.
    result = 31 * result + getSelectedTab();
    return result;
  }

  @Override
  public String toString() {
    return "OnlineOrdersGoogleMapFragmentArgs{"
        + "selectedTab=" + getSelectedTab()
        + "}";
  }
}
