/*
 * Carries the navigation action from the receipts destination to the receipts filter screen, with
 * two optional int arrays of receipt and sync statuses. The constructor stores both under fixed
 * keys, getArguments copies them into a Bundle, and the getters return what was stored. hashCode
 * and toString read through those getters.
 */
package app.receipts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.Arrays;
import java.util.HashMap;

public final class ReceiptsFilterNavAction implements NavDirections {
  public final HashMap argumentsMap = new HashMap();

  @SuppressWarnings("unchecked")
  public ReceiptsFilterNavAction(@Nullable int[] receiptStatuses, @Nullable int[] syncStatuses) {
    // Both keys are always stored, even for null arrays, so every Bundle from getArguments has
    // both entries, possibly null.
    this.argumentsMap.put("receiptStatuses", receiptStatuses);
    this.argumentsMap.put("syncStatuses", syncStatuses);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (argumentsMap.containsKey("receiptStatuses")) {
      int[] receiptStatuses = (int[]) argumentsMap.get("receiptStatuses");
      __result.putIntArray("receiptStatuses", receiptStatuses);
    }
    if (argumentsMap.containsKey("syncStatuses")) {
      int[] syncStatuses = (int[]) argumentsMap.get("syncStatuses");
      __result.putIntArray("syncStatuses", syncStatuses);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nav_receipts_to_receiptsFilterFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public int[] getReceiptStatuses() {
    // Returns the array reference held in the map, not a copy.
    return (int[]) argumentsMap.get("receiptStatuses");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public int[] getSyncStatuses() {
    return (int[]) argumentsMap.get("syncStatuses");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Only instances of this exact class can be equal; objects of any other type never match.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReceiptsFilterNavAction that = (ReceiptsFilterNavAction) object;
    if (argumentsMap.containsKey("receiptStatuses") != that.argumentsMap.containsKey("receiptStatuses")) {
      return false;
    }
    if (getReceiptStatuses() != null ? !getReceiptStatuses().equals(that.getReceiptStatuses()) : that.getReceiptStatuses() != null) {
      return false;
    }
    if (argumentsMap.containsKey("syncStatuses") != that.argumentsMap.containsKey("syncStatuses")) {
      return false;
    }
    if (getSyncStatuses() != null ? !getSyncStatuses().equals(that.getSyncStatuses()) : that.getSyncStatuses() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Arrays.hashCode hashes the contents and gives 0 for null: {1} gives 31 + 1 = 32, so this
    // step yields 31 * 1 + 32 = 63.
    __result = 31 * __result + Arrays.hashCode(getReceiptStatuses());
    __result = 31 * __result + Arrays.hashCode(getSyncStatuses());
    __result = 31 * __result + getActionId();
    return __result;
  }

  @Override
  public String toString() {
    return "ActionNavReceiptsToReceiptsFilterFragment(actionId=" + getActionId() + "){"
        + "receiptStatuses=" + getReceiptStatuses()
        + ", syncStatuses=" + getSyncStatuses()
        + "}";
  }
}
