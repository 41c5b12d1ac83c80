/*
 * Navigation directions for one action carrying a required long document id. The constructor boxes
 * the id into a HashMap, and getArguments writes it into the Bundle with putLong.
 */
package app.supply.document;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;

import java.util.HashMap;

public final class ActionSupplyDocumentToCommentSupplyDialog implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionSupplyDocumentToCommentSupplyDialog(long documentId) {
    arguments.put("document_id", documentId);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key is present after construction, and it is left out of the Bundle only if it was
    // removed from the public map.
    if (arguments.containsKey("document_id")) {
      long documentId = (long) arguments.get("document_id");
      __result.putLong("document_id", documentId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_supplyDocumentFragment_to_commentSupplyDialog;
  }

  @SuppressWarnings("unchecked")
  public long getDocumentId() {
    // Throws NullPointerException on unboxing if the entry has been removed from the map.
    return (long) arguments.get("document_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ActionSupplyDocumentToCommentSupplyDialog that = (ActionSupplyDocumentToCommentSupplyDialog) object;
    if (arguments.containsKey("document_id") != that.arguments.containsKey("document_id")) {
      return false;
    }
    // The values are primitives, so no null handling is needed once presence matches.
    if (getDocumentId() != that.getDocumentId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: id 7 folds to 7, so result becomes 38, then 1178 plus the action id.
    result = 31 * result + (int) (getDocumentId() ^ (getDocumentId() >>> 32));
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionSupplyDocumentFragmentToCommentSupplyDialog(actionId=" + getActionId() + "){"
        + "documentId=" + getDocumentId()
        + "}";
  }
}
