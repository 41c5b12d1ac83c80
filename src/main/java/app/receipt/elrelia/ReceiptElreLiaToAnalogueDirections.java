/*
 * Carries one String argument, "data", for the navigation action from the receipt barcode screen
 * to the analogue screen. The constructor stores the value in the arguments map. getArguments
 * copies it into a Bundle for the navigation component, and equals, hashCode and toString read it
 * back through getData together with the fixed action id.
 */
package app.receipt.elrelia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ReceiptElreLiaToAnalogueDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptElreLiaToAnalogueDirections(@NonNull String data) {
    this.arguments.put("data", data);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always puts "data", so this branch always runs. A null passed in is stored
    // and then written to the Bundle as a null String.
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_receiptElreLiaBarcodeFragment_to_analogueFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ReceiptElreLiaToAnalogueDirections that = (ReceiptElreLiaToAnalogueDirections) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null data adds 0, so for null data the result is 31 * 31 plus the action id.
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + R.id.action_receiptElreLiaBarcodeFragment_to_analogueFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptElreLiaBarcodeFragmentToAnalogueFragment(actionId=" + R.id.action_receiptElreLiaBarcodeFragment_to_analogueFragment + "){"
        + "data=" + getData()
        + "}";
  }
}
