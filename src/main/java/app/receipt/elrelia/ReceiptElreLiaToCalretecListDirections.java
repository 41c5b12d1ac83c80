/*
 * Carries one String argument, "calretec", for the navigation action to the calretec list dialog.
 * The value lives only in the arguments map. getArguments copies it into a Bundle under the same
 * key, and getCalretec, equals, hashCode and toString read it back from the map, with the action
 * id folded into the hash and the text.
 */
package app.receipt.elrelia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Action to the calretec list dialog carrying a single String, "calretec".
 */
public final class ReceiptElreLiaToCalretecListDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptElreLiaToCalretecListDirections(@NonNull String calretec) {
    // Stored with no null check, so getCalretec may return null despite @NonNull.
    this.arguments.put("calretec", calretec);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always puts this key, so the Bundle always holds "calretec", possibly as
    // null.
    if (arguments.containsKey("calretec")) {
      String calretec = (String) arguments.get("calretec");
      __result.putString("calretec", calretec);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_receiptElreLiaBarcodeFragment_to_calretecListDialog;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCalretec() {
    return (String) arguments.get("calretec");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      ReceiptElreLiaToCalretecListDirections that = (ReceiptElreLiaToCalretecListDirections) object;
      if (arguments.containsKey("calretec") != that.arguments.containsKey("calretec")) {
        return false;
      }
      // Two directions match when both hold null or both hold equal strings. Key presence was
      // already compared just above, and the action id is fixed for the class, so it needs no
      // comparison.
      if (getCalretec() != null ? !getCalretec().equals(that.getCalretec()) : that.getCalretec() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCalretec() != null ? getCalretec().hashCode() : 0);
    result = 31 * result + R.id.action_receiptElreLiaBarcodeFragment_to_calretecListDialog;
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptElreLiaBarcodeFragmentToCalretecListDialog(actionId=" + R.id.action_receiptElreLiaBarcodeFragment_to_calretecListDialog + "){"
        + "calretec=" + getCalretec()
        + "}";
  }
}
