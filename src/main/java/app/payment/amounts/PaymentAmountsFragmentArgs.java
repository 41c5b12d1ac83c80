/*
 * Rebuilds the payment amounts screen's arguments from a Bundle: two required longs, id and
 * orderId, and an optional String orderPaymentId. fromBundle checks the keys in that order and
 * throws on the first missing required one. The getters unbox values from the shared map, and
 * equals, hashCode and toString compare or print all three.
 */
package app.payment.amounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class PaymentAmountsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static PaymentAmountsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentAmountsFragmentArgs __result = new PaymentAmountsFragmentArgs();
    // Set before any read, so values that need unparcelling resolve through this class's loader.
    bundle.setClassLoader(PaymentAmountsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      long id = bundle.getLong("id");
      __result.arguments.put("id", id);
    } else {
      // id is checked first, so a Bundle missing both id and orderId reports id.
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      long orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderPaymentId")) {
      // getString yields null if the key maps to null or to a value that isn't a String.
      String orderPaymentId = bundle.getString("orderPaymentId");
      __result.arguments.put("orderPaymentId", orderPaymentId);
    } else {
      // Stored as an explicit null so that every instance from fromBundle has all three keys,
      // which keeps the containsKey checks in equals aligned.
      __result.arguments.put("orderPaymentId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getId() {
    // Unboxing a missing key throws NullPointerException; only instances built outside fromBundle
    // can lack the key.
    return (long) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderPaymentId() {
    return (String) arguments.get("orderPaymentId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentAmountsFragmentArgs that = (PaymentAmountsFragmentArgs) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("orderPaymentId") != that.arguments.containsKey("orderPaymentId")) {
      return false;
    }
    if (getOrderPaymentId() != null ? !getOrderPaymentId().equals(that.getOrderPaymentId()) : that.getOrderPaymentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // For id 1, orderId 2 and no orderPaymentId: 31 + 1 = 32, then 32 * 31 + 2 = 994, then 994 *
    // 31 + 0 = 30814.
    result = 31 * result + (int)(getId() ^ (getId() >>> 32));
    result = 31 * result + (int)(getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "PaymentAmountsFragmentArgs{"
        + "id=" + getId()
        + ", orderId=" + getOrderId()
        + ", orderPaymentId=" + getOrderPaymentId()
        + "}";
  }
}
