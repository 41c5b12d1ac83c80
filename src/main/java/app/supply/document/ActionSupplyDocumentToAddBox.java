/*
 * Navigation directions for one action with a single optional document id string. Nothing here
 * fills the public HashMap, so a caller must put the id into it before navigating.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentToAddBox implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // An absent id is still written as a null string, so the target always receives the key.
    if (arguments.containsKey("document_id")) {
      String documentId = (String) arguments.get("document_id");
      __result.putString("document_id", documentId);
    } else {
      __result.putString("document_id", null);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_supplyDocumentFragment_to_addBoxFragment;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getDocumentId() {
    return (String) arguments.get("document_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionSupplyDocumentToAddBox that = (ActionSupplyDocumentToAddBox) object;
    // A key missing in one map and mapped to null in the other both read as null through
    // getDocumentId, so presence is compared first.
    if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
      return false;
    }
    if (getDocumentId() != null ? !getDocumentId().equals(that.getDocumentId()) : that.getDocumentId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null id gives 31 after this step, and the final hash is 961 plus the action id.
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSupplyDocumentFragmentToAddBoxFragment(actionId=" + getActionId() + "){"
        + "documentId=" + getDocumentId()
        + "}";
  }
}
