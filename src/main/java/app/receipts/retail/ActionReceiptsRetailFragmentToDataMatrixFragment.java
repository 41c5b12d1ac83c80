/*
 * Packs a data string and a receipt-type string from the constructor, plus one optional flag, into
 * a Bundle for a single navigation action; equals, hashCode and toString read the same public map.
 */
package app.receipts.retail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

/**
 * Navigation directions for this action; the argument map holds "data" and "receiptType" from the
 * constructor, while "openedFromElreLia" is read but no shown code puts it.
 */
public final class ActionReceiptsRetailFragmentToDataMatrixFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionReceiptsRetailFragmentToDataMatrixFragment(String data,
      @NonNull String receiptType) {
    // data is stored without a null check, so getData can return null and the Bundle then holds a
    // null string under data.
    this.arguments.put("data", data);
    // The check runs after data is stored but before receiptType is, so a null receiptType throws
    // IllegalArgumentException and no instance is produced.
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
    // These two keys get no default because the constructor always puts them; only a direct
    // removal from the public map would leave them out of the Bundle.
    if (arguments.containsKey("receiptType")) {
      String receiptType = (String) arguments.get("receiptType");
      __result.putString("receiptType", receiptType);
    }
    if (arguments.containsKey("data")) {
      String data = (String) arguments.get("data");
      __result.putString("data", data);
    }
    if (arguments.containsKey("openedFromElreLia")) {
      boolean openedFromElreLia = (boolean) arguments.get("openedFromElreLia");
      __result.putBoolean("openedFromElreLia", openedFromElreLia);
    } else {
      // An absent flag is written as false, matching isOpenedFromElreLia, which reads a missing
      // entry as false.
      __result.putBoolean("openedFromElreLia", false);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_receiptsRetailFragment_to_dataMatrixFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReceiptType() {
    return (String) arguments.get("receiptType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getData() {
    return (String) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  public boolean isOpenedFromElreLia() {
    return Boolean.TRUE.equals(arguments.get("openedFromElreLia"));
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionReceiptsRetailFragmentToDataMatrixFragment that = (ActionReceiptsRetailFragmentToDataMatrixFragment) object;
    if (arguments.containsKey("receiptType") != that.arguments.containsKey("receiptType")) {
      return false;
    }
    if (getReceiptType() != null ? !getReceiptType().equals(that.getReceiptType()) : that.getReceiptType() != null) {
      return false;
    }
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
      return false;
    }
    // Both presence and value are compared, so an instance with the flag put as false differs from
    // one without the key, although both read as false.
    if (arguments.containsKey("openedFromElreLia") != that.arguments.containsKey("openedFromElreLia")) {
      return false;
    }
    if (isOpenedFromElreLia() != that.isOpenedFromElreLia()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getData() != null ? getData().hashCode() : 0);
    result = 31 * result + (getReceiptType() != null ? getReceiptType().hashCode() : 0);
    result = 31 * result + (isOpenedFromElreLia() ? 1 : 0);
    // The action id is added last, after the three field hashes, so directions with the same
    // arguments for different actions would still tend to hash apart.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionReceiptsRetailFragmentToDataMatrixFragment(actionId=" + getActionId() + "){" +
        "data=" + getData() +
        ", receiptType=" + getReceiptType() +
        ", openedFromElreLia=" + isOpenedFromElreLia() +
        "}";
  }
}
