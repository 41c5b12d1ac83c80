/*
 * Reads the order dialog's one required argument, a long orderId, out of a Bundle and exposes it
 * with value-based equality.
 */
package app.order.viewmodel2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class GiveOnlineOrderDialogArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static GiveOnlineOrderDialogArgs fromBundle(@NonNull Bundle bundle) {
    GiveOnlineOrderDialogArgs __result = new GiveOnlineOrderDialogArgs();
    // Set before reading, so any value in the Bundle that needs unparcelling resolves through this
    // class's loader.
    bundle.setClassLoader(GiveOnlineOrderDialogArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      long orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      // A missing key fails here, so every instance built by fromBundle holds orderId.
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    // Unboxes the stored Long. On an instance made with the implicit constructor the key is
    // absent, and unboxing null throws NullPointerException.
    return (long) arguments.get("orderId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GiveOnlineOrderDialogArgs that = (GiveOnlineOrderDialogArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits; orderId 7 gives 31 + 7 = 38.
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    return result;
  }

  @Override
  public final String toString() {
    return "GiveOnlineOrderDialogArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }
}
