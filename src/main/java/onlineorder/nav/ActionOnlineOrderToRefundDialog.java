/*
 * Carries a required receipt string as the argument of one navigation action. The constructor
 * rejects null and stores the receipt in a map, getArguments copies it into a fresh Bundle, and
 * getActionId names the action. equals, hashCode and toString read the value through getReceipt.
 */
package onlineorder.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionOnlineOrderToRefundDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * A null receipt throws IllegalArgumentException, so every built instance holds a non-null
   * receipt under the key "receipt".
   */
  public ActionOnlineOrderToRefundDialog(@NonNull String receipt) {
    if (receipt == null) {
      throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receipt", receipt);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present for every instance built through the constructor, so the Bundle always
    // carries the receipt unless the public map was edited.
    if (arguments.containsKey("receipt")) {
      String receipt = (String) arguments.get("receipt");
      __result.putString("receipt", receipt);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_onlineOrderFragment_to_refundDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getReceipt() {
    return (String) arguments.get("receipt");
  }

  @Override
  public final boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionOnlineOrderToRefundDialog that = (ActionOnlineOrderToRefundDialog) object;
    if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
      return false;
    }
    if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Starts from 1, folds in the receipt's hash, then the action id, multiplying by 31 at each
    // step.
    result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionOnlineOrderFragmentToRefundDialog(actionId=" + getActionId() + "){"
        + "receipt=" + getReceipt()
        + "}";
  }
}
