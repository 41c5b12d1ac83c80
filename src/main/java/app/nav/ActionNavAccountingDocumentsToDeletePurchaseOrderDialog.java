/*
 * Navigation action that opens the delete-purchase-order dialog, carrying the order id in a map
 * and turning it into a Bundle when navigation asks for its arguments.
 */
package app.nav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionNavAccountingDocumentsToDeletePurchaseOrderDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionNavAccountingDocumentsToDeletePurchaseOrderDialog(long purchaseOrderId) {
    // The id is boxed into a Long under "purchaseOrderId"; since the constructor always sets it,
    // getArguments always emits that key and the getter never unboxes null.
    this.arguments.put("purchaseOrderId", purchaseOrderId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("purchaseOrderId")) {
      long purchaseOrderId = (Long) arguments.get("purchaseOrderId");
      __result.putLong("purchaseOrderId", purchaseOrderId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_nav_accounting_documents_to_deletePurchaseOrderDialog;
  }

  @SuppressWarnings("unchecked")
  public long getPurchaseOrderId() {
    return (long) arguments.get("purchaseOrderId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionNavAccountingDocumentsToDeletePurchaseOrderDialog that = (ActionNavAccountingDocumentsToDeletePurchaseOrderDialog) object;
    // Two actions are equal only when both hold the id and the ids match; the action id is the
    // same for every instance, so it is not compared.
    if (arguments.containsKey("purchaseOrderId") != that.arguments.containsKey("purchaseOrderId")) {
      return false;
    }
    if (getPurchaseOrderId() != that.getPurchaseOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int, then mixes in the action id; for id 5, (int)(5 ^ 0) = 5, so
    // result = 31 + 5 = 36, then 36 * 31 + actionId.
    result = 31 * result + (int) (getPurchaseOrderId() ^ (getPurchaseOrderId() >>> 32));
    result = 31 * result + R.id.action_nav_accounting_documents_to_deletePurchaseOrderDialog;
    return result;
  }

  @Override
  public String toString() {
    return "ActionNavAccountingDocumentsToDeletePurchaseOrderDialog(actionId=" + R.id.action_nav_accounting_documents_to_deletePurchaseOrderDialog + "){" +
        "purchaseOrderId=" + getPurchaseOrderId() +
        "}";
  }
}
