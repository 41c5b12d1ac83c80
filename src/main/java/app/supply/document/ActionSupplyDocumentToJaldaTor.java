/*
 * Navigation directions for one action with one optional document id string. There is no
 * constructor argument, so the id is present only if a caller puts it into the public HashMap.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentToJaldaTor implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // An absent id is written as a null string rather than left out of the Bundle.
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
    return R.id.action_supplyDocumentFragment_to_jaldaTorFragment;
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
    ActionSupplyDocumentToJaldaTor that = (ActionSupplyDocumentToJaldaTor) object;
    // Presence is compared first, since getDocumentId returns null both for a missing key and for
    // a stored null.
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
    // Example: the id "A" hashes to 65, giving 96, and the final value is 2976 plus the action id.
    result = 31 * result + (getDocumentId() != null ? getDocumentId().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSupplyDocumentFragmentToJaldaTorFragment(actionId=" + getActionId() + "){"
        + "documentId=" + getDocumentId()
        + "}";
  }
}
