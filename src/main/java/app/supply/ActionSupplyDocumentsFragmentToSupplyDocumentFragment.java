/*
 * Describes the step from the supply document list to one supply document as NavDirections.
 * Arguments live in one map: getArguments copies them into a Bundle for the destination, and the
 * getters, equals, hashCode and toString read them back. Only "sent" is set by the constructor;
 * "document_id" and "supplyDocumentNumber" appear only if put into the public map directly.
 */
package app.supply;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentsFragmentToSupplyDocumentFragment implements NavDirections {
  /**
   * Values are Strings or a Boolean keyed by argument name, hence the casts in every getter.
   */
  public final HashMap arguments = new HashMap();

  public ActionSupplyDocumentsFragmentToSupplyDocumentFragment(boolean sent) {
    // Storing the required flag up front lets getSent unbox without a null check.
    this.arguments.put("sent", sent);
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is "document_id", unlike the camel-case getter name, so readers must use this exact
    // string.
    if (arguments.containsKey("document_id")) {
      String documentId = (String) arguments.get("document_id");
      __result.putString("document_id", documentId);
    } else {
      // A missing value is still written as an explicit null, so the key always exists in the
      // Bundle.
      __result.putString("document_id", null);
    }
    if (arguments.containsKey("supplyDocumentNumber")) {
      String supplyDocumentNumber = (String) arguments.get("supplyDocumentNumber");
      __result.putString("supplyDocumentNumber", supplyDocumentNumber);
    } else {
      __result.putString("supplyDocumentNumber", null);
    }
    if (arguments.containsKey("sent")) {
      boolean sent = (boolean) arguments.get("sent");
      __result.putBoolean("sent", sent);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_supplyDocumentsFragment_to_supplyDocumentFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSupplyDocumentNumber() {
    return (String) arguments.get("supplyDocumentNumber");
  }

  @SuppressWarnings("unchecked")
  public boolean getSent() {
    return (boolean) arguments.get("sent");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionSupplyDocumentsFragmentToSupplyDocumentFragment that = (ActionSupplyDocumentsFragmentToSupplyDocumentFragment) object;
    // A key mapped to null and an absent key compare unequal here, though both yield a null string
    // in getArguments.
    if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
      return false;
    }
    if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
      return false;
    }
    if (arguments.containsKey("supplyDocumentNumber") != that.arguments.containsKey("supplyDocumentNumber")) {
      return false;
    }
    if (getSupplyDocumentNumber() != null ? !getSupplyDocumentNumber().equals(that.getSupplyDocumentNumber()) : that.getSupplyDocumentNumber() != null) {
      return false;
    }
    if (arguments.containsKey("sent") != that.arguments.containsKey("sent")) {
      return false;
    }
    return getSent() == that.getSent();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same 31-based fold as the id and number; null id, null number and sent false give 31, 961,
    // 29791, then 923521 plus the action id.
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + (getSupplyDocumentNumber() != null ? getSupplyDocumentNumber().hashCode() : 0);
    result = 31 * result + (getSent() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSupplyDocumentsFragmentToSupplyDocumentFragment(actionId=" + getActionId() + "){" +
        "documentId=" + getDocumentId() +
        ", supplyDocumentNumber=" + getSupplyDocumentNumber() +
        ", sent=" + getSent() +
        "}";
  }
}
