/*
 * Navigation action to the purchase-order screen, carrying the order id and its number; the map is
 * copied into a Bundle on demand, and equals, hashCode and toString all read through the same
 * getters.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionNavAccountingDocumentsToPurchaseOrderFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionNavAccountingDocumentsToPurchaseOrderFragment(long purchaseOrderId,
      String purchaseOrderNumber) {
    // The id goes under the snake_case key "purchase_order_id" while the number uses camelCase, so
    // the destination has to read exactly these two keys.
    this.arguments.put("purchase_order_id", purchaseOrderId);
    this.arguments.put("purchaseOrderNumber", purchaseOrderNumber);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("purchase_order_id")) {
      long purchaseOrderId = (Long) arguments.get("purchase_order_id");
      __result.putLong("purchase_order_id", purchaseOrderId);
    }
    if (arguments.containsKey("purchaseOrderNumber")) {
      String purchaseOrderNumber = (String) arguments.get("purchaseOrderNumber");
      // A null number is still written, so the key is present in the Bundle with a null value.
      __result.putString("purchaseOrderNumber", purchaseOrderNumber);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nav_accounting_documents_to_purchaseOrderFragment;
  }

  @SuppressWarnings("unchecked")
  public long getPurchaseOrderId() {
    return (long) arguments.get("purchase_order_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPurchaseOrderNumber() {
    return (String) arguments.get("purchaseOrderNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionNavAccountingDocumentsToPurchaseOrderFragment that = (ActionNavAccountingDocumentsToPurchaseOrderFragment) object;
    if (arguments.containsKey("purchase_order_id") != that.arguments.containsKey("purchase_order_id")) {
      return false;
    }
    if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
      return false;
    }
    if (arguments.containsKey("purchaseOrderNumber") != that.arguments.containsKey("purchaseOrderNumber")) {
      return false;
    }
    // Null-safe comparison: two null numbers count as equal, and a null never equals a non-null
    // one.
    if (getPurchaseOrderNumber() != null ? !getPurchaseOrderNumber().equals(that.getPurchaseOrderNumber()) : that.getPurchaseOrderNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // High and low halves of the id are XORed; for 4294967297 (2^32 + 1) that gives 4294967296,
    // whose int cast is 0, the same as for id 0.
    result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
    // A null number contributes 0.
    result = 31 * result + (getPurchaseOrderNumber() != null ? getPurchaseOrderNumber().hashCode() : 0);
    result = 31 * result + R.id.action_nav_accounting_documents_to_purchaseOrderFragment;
    return result;
  }

  @Override
  public String toString() {
    // A null number prints as "null".
    return "ActionNavAccountingDocumentsToPurchaseOrderFragment(actionId=" + R.id.action_nav_accounting_documents_to_purchaseOrderFragment + "){" +
        "purchaseOrderId=" + getPurchaseOrderId() +
        ", purchaseOrderNumber=" + getPurchaseOrderNumber() +
        "}";
  }
}
