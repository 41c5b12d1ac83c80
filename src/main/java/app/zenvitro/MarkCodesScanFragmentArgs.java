/*
 * Reads and holds the arguments of the mark codes scan screen: orderId and orderAction are
 * required, and orderPaymentId is optional. fromBundle checks each Bundle key and copies the
 * values into the arguments map, and the getters cast them back out. equals and hashCode cover all
 * three values.
 */
package app.zenvitro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.melrinia.cashdesk.android.core.beans.OrderAction;

import java.io.Serializable;
import java.util.HashMap;

public final class MarkCodesScanFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static MarkCodesScanFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MarkCodesScanFragmentArgs __result = new MarkCodesScanFragmentArgs();
    // Lets bundle.get resolve app classes such as OrderAction when it reads the stored value.
    bundle.setClassLoader(MarkCodesScanFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      __result.arguments.put("orderId", bundle.getLong("orderId"));
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderAction")) {
      // If OrderAction is neither Parcelable nor Serializable, this throws even when the key is
      // present.
      if (Parcelable.class.isAssignableFrom(OrderAction.class) || Serializable.class.isAssignableFrom(OrderAction.class)) {
        OrderAction orderAction = (OrderAction) bundle.get("orderAction");
        // A key that is present but holds null is rejected, because getOrderAction is declared
        // non-null.
        if (orderAction == null) {
          throw new IllegalArgumentException("Argument \"orderAction\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("orderAction", orderAction);
      } else {
        throw new UnsupportedOperationException(OrderAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"orderAction\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderPaymentId")) {
      String orderPaymentId = bundle.getString("orderPaymentId");
      __result.arguments.put("orderPaymentId", orderPaymentId);
    } else {
      // An absent payment id is stored as null, so after fromBundle all three keys are present.
      __result.arguments.put("orderPaymentId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final long getOrderId() {
    // Unboxes the stored Long. If the orderId entry is missing, the cast throws
    // NullPointerException.
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final OrderAction getOrderAction() {
    return (OrderAction) arguments.get("orderAction");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getOrderPaymentId() {
    return (String) arguments.get("orderPaymentId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MarkCodesScanFragmentArgs that = (MarkCodesScanFragmentArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    // orderId is a primitive, so == compares the values directly.
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    if (arguments.containsKey("orderAction") != that.arguments.containsKey("orderAction")) {
      return false;
    }
    if (getOrderAction() != null ? !getOrderAction().equals(that.getOrderAction()) : that.getOrderAction() != null) {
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
    // Folds the long into an int by XOR-ing its high and low halves. With orderId 5 this gives 5 ^
    // 0 = 5, so result becomes 31 + 5 = 36.
    result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
    result = 31 * result + (getOrderAction() != null ? getOrderAction().hashCode() : 0);
    // Unlike the navigation actions, this hash includes no action id.
    result = 31 * result + (getOrderPaymentId() != null ? getOrderPaymentId().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ElteTecScanFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", orderAction=" + getOrderAction()
        + ", orderPaymentId=" + getOrderPaymentId()
        + "}";
  }
}
