/*
 * The constructor stores the two required strings, and the optional flag is set only by putting it
 * into the public arguments map. getArguments copies data and receiptType when present and always
 * writes the flag, false if unset. equals compares each key by presence and then by value, and
 * hashCode folds the three getter values together with the action id.
 */
package app.calretec.callbacks;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Directions to the DataMatrix screen, carrying "data", "receiptType" and an optional
 * "openedFromElreLia" flag.
 */
public final class NomenclatureToDataMatrixAction implements NavDirections {
  /**
   * Keyed by Bundle key; the constructor always fills "data" and "receiptType", so those two are
   * present unless removed from this public map.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public NomenclatureToDataMatrixAction(@NonNull String data, @NonNull String receiptType) {
    arguments.put("data", data);
    // A null receiptType stops construction with IllegalArgumentException before the key is
    // stored.
    if (receiptType == null) {
        throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.") ;}
    arguments.put("receiptType", receiptType);
  }

  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @NonNull
  public String getReceiptType() {
    return (String) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  public boolean getOpenedFromElreLia() {
    // A missing flag reads as false, matching the default that getArguments sends to the
    // destination.
    Object openedFromElreLia = arguments.get("openedFromElreLia");
    return openedFromElreLia != null && (boolean) openedFromElreLia;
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

    NomenclatureToDataMatrixAction that = (NomenclatureToDataMatrixAction) object;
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
    // The flag is compared only after both sides show the same presence; the getter below
    // reads a missing key as false.
    if (arguments.containsKey("openedFromElreLia") != that.arguments.containsKey("openedFromElreLia")) {
      return false;
    }
    if (getOpenedFromElreLia() != that.getOpenedFromElreLia()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    // The flag adds 1 or 0, so an instance with the flag absent and one with it set to false hash
    // the same, though equals treats them as different.
    result = 31 * result + (getOpenedFromElreLia() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
      return "ActionCalretecFragmentToDataMatrixFragment(actionId=" + getActionId() +
              "){data=" + getData() +
              ", receiptType=" + getReceiptType() +
              ", openedFromElreLia=" + getOpenedFromElreLia() +
          "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_calretecFragment_to_dataMatrixFragment;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // data and receiptType are copied only when present; the constructor puts both, so they reach
    // the Bundle unless the public map was changed.
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __outBundle.putString("data", data);
    }
    if (arguments.containsKey("receiptType")) {
      String receiptType = (String) arguments.get("receiptType");
      __outBundle.putString("receiptType", receiptType);
    }
    // Unlike data and receiptType, this key is written in both branches, so the destination always
    // gets a boolean.
    if (arguments.containsKey("openedFromElreLia")) {
      boolean openedFromElreLia = (boolean) arguments.get("openedFromElreLia");
      __outBundle.putBoolean("openedFromElreLia", openedFromElreLia);
    } else {
      __outBundle.putBoolean("openedFromElreLia", false);
    }
    return __outBundle;
  }
}
