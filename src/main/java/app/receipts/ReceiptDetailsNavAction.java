/*
 * Carries the navigation action from the receipts destination to a receipt's details screen, with
 * three arguments: a local id, a server id and the receipt number. Values are held in a map keyed
 * by argument name, turned into a Bundle by getArguments and read back by typed getters. equals,
 * hashCode and toString work from those getters, so two actions with the same values compare
 * equal.
 */
package app.receipts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ReceiptDetailsNavAction implements NavDirections {
  public final HashMap argumentsMap = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptDetailsNavAction(long id, long serverId, @NonNull String receiptNumber) {
    // Rejects a null receipt number with IllegalArgumentException before anything is stored, so
    // every getter later finds all three keys.
    if (receiptNumber == null) {
      throw new IllegalArgumentException("Argument \"receiptNumber\" is marked as non-null but was passed a null value.");
    }
    this.argumentsMap.put("id", id);
    this.argumentsMap.put("serverId", serverId);
    this.argumentsMap.put("receiptNumber", receiptNumber);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only if present, though the constructor always stores all three; the Long
    // values unbox into putLong.
    if (argumentsMap.containsKey("id")) {
      Long id = (Long) argumentsMap.get("id");
      __result.putLong("id", id);
    }
    if (argumentsMap.containsKey("serverId")) {
      Long serverId = (Long) argumentsMap.get("serverId");
      __result.putLong("serverId", serverId);
    }
    if (argumentsMap.containsKey("receiptNumber")) {
      String receiptNumber = (String) argumentsMap.get("receiptNumber");
      __result.putString("receiptNumber", receiptNumber);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nav_receipts_to_receiptFragment;
  }

  @SuppressWarnings("unchecked")
  public long getId() {
    return (long) argumentsMap.get("id");
  }

  @SuppressWarnings("unchecked")
  public long getServerId() {
    return (long) argumentsMap.get("serverId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getReceiptNumber() {
    return (String) argumentsMap.get("receiptNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptDetailsNavAction that = (ReceiptDetailsNavAction) object;
    if (argumentsMap.containsKey("id") != that.argumentsMap.containsKey("id")) {
      return false;
    }
    if (getId() != that.getId()) {
      return false;
    }
    if (argumentsMap.containsKey("serverId") != that.argumentsMap.containsKey("serverId")) {
      return false;
    }
    if (getServerId() != that.getServerId()) {
      return false;
    }
    if (argumentsMap.containsKey("receiptNumber") != that.argumentsMap.containsKey("receiptNumber")) {
      return false;
    }
    if (getReceiptNumber() != null ? !getReceiptNumber().equals(that.getReceiptNumber()) : that.getReceiptNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // A long folds to an int by XOR with its top 32 bits: id 4294967296 gives 4294967296 ^ 1 =
    // 4294967297, whose low 32 bits are 1.
    __result = 31 * __result + (int)(getId() ^ (getId() >>> 32));
    __result = 31 * __result + (int)(getServerId() ^ (getServerId() >>> 32));
    __result = 31 * __result + (getReceiptNumber() != null ? getReceiptNumber().hashCode() : 0);
    // Mixing in the action id keeps this hash apart from other actions that carry equal arguments.
    __result = 31 * __result + getActionId();
    return __result;
  }

  @Override
  public String toString() {
    return "ActionNavReceiptsToReceiptFragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", serverId=" + getServerId()
        + ", receiptNumber=" + getReceiptNumber()
        + "}";
  }
}
