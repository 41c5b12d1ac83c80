/*
 * Carries the arguments for the navigation action to the data matrix screen: two Strings, "data"
 * and "receiptType", and an optional boolean, "openedFromElreLia". The constructor fills the two
 * Strings. setOpenedFromElreLia adds the boolean and returns the same object, so it can be chained
 * after construction. getArguments turns the map into a Bundle and writes false when the boolean
 * was never set, while equals, hashCode and toString read all three values back through the
 * getters.
 */
package app.receipt.elrelia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Action to the data matrix screen; openedFromElreLia is false unless it is set.
 */
public final class ReceiptElreLiaToDataMatrixDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptElreLiaToDataMatrixDirections(@NonNull String data,
      @NonNull String receiptType) {
    // Only receiptType is checked for null. A null data is stored and later written to the Bundle
    // as a null String.
    this.arguments.put("data", data);
    if (receiptType == null) {
      throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("receiptType", receiptType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("receiptType")) {
      String receiptType = (String) arguments.get("receiptType");
      __result.putString("receiptType", receiptType);
    }
    // The Bundle always carries "openedFromElreLia": the stored value when it was set, otherwise
    // false. A receiving screen therefore sees false for a direction built without calling the
    // setter.
    if (arguments.containsKey("openedFromElreLia")) {
      // The map holds a boxed Boolean, which this cast unboxes. The key is present on this branch,
      // so the value is the one given to the setter.
      boolean openedFromElreLia = (boolean) arguments.get("openedFromElreLia");
      __result.putBoolean("openedFromElreLia", openedFromElreLia);
    } else {
      __result.putBoolean("openedFromElreLia", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_receiptElreLiaBarcodeFragment_to_dataMatrixFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReceiptType() {
    return (String) arguments.get("receiptType");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ReceiptElreLiaToDataMatrixDirections setOpenedFromElreLia(boolean openedFromElreLia) {
    // Calling the setter again replaces the earlier value under the same key.
    this.arguments.put("openedFromElreLia", openedFromElreLia);
    return this;
  }

  @SuppressWarnings("unchecked")
  public boolean getOpenedFromElreLia() {
    // Unboxing a missing key throws NullPointerException when "openedFromElreLia" was never set.
    return (boolean) arguments.get("openedFromElreLia");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ReceiptElreLiaToDataMatrixDirections that = (ReceiptElreLiaToDataMatrixDirections) object;
      if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
        return false;
      }
      if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
        return false;
      }
      if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
        return false;
      }
      if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
        return false;
      }
      // A direction whose setter was called never equals one whose setter was not, even when the
      // set value is false, because key presence is compared first.
      if (arguments.containsKey("openedFromElreLia") != that.arguments.containsKey("openedFromElreLia")) {
        return false;
      }
      if (getOpenedFromElreLia() != that.getOpenedFromElreLia()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // getOpenedFromElreLia throws on the missing key, so hashCode and toString fail as well.
    result = 31 * result + (getOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + R.id.action_receiptElreLiaBarcodeFragment_to_dataMatrixFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptElreLiaBarcodeFragmentToDataMatrixFragment(actionId=" + R.id.action_receiptElreLiaBarcodeFragment_to_dataMatrixFragment + "){"
        + "data=" + getData()
        + ", receiptType=" + getReceiptType()
        + ", openedFromElreLia=" + getOpenedFromElreLia()
        + "}";
  }
}
